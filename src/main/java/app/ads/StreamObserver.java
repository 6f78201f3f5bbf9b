/*
 * Reacts to a loaded MediaItem2 by opening StreamingetailsActivity with it under the "movie"
 * extra, using the download handler's host context. The subscription, error and completion
 * callbacks do nothing, so only emitted items have an effect.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;

public final class StreamObserver implements io.reactivex.Observer {

    public final DownloadController.DownloadHandler handler;

    public StreamObserver(DownloadController.DownloadHandler downloadHandler) {
        this.handler = downloadHandler;
    }

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(@NotNull Object result) {
        // Each emitted value must be a MediaItem2, or the cast throws ClassCastException.
        MediaItem2 mediaItem2 = (MediaItem2) result;
        Intent intent = new Intent(this.handler.host.context, StreamingetailsActivity.class);
        intent.putExtra("movie", mediaItem2);
        this.handler.host.context.startActivity(intent);
    }
}
