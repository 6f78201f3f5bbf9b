/*
 * Casts each emission to ProductResponse and discards it. Subscription, error and completion are
 * all ignored, so a failing source ends with no visible effect.
 */
package app.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import da.ProductResponse;

public final  class EmptySubscriber implements io.reactivex.Observer {
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object value) {
        // A value of any other type throws ClassCastException here.
        ProductResponse product = (ProductResponse) value;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {

    }

    @Override
    public final void onError(@NotNull Throwable e) {

    }

    @Override
    public final void onComplete() {
    }
}
