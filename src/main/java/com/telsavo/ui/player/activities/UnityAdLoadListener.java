/*
 * Shows a Unity ad once it has loaded, then plays the movie source. When the ad completes, in any
 * completion state, it passes the stored MediaItem2 to playMovieSource. The placement id comes
 * from the player's settings, not from the callback's argument. A failed load or an ad that fails
 * to show leaves this class doing nothing, so playback does not start from here.
 */
package com.telsavo.ui.player.activities;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import media.MediaItem2;

public final class UnityAdLoadListener implements IUnityAdsLoadListener {
    public final EasyPlexMainPlayer EasyPlexMainPlayer;
    public final MediaItem2 movieClickListener;


    public UnityAdLoadListener(EasyPlexMainPlayer EasyPlexMainPlayer, MediaItem2 movieClickListener) {
        this.EasyPlexMainPlayer = EasyPlexMainPlayer;
        this.movieClickListener = movieClickListener;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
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
               // Reached only from onUnityAdsShowComplete, so the movie starts after the ad has
               // ended and never in its place.
               EasyPlexMainPlayer.playMovieSource(movieClickListener);
            }
        });
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

    }
}
