/*
 * Keeps a score label in step with four seek bars. On every progress change it rewrites the label
 * as the formatted rating of the four values followed by "/10"; finish and release events do
 * nothing.
 */
package app.episodes;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;

public final class FourBarOutOfTenAltListener implements BubbleSeekBar.OnProgressChangedListener {
    public final TextView scoreText;
    public final BubbleSeekBar seekBar1, seekBar2, seekBar3, seekBar4;

    public FourBarOutOfTenAltListener(TextView scoreText, BubbleSeekBar seekBar1, BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4) {
        this.scoreText = scoreText;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
    }

    @Override
    public final void onProgressChanged() {
        // Rebuilt from all four bars each time, so it does not matter which bar moved.
        scoreText.setText(ViewUtils.formatRating(seekBar1.getProgressFloat(),seekBar2.getProgressFloat(),seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), false) + "/10");
    }

    @Override
    public final void onProgressFinished() {
    }

    @Override
    public final void onProgressReleased() {
    }
}
