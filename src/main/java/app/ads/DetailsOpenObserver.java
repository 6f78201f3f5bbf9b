/*
 * Takes a MediaItem2 emitted by a reactive source and opens AnimeDetailsActivity for it, using the
 * DownloadController context reached through the handler's this$0. Only onNext acts, and the
 * subscribe, error and completion callbacks are empty, so a failed load opens nothing and shows no
 * message.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;

public final class DetailsOpenObserver implements Observer {
    public final DownloadController.DownloadHandler handler;

    public DetailsOpenObserver(DownloadController.DownloadHandler downloadHandler) {
        this.handler = downloadHandler;
    }

    @Override // reactive.Subscriber
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // reactive.Subscriber
    public final void onNext(Object o) {
        // The cast assumes the upstream emits MediaItem2, and each emission starts a new activity.
        MediaItem2 mediaItem = (MediaItem2) o;
        DownloadController.DownloadHandler downloadHandler = this.handler;
        Intent intent = new Intent(downloadHandler.this$0.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", mediaItem);
        downloadHandler.this$0.context.startActivity(intent);
    }

    @Override // reactive.Subscriber
    public final void onError(Throwable th) {
    }

    @Override // reactive.Subscriber
    public final void onComplete() {
    }
}
