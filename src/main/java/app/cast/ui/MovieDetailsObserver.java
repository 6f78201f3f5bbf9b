/*
 * Reactive observer that opens MovieDetailsActivity for each MediaItem2 it receives, passing the
 * item as the "movie" extra and launching from the context held by PlaybackAdHandler's host.
 * Completion, errors and subscription are all ignored, so a failed stream opens nothing and shows
 * no message.
 */
package app.cast.ui;

import android.content.Intent;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem2;

public final class MovieDetailsObserver implements Observer {
    public final PlaybackAdHandler outer;

    public MovieDetailsObserver(PlaybackAdHandler playbackAdHandler) {
        this.outer = playbackAdHandler;
    }

    /** The continue-watching row whose record opens (ClickActionListener kind 21). */
    public MovieDetailsObserver(EmbedPlayerHost.ConfirmHandler handler) {
        // Wraps the confirm handler's host in a new PlaybackAdHandler, so onNext reaches the same
        // host context whichever constructor was used.
        this(new PlaybackAdHandler(handler.host));
    }

    @Override // app.reactive.Observer
    public final void onComplete() {
    }

    @Override // app.reactive.Observer
    public final void onError(@NotNull Throwable th) {
    }

    @Override // app.reactive.Observer
    public final void onNext(@NotNull Object o) {
        // The cast requires every emitted item to be a MediaItem2; any other type throws
        // ClassCastException here.
        MediaItem2 movie = (MediaItem2) o;
        PlaybackAdHandler playbackAdHandler = this.outer;
        Intent intent = new Intent(playbackAdHandler.host.context, MovieDetailsActivity.class);
        intent.putExtra("movie", movie);
        playbackAdHandler.host.context.startActivity(intent);
    }

    @Override // app.reactive.Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
