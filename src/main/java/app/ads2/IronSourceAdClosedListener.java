/*
 * Links an ironSource LevelPlay interstitial to movie playback. Once the ad is ready, it is shown
 * at the placement read from the presenter's settings. Closing it calls AppConfigsAlt.playMovie
 * with the stored media item. Failures and the other events are ignored.
 */
package app.ads2;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import media.MediaItem2;

public final class IronSourceAdClosedListener implements LevelPlayInterstitialListener {
    public final MediaItem2 callback;
    public final AppConfigsAlt presenter;

    public IronSourceAdClosedListener(AppConfigsAlt presenter, MediaItem2 callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        AppConfigsAlt.playMovie(this.presenter, this.callback);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        // The placement name is read from config when the ad becomes ready, not when the listener
        // is built.
        IronSource.showInterstitial(this.presenter.settingsRepository.getConfig().getIronSourcePlacement());
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }
}
