/*
 * Facebook Audience Network interstitial listener that shows its ad as soon as it loads. When the
 * user dismisses the ad, it continues to the chosen episode link. The reward flag picks between
 * the holder's playEpisode with the link index and StreamingSourceAdapter.openStream on the owning
 * adapter.
 */
package app.ui.listeners;

import series.Episode;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdCallback
  implements InterstitialAdListener
{
  public final StreamingSourceAdapter.StreamingSourceHolder owner;
    public final InterstitialAd ad;
    public final boolean reward;
    public final Episode item;
    public final int index;

    public InterstitialAdCallback(StreamingSourceAdapter.StreamingSourceHolder owner, InterstitialAd ad, boolean reward, Episode item, int index) {
        this.owner = owner;
        this.ad = ad;
        this.reward = reward;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Runs after the user closes the ad, so the selected link plays only once the ad is gone.
        if (reward) {
            owner.playEpisode(item, index);
        } else {
            StreamingSourceAdapter.openStream(owner.adapter, item);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // show() is called on the stored ad, not the callback argument, so this listener must be
        // registered on that same InterstitialAd instance.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
