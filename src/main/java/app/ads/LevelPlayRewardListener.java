/*
 * Waits for a LevelPlay rewarded ad to grant its reward, then resumes the action the ad was gating
 * for one episode in an EpisodeAdapter holder. Every other ad event is left empty, so nothing
 * continues unless the reward arrives.
 */
package app.ads;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.episodes.Episode3;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {
    public final int position;
    public final Episode3 item;
    public final EpisodeAdapter.EpisodeViewHolder callback;
    public final String type;

    public LevelPlayRewardListener(int position, Episode3 item, EpisodeAdapter.EpisodeViewHolder callback, String type) {
        this.callback = callback;
        this.type = type;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onAdAvailable(AdInfo info) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdOpened(AdInfo info) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo info) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo info) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo info) {
        // type picks the next step: "serie" reopens the item through onItemClick with its list
        // position, and any other value, including a different letter case, goes to loadLinks; a
        // null type throws NullPointerException here.
        if (type.equals("serie")) {
            callback.onItemClick(item, position);
        } else {
            callback.loadLinks(item);
        }
    }

    @Override
    public final void onAdClosed(AdInfo info) {
    }
}
