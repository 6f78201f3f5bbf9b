/*
 * Updates a summary label each time one of four BubbleSeekBar sliders moves. The label is
 * ViewUtils.formatRating of all four bars' float progress, with the byteen string resource
 * appended. Only progress changes are handled; release and finish events do nothing.
 */
package moviedetails.listeners;

import android.widget.TextView;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ads3.ViewUtils;

public final class RatingSummaryListener implements BubbleSeekBar.OnProgressChangedListener
{
    public final MovieDetailsActivity activity;
    public final TextView summaryText;
    public final BubbleSeekBar firstBar;
    public final BubbleSeekBar secondBar;
    public final BubbleSeekBar thirdBar;
    public final BubbleSeekBar fourthBar;
    
    public RatingSummaryListener(final MovieDetailsActivity activity, final TextView summaryText, final BubbleSeekBar firstBar, final BubbleSeekBar secondBar, final BubbleSeekBar thirdBar, final BubbleSeekBar fourthBar) {
        this.activity = activity;
        this.summaryText = summaryText;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.fourthBar = fourthBar;
    }
    
    @Override
    public final void onProgressChanged() {
        // All four bars are read on every change, so moving any single bar recomputes the whole
        // summary from the current values.
        this.summaryText.setText((CharSequence)(ViewUtils.formatRating(this.firstBar.getProgressFloat(), this.secondBar.getProgressFloat(), this.thirdBar.getProgressFloat(), this.fourthBar.getProgressFloat(), true) + activity.getString(R.string.byteen)));
    }
    
    @Override
    public final void onProgressReleased() {
    }
    
    @Override
    public final void onProgressFinished() {
    }
}
