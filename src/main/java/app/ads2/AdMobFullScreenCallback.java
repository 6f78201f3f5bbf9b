package app.ads2;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Resumes the item's playback once the AdMob full-screen ad is dismissed.
 */
public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    public final AdHolder host;

    public AdMobFullScreenCallback(AdHolder host) {
        super();
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        timber.log.Timber.a.b("The ad was dismissed.", new Object[0]);
        // Only dismissal resumes; a failed show does not reach this callback.
        MediaHost.resumeAfterAd(host.mediaHost, host.item);
    }

    @Override
    public void onAdShowedFullScreenContent() {

        timber.log.Timber.a.b("The ad was shown.", new Object[0]);
    }


}
