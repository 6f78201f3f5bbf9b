/*
 * Plays the chosen episode when an AppLovin MAX rewarded ad reports a reward. Once the ad is
 * hidden, it asks the adapter's ad to load again so that a later tap has one ready. The other
 * listener events are empty.
 */
package app.adapters;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ads2.EpisodeAdapter;
import series.Episode;

/** AppLovin rewarded ad of the player's episode strip: the episode plays once the user is rewarded. */
public final class ApplovinRewardListener implements MaxRewardedAdListener {
    public final int position;
    public final Context context;
    public final Episode episode;
    public final EpisodeAdapter.EpisodeHolder holder;

    public ApplovinRewardListener(int position, Context context, Episode episode, EpisodeAdapter.EpisodeHolder holder) {
        this.position = position;
        this.context = context;
        this.episode = episode;
        this.holder = holder;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // Playback depends on the reward, not on closing: if the ad is hidden without a reward,
        // the episode does not start.
        holder.playEpisode(episode, position, context);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // applovinAd belongs to the adapter rather than to this row, so the reload serves
        // whichever row is tapped next.
        holder.adapter.applovinAd.loadAd();
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
