package app.ui.listeners;

import android.widget.Toast;

import app.ads.DownloadController;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answer of the online "add to favourites" request started from a featured row (ClickHandler
 * kind 5); the counterpart of app.ads.WatchlistRemoveObserver. It only shows a toast.
 */
public final class WatchlistAddObserver implements Observer<Object> {
    public final DownloadController.DownloadHandler holder;

    public WatchlistAddObserver(DownloadController.DownloadHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object result) {
        Toast.makeText(holder.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
