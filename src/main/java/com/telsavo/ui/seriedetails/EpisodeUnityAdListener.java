/*
 * Waits for a Unity ad to finish loading, then shows the rewarded placement named in the remote
 * settings over the episode screen. Once that show completes, it asks the screen to load the
 * stream for the stored episode. Load failures, show failures, starts and clicks are all ignored,
 * so on those paths no stream is loaded.
 */
package com.telsavo.ui.seriedetails;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.episodes.Episode3;

public final class  EpisodeUnityAdListener implements IUnityAdsLoadListener {

    public final EpisodeDetailsActivity activity;
    public final Episode3 episode;

    public EpisodeUnityAdListener(EpisodeDetailsActivity episodeDetailsActivity, Episode3 episode3) {
        this.activity = episodeDetailsActivity;
        this.episode = episode3;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementid) {
        // The placement shown is always the one from the settings, not the placementid that was
        // just loaded.
        UnityAds.show(activity, activity.remoteConfig.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowStart(String s) {
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState completionState) {
                // The completion state is not checked, so the stream loads however the show ended.
                activity.loadEpisodeStream(episode);
            }

            @Override
            public void onUnityAdsShowFailure(String error, UnityAds.UnityAdsShowError errorMessage, String message) {
            }

            @Override
            public void onUnityAdsShowClick(String s) {
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementid, UnityAds.UnityAdsLoadError error, String message) {
    }
}
