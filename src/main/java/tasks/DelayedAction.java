package tasks;

import android.view.View;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

/** Kind 7, posted once the movie screen is bound: hides the loader and shows the details. */
public final class DelayedAction implements Runnable {
    public final MovieDetailsActivity activity;
    public final int kind;

    public DelayedAction(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.binding != null) {
            activity.binding.loader.setVisibility(View.GONE);
            activity.binding.scrollView.setVisibility(View.VISIBLE);
        }
    }
}
