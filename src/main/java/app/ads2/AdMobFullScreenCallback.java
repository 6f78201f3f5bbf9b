/*
 * AdMob full-screen callback that logs the show event. When the interstitial is dismissed, it
 * starts playback through `AppConfigsAlt.playMovie`, using the presenter and callback held by the
 * load callback that created it.
 */
package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    public final AdmobInterstitialLoadCallback host;

    public AdMobFullScreenCallback(AdmobInterstitialLoadCallback host) {
        super();
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        timber.log.Timber.d("The ad was dismissed.", new Object[0]);
        // Playback begins only on dismissal, so the ad always runs to its close first.
        AppConfigsAlt.playMovie(host.presenter, host.callback);
    }

    @Override
    public void onAdShowedFullScreenContent() {

        timber.log.Timber.d("The ad was shown.", new Object[0]);
    }


}
