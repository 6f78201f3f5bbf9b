/*
 * Observer that opens the series details screen for each media item it receives and passes the
 * item as the "movie" extra. Which constructor was used decides the path: with handler set, the
 * handler's host context starts the activity; otherwise the owner row's adapter context does.
 * Completion, errors and subscription are ignored, so a stream that fails opens nothing.
 */
package app.cast.ui;

import app.episodes.EpisodeAdapter;
import android.content.Intent;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class SerieDetailsOpener implements io.reactivex.Observer {
    /**
     * Null when built through the handler constructor, and onNext reads it only when handler is
     * null.
     */
    public final EpisodeAdapter.EpisodeViewHolder owner;
    /** The continue-watching row whose record opens (ClickActionListener kind 21), else null. */
    public EmbedPlayerHost.ConfirmHandler handler;

    @Override
    public void onNext(@NotNull Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a MediaItem2.
        media.MediaItem2 media = (media.MediaItem2) obj;
        if (this.handler != null) {
            this.handler.host.context.startActivity(new Intent(this.handler.host.context, SerieDetailsActivity.class).putExtra("movie", media));
            return;
        }
        EpisodeAdapter.EpisodeViewHolder holder = this.owner;
        Intent intent = new Intent(holder.this$0.context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        holder.this$0.context.startActivity(intent);
    }

    public SerieDetailsOpener(EpisodeAdapter.EpisodeViewHolder holder) {
        this.owner = holder;
    }

    public SerieDetailsOpener(EmbedPlayerHost.ConfirmHandler handler) {
        this.owner = null;
        this.handler = handler;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }
}
