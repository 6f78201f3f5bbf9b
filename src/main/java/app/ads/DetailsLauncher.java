/*
 * Reactive observer that treats each emitted item as a MediaItem2 and opens SerieDetailsActivity
 * with it in the "movie" extra, using the context of the holder's outer adapter. Subscription,
 * completion and errors are ignored.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import media.MediaItem2;

import org.jetbrains.annotations.NotNull;

public final class DetailsLauncher implements io.reactivex.Observer {

    public final EpisodeListAdapter.EpisodeViewHolder owner;

    public DetailsLauncher(EpisodeListAdapter.EpisodeViewHolder episodeAdapter) {
        this.owner = episodeAdapter;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onNext(@NotNull Object o) {
        // Any other emitted type throws a ClassCastException here.
        MediaItem2 movie = (MediaItem2) o;
        Intent intent3 = new Intent(this.owner.outer.context, SerieDetailsActivity.class);
        intent3.putExtra("movie", movie);
        this.owner.outer.context.startActivity(intent3);

    }
}
