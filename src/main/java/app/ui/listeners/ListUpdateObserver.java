/*
 * RxJava Observer that, for each HomeResponse emitted, replaces the comment list in the holder's
 * outer commentAdapter along with its context and its item and delete listeners, then redraws the
 * whole list. Subscription, completion and errors are ignored, so a failed request leaves the list
 * unchanged and the subscription cannot be cancelled from here.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import app.model.HomeResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ListUpdateObserver implements Observer {
    public final StreamingSourceAdapter.StreamingSourceHolder owner;

    @SuppressLint(value={"NotifyDataSetChanged"})
    @Override
    public final void onNext(Object object) {
        HomeResponse homeResponse = (HomeResponse)object;
        this.owner.outer.commentAdapter.setData(homeResponse.getComments(), this.owner.outer.context, this.owner.outer.itemListener, this.owner.outer.deleteListener);
        this.owner.outer.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    public ListUpdateObserver(StreamingSourceAdapter.StreamingSourceHolder animeDetailsMenuCallback) {
        this.owner = animeDetailsMenuCallback;
    }
}
