package com.applovin.exoplayer2.d;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Small callbacks of the application start, chosen by kind: 6 AppLovin SDK initialised,
 * 7 error of the download list observed by the download tracker.
 */
public final class w_2 implements AppLovinSdk.SdkInitializationListener, Consumer<Throwable> {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Timber.d("AppLovin SDK initialised");
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "Download list");
    }
}
