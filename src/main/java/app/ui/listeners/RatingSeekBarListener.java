/*
 * Keeps a text view showing an overall rating out of ten, recomputed from four bubble seek bars
 * whenever any of them reports a progress change. Release and finish events are ignored.
 */
package app.ui.listeners;

import android.widget.TextView;

import app.ads3.ViewUtils;
import com.xw.repo.BubbleSeekBar;

public final class RatingSeekBarListener implements BubbleSeekBar.OnProgressChangedListener {
   public final BubbleSeekBar firstSeekBar;
   public final BubbleSeekBar fourthSeekBar;
   public final TextView ratingView;
   public final BubbleSeekBar secondSeekBar;
   public final BubbleSeekBar thirdSeekBar;

   public RatingSeekBarListener(
      TextView ratingView, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar
   ) {
      this.ratingView = ratingView;
      this.firstSeekBar = firstSeekBar;
      this.secondSeekBar = secondSeekBar;
      this.thirdSeekBar = thirdSeekBar;
      this.fourthSeekBar = fourthSeekBar;
   }

   @Override
   public final void onProgressChanged() {
      // All four bars are read on each change, so the text reflects the latest values even when
      // only one bar moved; the false flag is passed through to calculateRating unchanged.
      String rating = ViewUtils.calculateRating(
         this.firstSeekBar.getProgressFloat(),
         this.secondSeekBar.getProgressFloat(),
         this.thirdSeekBar.getProgressFloat(),
         this.fourthSeekBar.getProgressFloat(),
         false
      ) + "/10";
      this.ratingView.setText(rating);
   }

   @Override
   public final void onProgressReleased() {
   }

   @Override
   public final void onProgressFinished() {
   }
}
