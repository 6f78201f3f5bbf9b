/*
 * Keeps a text label in step with four seek bars: on each progress change it formats the four
 * current float values with ViewUtils.formatProgressLabel, passing false as the last argument, and
 * appends the activity's unit string.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;

public final class ProgressLabelListener implements BubbleSeekBar.OnProgressChangedListener {

    public final AnimeDetailsActivity activity;
    public final TextView label;
    public final BubbleSeekBar firstBar;
    public final BubbleSeekBar secondBar;
    public final BubbleSeekBar thirdBar;
    public final BubbleSeekBar fourthBar;

    @Override
    public final void onProgressChanged() {
        // All four bars are read on every change, so moving one bar reformats the label with the
        // current values of the other three.
        label.setText(ViewUtils.formatProgressLabel(firstBar.getProgressFloat(), secondBar.getProgressFloat(), thirdBar.getProgressFloat(), fourthBar.getProgressFloat(), false) + activity.getString(R.string.byteen));
    }

    public ProgressLabelListener(AnimeDetailsActivity activity, TextView label, BubbleSeekBar firstBar, BubbleSeekBar secondBar, BubbleSeekBar thirdBar, BubbleSeekBar fourthBar) {
        this.activity = activity;
        this.label = label;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.fourthBar = fourthBar;
    }

    /**
     * The release and finish callbacks are empty, so only change events update the label.
     */
    @Override
    public final void onProgressReleased() {
    }

    @Override
    public final void onProgressFinished() {
    }
}
