/*
 * Keeps a download item's favorite flag and icon in step with an ActionResult: status 1 marks it a
 * favorite and any other status clears it. Errors and completion change nothing, so both stay as
 * they were.
 */
package app.ads;

import com.telsavo.R;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;

public final class HolderObserver implements io.reactivex.Observer {
    public final DownloadController.DownloadHandler holder;

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        // Each emitted value must be an ActionResult, or the cast throws ClassCastException.
        int status = ((ActionResult) value).getStatus();
        DownloadController.DownloadHandler holder = this.holder;
        if (status == 1) {
            holder.controller.favorite = true;
            holder.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
        } else {
            holder.controller.favorite = false;
            holder.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
        }
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public HolderObserver(DownloadController.DownloadHandler viewHolder) {
        this.holder = viewHolder;
    }
}
