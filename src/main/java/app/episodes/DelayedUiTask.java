/*
 * Runs one of two deferred UI actions on the series details activity, chosen by the step given at
 * construction. Step 0 builds and shows the Cast introductory overlay anchored on the media route
 * menu item. Any other step hides the progress bar and reveals the detail container.
 */
package app.episodes;

import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.cast.framework.IntroductoryOverlay;

public final class DelayedUiTask implements Runnable {
    public final int step;
    public final SerieDetailsActivity activity;

    public DelayedUiTask(SerieDetailsActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (step) {
            case 0 -> {
                IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(activity, activity.mediaRouteMenuItem)
                        .setTitleText(activity.getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.main_color)
                        .setSingleTime();

                // The dismiss callback resets the activity's introductoryOverlay field to null, so
                // the field is non-null only between build and dismissal.
                builder.setOnOverlayDismissedListener(
                        () -> activity.introductoryOverlay = null
                );

                activity.introductoryOverlay = builder.build();

                // setSingleTime asks the Cast framework to show this overlay just once, so later
                // runs of step 0 may display nothing.
                activity.introductoryOverlay.show();
            }

            default -> {
                activity.binding.progressBar.setVisibility(View.GONE);
                activity.binding.itemDetailContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
