/*
 * Drives an Audience Network interstitial for an episode holder. The ad is shown as soon as it
 * loads, and the episode is handed to the holder's onEpisodeReady once the user dismisses it.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.episodes.Episode3;

public final class InterstitialListener2 implements InterstitialAdListener {
   public final SeasonEpisodeAdapter.EpisodeHolder owner;
   public final InterstitialAd interstitialAd;
   public final Episode3 media;

   public InterstitialListener2(SeasonEpisodeAdapter.EpisodeHolder owner, InterstitialAd interstitialAd, Episode3 media) {
      this.owner = owner;
      this.interstitialAd = interstitialAd;
      this.media = media;
   }

   /**
    * Load errors are ignored, so a failed ad does not reach onEpisodeReady and playback does not
    * continue from this listener.
    */
   @Override
   public void onError(Ad ad, AdError adError) {
   }

   @Override
   public void onAdLoaded(Ad ad) {
      this.interstitialAd.show();
   }

   @Override
   public void onAdClicked(Ad ad) {
   }

   @Override
   public void onLoggingImpression(Ad ad) {
   }

   @Override
   public void onInterstitialDisplayed(Ad ad) {
   }

   @Override
   public void onInterstitialDismissed(Ad ad) {
      this.owner.onEpisodeReady(this.media);

   }
}
