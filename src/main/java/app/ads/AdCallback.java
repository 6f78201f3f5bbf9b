/*
 * Reacts to full-screen ad events for an episode holder by clearing the outer adapter's
 * interstitial reference when the ad fails to show or is dismissed.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdCallback extends FullScreenContentCallback {
   public final SeasonEpisodeAdapter.EpisodeHolder owner;

   public AdCallback(SeasonEpisodeAdapter.EpisodeHolder owner) {
      this.owner = owner;
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      super.onAdFailedToShowFullScreenContent(adError);
      this.owner.outer.interstitialAd = null;
   }

   @Override
   public void onAdShowedFullScreenContent() {
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      this.owner.outer.interstitialAd = null;
      // Only dismissal resumes the holder's flow; a failed show stops once the reference is
      // cleared.
      this.owner.onAdClosed();
   }
}
