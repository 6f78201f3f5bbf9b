/*
 * Keeps a score label in step with four seek bars, rewriting it on every progress change as their
 * formatted rating followed by a suffix from the activity's string resources. Finish and release
 * events do nothing.
 */
package app.episodes;

import android.widget.TextView;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;

public final class FourBarScoreTextListener implements BubbleSeekBar.OnProgressChangedListener {
    public final SerieDetailsActivity activity;
    public final TextView scoreText;
    public final BubbleSeekBar seekBar1, seekBar2, seekBar3, seekBar4;

    public FourBarScoreTextListener(SerieDetailsActivity activity, TextView scoreText, BubbleSeekBar seekBar1, BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4) {
        this.activity = activity;
        this.scoreText = scoreText;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
    }

    @Override
    public final void onProgressChanged() {
        // The activity is read only to resolve the suffix string. The rating itself is rebuilt
        // from all four bars each time, so it does not matter which bar moved.
        scoreText.setText(ViewUtils.formatRating(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(), seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), false) + activity.getString(R.string.byteen));
    }

    @Override
    public final void onProgressFinished() {
    }

    @Override
    public final void onProgressReleased() {
    }
}
