/*
 * Tells a DetailsHandler0 that a Vungle ad ended with the stored episode, then asks Vungle to load
 * the next ad for the placement id held in the settings. Every other ad event, errors included, is
 * ignored.
 */
package app.ads;

import app.episodes.Episode3;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VunglePlayCallback implements PlayAdCallback {

    private final DownloadQueue.DetailsHandler0 owner;
    private final Episode3 item;

    public VunglePlayCallback(DownloadQueue.DetailsHandler0 owner, Episode3 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onAdStart(String id) {

    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        // Runs regardless of the completed and CTA-clicked flags, so the episode proceeds even
        // when the ad was not completed.
        owner.onAdCompleted(item);

        /* Load the next ad once this one has ended */
        Vungle.loadAd(owner.queue.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadCallback());
    }

    /**
     * The single-argument onAdEnd does nothing. Only the three-argument form calls onAdCompleted
     * and loads another ad.
     */
    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void onError(String reference, VungleException e) {

    }

    @Override
    public void onAdViewed(String id) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void creativeId(String id) {

    }
}
