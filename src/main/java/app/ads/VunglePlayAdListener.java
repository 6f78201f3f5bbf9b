/*
 * Unlocks an episode row when a Vungle ad ends, then asks Vungle to load another ad for the
 * placement id taken from settings. Only the three-argument onAdEnd acts; all other callbacks are
 * empty.
 */
package app.ads;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import app.episodes.Episode3;

public final class VunglePlayAdListener implements PlayAdCallback {

    public final EpisodeListAdapter.EpisodeViewHolder presenter;
    public final Episode3 item;
    public final int position;

    public VunglePlayAdListener(EpisodeListAdapter.EpisodeViewHolder presenter, Episode3 item, int position){
        this.presenter = presenter;
        this.item = item;
        this.position = position;

    }


    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // The view-success and click flags are not checked, so any ad end unlocks the episode.
        presenter.onEpisodeUnlocked(item, position);
        // Preload the next ad for the same placement
        Vungle.loadAd(presenter.owner.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadAdListener());
    }

    /**
     * This single-argument form is empty, so the unlock depends on the SDK calling the
     * three-argument onAdEnd.
     */
    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }

    @Override
    public void onAdViewed(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void creativeId(String s) {

    }
}
