/*
 * Receives the link info requested after the splash config is saved and stores it in the host
 * activity's session store; errors and completion are ignored.
 */
package com.telsavo.ui.splash;

import model.LinkInfo;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class SplashResultObserver implements Observer {
    public final SplashActivity host;

    public SplashResultObserver(SplashActivity splashActivity) {
        host = splashActivity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        // Each item is cast to LinkInfo, so an item of another type throws ClassCastException
        // here.
        LinkInfo info = (LinkInfo) o;
        host.sessionStore.save(info);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
