package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import ja.ActionResult;

/**
 * Called when an item is removed from the watchlist. It only shows a toast, and the ActionResult
 * is cast but not read.
 */
public final class WatchlistRemoveObserver implements si.j_2 {
    public final DownloadController.DownloadHandler holder;

    @Override
    public final void a(@NotNull Object o) {
        // A value that is not an ActionResult throws ClassCastException here.
        ActionResult result = (ActionResult) o;
        Toast.makeText(holder.controller.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    public WatchlistRemoveObserver(DownloadController.DownloadHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void b(@NotNull ti.b_2 d) {

    }

    @Override
    public final void onError(@NotNull Throwable th) {

    }
}
