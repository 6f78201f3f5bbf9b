/*
 * Facebook Audience Network interstitial listener that shows the ad as soon as it loads. When the
 * user dismisses it, the listener either grants the reward for an anime record through the handler
 * or plays the stored episode on the owning row, and the constructor used decides which. Errors
 * are ignored, so if the ad never loads or displays, nothing plays.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FacebookInterstitialListener implements InterstitialAdListener {
    /**
     * The ad this listener serves, kept so that onAdLoaded can show it.
     */
    public final InterstitialAd interstitial;
    public final series.Episode item;
    public final EpisodeAdapter.EpisodeViewHolder owner;
    /** The anime row whose rewarded ad this is (RewardAdClickListener's default kind), else null. */
    public EmbedPlayerHost.ConfirmHandler handler;
    public media.AnimeModel record;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public FacebookInterstitialListener(EpisodeAdapter.EpisodeViewHolder holder, InterstitialAd interstitialAd, series.Episode episode) {
        this.owner = holder;
        this.interstitial = interstitialAd;
        this.item = episode;
    }

    public FacebookInterstitialListener(EmbedPlayerHost.ConfirmHandler handler, InterstitialAd interstitialAd, media.AnimeModel record) {
        this.owner = null;
        this.item = null;
        this.interstitial = interstitialAd;
        this.handler = handler;
        this.record = record;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shown right away on load, so the dismiss callback below is the only point where playback
        // or the reward follows.
        this.interstitial.show();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The handler path comes first because owner and item are null on the record path.
        if (this.handler != null) {
            this.handler.grantReward(this.record);
            return;
        }
        this.owner.playEpisode(this.item);
    }
}
