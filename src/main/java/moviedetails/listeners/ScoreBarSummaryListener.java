/*
 * Rebuilds a score label from four BubbleSeekBar sliders whenever one of them changes. The label
 * is ViewUtils.formatRating of all four float progress values with "/10" appended. Release and
 * finish callbacks do nothing.
 */
package moviedetails.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;

public final class ScoreBarSummaryListener implements BubbleSeekBar.OnProgressChangedListener
{
    public final TextView scoreText;
    public final BubbleSeekBar firstBar;
    public final BubbleSeekBar secondBar;
    public final BubbleSeekBar thirdBar;
    public final BubbleSeekBar fourthBar;
    
    public ScoreBarSummaryListener(final TextView scoreText, final BubbleSeekBar firstBar, final BubbleSeekBar secondBar, final BubbleSeekBar thirdBar, final BubbleSeekBar fourthBar) {
        this.scoreText = scoreText;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.fourthBar = fourthBar;
    }
    
    @Override
    public final void onProgressChanged() {
        // Reading every bar on each change keeps the label consistent however many bars the user
        // has moved.
        this.scoreText.setText((CharSequence)(ViewUtils.formatRating(this.firstBar.getProgressFloat(), this.secondBar.getProgressFloat(), this.thirdBar.getProgressFloat(), this.fourthBar.getProgressFloat(), true) + "/10"));
    }
    
    @Override
    public final void onProgressReleased() {
    }
    
    @Override
    public final void onProgressFinished() {
    }
}
