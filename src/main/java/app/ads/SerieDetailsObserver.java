/*
 * Opens the series details screen for each MediaItem2 that an RxJava stream emits, starting it
 * from a context taken from the episode view holder that built the observer; subscribe, error and
 * completion do nothing.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;

public final class SerieDetailsObserver implements io.reactivex.Observer {
    public final EpisodeListAdapter.EpisodeViewHolder owner;
    /** The context the details screen opens from. */
    public final android.content.Context context;

    public SerieDetailsObserver(EpisodeListAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
        // The context comes from the owning holder's adapter.
        this.context = owner.adapter.context;
    }

    /** A genre episodes card (app/listeners/ActionClickListener kind 1). */
    public SerieDetailsObserver(EpisodeAdapter.EpisodeViewHolder holder) {
        // owner stays null with this constructor, so code reading owner must allow for null; only
        // context is used on emit.
        this.owner = null;
        this.context = holder.itemView.getContext();
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // Each emitted item must be a MediaItem2, or a ClassCastException is thrown here.
        MediaItem2 movie = (MediaItem2) o;
        Intent intent = new Intent(context, SerieDetailsActivity.class);
        intent.putExtra("movie", movie);
        context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
