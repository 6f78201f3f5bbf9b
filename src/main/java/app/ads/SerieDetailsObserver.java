package app.ads;

import android.content.Intent;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;

/**
 * Opens the series details screen with the item received; errors give no feedback.
 */
public final class SerieDetailsObserver implements io.reactivex.Observer {
    public final EpisodeListAdapter.EpisodeViewHolder owner;

    public SerieDetailsObserver(EpisodeListAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void b(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void a(@NotNull Object o) {
        // The value must be a MediaItem2; it is passed on as the "movie" extra.
        MediaItem2 movie = (MediaItem2) o;
        Intent intent = new Intent(owner.adapter.context, SerieDetailsActivity.class);
        intent.putExtra("movie", movie);
        owner.adapter.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
