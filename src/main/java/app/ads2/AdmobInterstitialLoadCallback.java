/*
 * Shows an AdMob interstitial over the presenter's player activity as soon as it finishes loading.
 * It then installs an AdMobFullScreenCallback built around this object, which can reach both the
 * presenter and the media item.
 */
package app.ads2;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import media.MediaItem2;

public final class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AppConfigsAlt presenter;
    public final MediaItem2 callback;

    public AdmobInterstitialLoadCallback(AppConfigsAlt presenter, MediaItem2 callback2) {
        this.presenter = presenter;
        this.callback = callback2;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AppConfigsAlt presenter = this.presenter;
        // Casts presenter.context to EasyPlexMainPlayer, so any other context type throws
        // ClassCastException here.
        interstitialAd.show((EasyPlexMainPlayer) presenter.context);
        interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
