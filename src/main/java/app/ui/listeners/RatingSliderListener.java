/*
 * Recomputes one score from the four seek bars on each progress change and shows it in the label
 * with a "/10" suffix. Release and finish events are ignored.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;

public final class RatingSliderListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView scoreLabel;
    public final BubbleSeekBar firstBar;
    public final BubbleSeekBar secondBar;
    public final BubbleSeekBar thirdBar;
    public final BubbleSeekBar fourthBar;

    @Override
    public final void onProgressChanged() {
        // All four bars are read on each change, not just the one that moved, so the label always
        // reflects the current combination.
        final String score = ViewUtils.computeRating(this.firstBar.getProgressFloat(), this.secondBar.getProgressFloat(), this.thirdBar.getProgressFloat(), this.fourthBar.getProgressFloat(), false) + "/10";
        this.scoreLabel.setText(score);
    }
    
    @Override
    public final void onProgressReleased() {
    }
    
    @Override
    public final void onProgressFinished() {
    }
    
    /**
     * The four bars are passed to computeRating in this order, so swapping arguments changes which
     * bar fills which slot.
     */
    public RatingSliderListener(final TextView scoreLabel, final BubbleSeekBar firstBar, final BubbleSeekBar secondBar, final BubbleSeekBar thirdBar, final BubbleSeekBar fourthBar) {
        this.scoreLabel = scoreLabel;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.fourthBar = fourthBar;
    }
}
