/*
 * Shows a Unity ad once it has loaded, then starts an episode. When the ad finishes, it checks the
 * player source reported by the player's controller. A source of "1" plays adsCallback as a series
 * episode at episodePosition; any other value plays it as an anime episode. A failed load, or an
 * ad that fails to show, leaves this class doing nothing, so no episode starts from here.
 */
package com.telsavo.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.model.HomeResponse;

import player.PlayerController;

public final class UnityAdCompleteRouter implements IUnityAdsLoadListener {
    public final EasyPlexMainPlayer EasyPlexMainPlayer;
    public final HomeResponse adsCallback;
    public final int episodePosition;


    public UnityAdCompleteRouter(EasyPlexMainPlayer EasyPlexMainPlayer, HomeResponse adsCallback, int episodePos) {
        this.EasyPlexMainPlayer = EasyPlexMainPlayer;
        this.adsCallback = adsCallback;
        this.episodePosition = episodePos;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The ad is shown for the placement id from settings, not for the placementId passed to
        // this callback.
        UnityAds.show(EasyPlexMainPlayer, EasyPlexMainPlayer.appConfigs.getSettings().getUnityPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // getController() must return a PlayerController, or the cast throws
                // ClassCastException.
                if ((( PlayerController) EasyPlexMainPlayer.getController()).getPlayerSource().equals("1"))
                    EasyPlexMainPlayer.playSeriesEpisode(adsCallback, episodePosition);
                else
                    EasyPlexMainPlayer.playAnimeEpisode(adsCallback, episodePosition);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
