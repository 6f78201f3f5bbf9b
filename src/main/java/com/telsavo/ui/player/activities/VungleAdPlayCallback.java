/*
 * Plays a Vungle ad once it has loaded, then starts an episode. onAdLoad plays the placement id
 * from the player's settings with a default AdConfig. When the one-argument onAdEnd fires, it
 * checks the player source reported by the controller. A source of "1" plays adsCallback as a
 * series episode at episodePosition; any other value plays it as an anime episode. Every other
 * callback is empty, including the three-argument onAdEnd overload and both error handlers, so
 * none of them starts playback.
 */
package com.telsavo.ui.player.activities;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.model.HomeResponse;

import player.PlayerController;

public final class VungleAdPlayCallback implements LoadAdCallback {
    public final EasyPlexMainPlayer EasyPlexMainPlayer;
    public final HomeResponse adsCallback;
    public final int episodePosition;


    public VungleAdPlayCallback(EasyPlexMainPlayer EasyPlexMainPlayer, HomeResponse adsCallback, int episodePos) {
        this.EasyPlexMainPlayer = EasyPlexMainPlayer;
        this.adsCallback = adsCallback;
        this.episodePosition = episodePos;
    }

    @Override
    public void onAdLoad(String placementId) {
        // Plays the placement id from settings rather than the placementId passed to this
        // callback.
        Vungle.playAd(EasyPlexMainPlayer.appConfigs.getSettings().getVunglePlacementId(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

            }

            @Override
            public void creativeId(String creativeId) {

            }

            @Override
            public void onAdStart(String placementId) {

            }

            @Override
            public void onAdEnd(String placementId) {
                // getController() must return a PlayerController, or the cast throws.
                if ((( PlayerController) EasyPlexMainPlayer.getController()).getPlayerSource().equals("1"))
                    EasyPlexMainPlayer.playSeriesEpisode(adsCallback, episodePosition);
                else
                    EasyPlexMainPlayer.playAnimeEpisode(adsCallback, episodePosition);
            }

            @Override
            public void onAdViewed(String placementId) {

            }

            @Override
            public void onAdLeftApplication(String placementId) {

            }

            @Override
            public void onError(String placementId, VungleException exception) {

            }

            @Override
            public void onAdRewarded(String placementId) {

            }

            @Override
            public void onAdClick(String placementId) {

            }
        });
    }

    @Override
    public void onError(String placementId, VungleException exception) {

    }
}
