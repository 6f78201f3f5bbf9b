/*
 * RxJava observer that accepts a stream of ProductResponse values and discards every event;
 * HomeMenuClickListener subscribes it to the logout call.
 */
package app.home;

import android.annotation.SuppressLint;

import da.ProductResponse;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ProfileObserver implements Observer {
    @Override // rx.core.StreamObserver
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(@NotNull Object value) {
        ProductResponse productResponse = (ProductResponse) value;
    }

    @Override // rx.core.StreamObserver
    public final void onSubscribe(@NotNull Disposable handle) {
    }

    /**
     * Because onError is implemented, even with an empty body, a failed logout is absorbed here
     * instead of reaching RxJava's undeliverable-error handler.
     */
    @Override // rx.core.StreamObserver
    public final void onError(@NotNull Throwable error) {
    }

    @Override // rx.core.StreamObserver
    public final void onComplete() {
    }
}
