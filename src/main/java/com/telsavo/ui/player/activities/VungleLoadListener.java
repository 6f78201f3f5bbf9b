package com.telsavo.ui.player.activities;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.model.HomeResponse;
import player.PlayerController;

/**
 * Vungle interstitial of the player's server choice: once loaded it is played, and when it ends
 * the chosen episode or title starts (as after the other networks' interstitials).
 */
public final class VungleLoadListener implements LoadAdCallback, PlayAdCallback {
    public final EasyPlexMainPlayer player;
    public final HomeResponse adSlot;
    public final int index;

    public VungleLoadListener(EasyPlexMainPlayer player, HomeResponse adSlot, int index) {
        this.player = player;
        this.adSlot = adSlot;
        this.index = index;
    }

    @Override
    public void onAdLoad(String placementId) {
        Vungle.playAd(placementId, new AdConfig(), this);
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        if (((PlayerController) player.getPlayerCallback()).getPlayerSource().equals("1")) {
            player.startEpisodePlayback(adSlot, index);
        } else {
            player.startPlayback(adSlot, index);
        }
    }

    @Override
    public void onError(String placementId, VungleException exception) {
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }
}
