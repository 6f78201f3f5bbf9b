/*
 * Listens for AppLovin MAX rewarded-ad events for one season and episode on the series details
 * screen. Only onRewardedVideoCompleted acts: it hands the season and episode back to the activity
 * and then loads the activity's next rewarded ad. The reward, hide and failure events do nothing
 * here.
 */
package app.episodes;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import media.AnimeModel;
import media.MediaItem2;

public final class MaxRewardCallback implements MaxRewardedAdListener {
    public final SerieDetailsActivity activity;
    public final AnimeModel season;
    public final MediaItem2 episode;

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        this.activity.onRewardedAdCompleted(this.season, this.episode);
        // The reload follows the completion handler, so the activity's shared rewarded ad object
        // is filled again for the next episode request.
        this.activity.maxRewardedAd.loadAd();
    }

    public MaxRewardCallback(AnimeModel season, MediaItem2 episode, SerieDetailsActivity activity) {
        super();
        this.activity = activity;
        this.season = season;
        this.episode = episode;
    }
}
