/*
 * Runs an IronSource LevelPlay interstitial around content. When the ad becomes ready it is shown
 * at once using the placement from the player's settings, and when it closes, playback of the
 * captured media item resumes. Load and show failures are ignored, so after either one this
 * listener never resumes playback.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import media.MediaItem2;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;

    public IronSourceInterstitialListener(EasyPlexMainPlayer player, MediaItem2 item) {
        this.player = player;
        this.item = item;
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        int i = EasyPlexMainPlayer.tag;
        player.playAfterAd(item);
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {

    }

    /**
     * The placement name is read from the settings at the moment the ad is ready, not when the
     * listener is built.
     */
    @Override
    public final void onAdReady(AdInfo adInfo) {
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronsourceInterstitialPlacement());
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
    }

}
