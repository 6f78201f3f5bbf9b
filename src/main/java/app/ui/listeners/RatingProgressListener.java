/*
 * Seek-bar listener that shows a combined score. On every progress change it passes the four bars'
 * current float values, in story, character, motion, music order, with false to
 * ViewUtils.calculateRating, and writes the result followed by "/10" into the text view. Release
 * and finish events do nothing.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;

public final class RatingProgressListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView ratingText;
    public final BubbleSeekBar storySeekBar;
    public final BubbleSeekBar characterSeekBar;
    public final BubbleSeekBar motionSeekBar;
    public final BubbleSeekBar musicSeekBar;

    public RatingProgressListener(TextView ratingText, BubbleSeekBar storySeekBar, BubbleSeekBar characterSeekBar, BubbleSeekBar motionSeekBar, BubbleSeekBar musicSeekBar) {
        this.ratingText = ratingText;
        this.storySeekBar = storySeekBar;
        this.characterSeekBar = characterSeekBar;
        this.motionSeekBar = motionSeekBar;
        this.musicSeekBar = musicSeekBar;
    }

    @Override
    public final void onProgressChanged() {
        // All four bars are read on each change, so the text reflects whichever bar moved.
        String rating = ViewUtils.calculateRating(this.storySeekBar.getProgressFloat(), this.characterSeekBar.getProgressFloat(), this.motionSeekBar.getProgressFloat(), this.musicSeekBar.getProgressFloat(), false) + "/10";
        this.ratingText.setText(rating);
    }

    @Override
    public final void onProgressReleased() {
    }

    @Override
    public final void onProgressFinished() {
    }
}
