/*
 * Mirrors IMA ad events onto the player controller's observable flags: a loaded ad sets isEnded
 * and shows the cast button only when that ad is skippable, and completion of all ads clears both,
 * but only while the host's adsEnabled flag is set.
 */
package app.player.callbacks;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import player.PlayerController;

public final class PlayerAdEventListener implements AdEvent.AdEventListener {
    /**
     * The host whose player controller reflects the ad state
     */
    public final AdsHost adsHost;

    /**
     * Constructor that takes an AdsHost instance
     *
     * @param adsHost The AdsHost instance
     */
    public PlayerAdEventListener(AdsHost adsHost) {
        this.adsHost = adsHost;
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        // Event types other than LOADED and ALL_ADS_COMPLETED fall through the switch and change
        // nothing.
        switch (adEvent.getType()) {
            case LOADED: {
                // The controller is fetched from the host's player view on each event rather than
                // cached.
                PlayerController playerController = (PlayerController) adsHost.binding.playerView.getPlayerController();
                boolean skippable = adEvent.getAd().isSkippable();
                playerController.isEnded.set(Boolean.TRUE);
                playerController.isCastButtonVisible.set(skippable);
                break;
            }
            case ALL_ADS_COMPLETED:
                if (adsHost.adsEnabled) {
                    PlayerController playerController = (PlayerController) adsHost.binding.playerView.getPlayerController();
                    playerController.isEnded.set(Boolean.FALSE);
                    playerController.isCastButtonVisible.set(Boolean.FALSE);
                }
                break;
        }

    }
}
