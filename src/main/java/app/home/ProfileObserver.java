package app.home;

import android.annotation.SuppressLint;

import app.data.model.user.ProductResponse;

import org.jetbrains.annotations.NotNull;

import rx.core.StreamObserver;
import rx.disposables.SubscriptionHandle;

/**
 * Observer for the logout stream. Every callback is empty, so results and errors of the logout
 * call are discarded.
 */
public final class ProfileObserver implements StreamObserver {
    @Override // rx.core.StreamObserver
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(@NotNull Object value) {
        ProductResponse productResponse = (ProductResponse) value;
    }

    @Override // rx.core.StreamObserver
    public final void onSubscribe(@NotNull SubscriptionHandle handle) {
    }

    @Override // rx.core.StreamObserver
    public final void onError(@NotNull Throwable error) {
    }

    @Override // rx.core.StreamObserver
    public final void onComplete() {
    }
}
