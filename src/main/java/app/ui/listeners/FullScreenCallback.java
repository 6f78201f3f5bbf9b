/*
 * Google Mobile Ads full-screen callback bound to one streaming-source row holder. It reaches the
 * row's adapter through the holder's outer reference and clears the adapter's admobRewardedAd
 * after the ad closes or fails to show. Only the closed case loads a replacement.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
   public final StreamingSourceAdapter.StreamingSourceHolder outer;

   public FullScreenCallback(StreamingSourceAdapter.StreamingSourceHolder holder) {
      this.outer = holder;
   }

   // Drops the shown interstitial and loads the next one.
   @Override
   public final void onAdDismissedFullScreenContent() {
      StreamingSourceAdapter adapter = this.outer.outer;
      adapter.admobRewardedAd = null;
      adapter.loadInterstitial();
   }

   /**
    * On a show failure the stored ad is cleared but nothing is reloaded, so the adapter has no ad
    * until loadInterstitial runs again.
    */
   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      super.onAdFailedToShowFullScreenContent(error);
      this.outer.outer.admobRewardedAd = null;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
   }
}
