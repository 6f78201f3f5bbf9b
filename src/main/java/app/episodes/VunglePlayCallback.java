/*
 * Continues the episode details flow after a Vungle ad. Only the three-argument onAdEnd acts,
 * calling continueAfterAd with the stored episode. All other callbacks, including onError and the
 * one-argument onAdEnd, do nothing.
 */
package app.episodes;

import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.episodes.Episode3;

public final class VunglePlayCallback implements PlayAdCallback {
    public final EpisodeDetailsActivity activity;
    public final Episode3 episode;

    public VunglePlayCallback(EpisodeDetailsActivity episodeDetailsActivity, Episode3 episode) {
        this.activity = episodeDetailsActivity;
        this.episode = episode;
    }

    @Override
    public final void creativeId(String str) {
    }

    @Override
    public final void onAdClick(String str) {
    }

    @Override
    public final void onAdEnd(String str, boolean z, boolean z2) {
        int i = EpisodeDetailsActivity.DEFAULT_INT;
        this.activity.continueAfterAd(this.episode);
    }

    @Override
    public final void onAdEnd(String str) {
    }

    @Override
    public final void onAdLeftApplication(String str) {
    }

    @Override
    public final void onAdRewarded(String str) {
    }

    @Override
    public final void onAdStart(String str) {
    }

    @Override
    public final void onAdViewed(String str) {
    }

    @Override
    public final void onError(String str, VungleException vungleException) {
    }
}
