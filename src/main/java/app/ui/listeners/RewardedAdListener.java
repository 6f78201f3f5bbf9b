/*
 * Reacts to a rewarded-video ad from the AppLovin MAX SDK. Only completion of the video has
 * behaviour; every other callback is empty. On completion it either plays the stored episode at
 * its position or shows that episode's links, then asks the panel's rewarded ad to load again.
 */
package app.ui.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import series.Episode;

public final class RewardedAdListener implements MaxRewardedAdListener {
   public final int position;
   public final Episode ad;
   public final StreamingSourceAdapter.StreamingSourceHolder owner;
   public final boolean retry;

   public RewardedAdListener(StreamingSourceAdapter.StreamingSourceHolder owner, boolean retry, Episode ad, int position) {
      this.owner = owner;
      this.retry = retry;
      this.ad = ad;
      this.position = position;
   }

   @Override
   public final void onAdClicked(MaxAd maxAd) {
   }

   @Override
   public final void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
   }

   @Override
   public final void onAdDisplayed(MaxAd maxAd) {
   }

   @Override
   public final void onAdHidden(MaxAd maxAd) {
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public final void onAdLoaded(MaxAd maxAd) {
   }

   /**
    * Load or display failures arrive in the empty callbacks above, so in those cases neither
    * playback nor the link list is triggered.
    */
   @Override
   public final void onRewardedVideoCompleted(MaxAd maxAd) {
      boolean shouldRetry = this.retry;
      Episode episode = this.ad;
      StreamingSourceAdapter.StreamingSourceHolder callback = this.owner;
      if(shouldRetry) {
         callback.playEpisode(episode, this.position);
      } else {
         StreamingSourceAdapter.showLinks(callback.panel, episode);
      }

      // A fresh ad is requested after each completion, whichever branch ran, so the panel has one
      // to show for the next choice.
      callback.panel.rewardedAd.loadAd();
   }

   @Override
   public final void onRewardedVideoStarted(MaxAd maxAd) {
   }

   @Override
   public final void onUserRewarded(MaxAd maxAd, MaxReward reward) {
   }
}
