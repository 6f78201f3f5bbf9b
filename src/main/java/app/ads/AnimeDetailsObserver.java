package app.ads;

import android.content.Intent;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import media.AnimeModel;

import org.jetbrains.annotations.NotNull;

/**
 * Subscriber that opens the details screen for each emitted AnimeModel. The subscription, error
 * and completion callbacks ignore their input.
 */
public final class AnimeDetailsObserver implements io.reactivex.Observer {

    public final EpisodeAdapter.EpisodeViewHolder host;


    public AnimeDetailsObserver(EpisodeAdapter.EpisodeViewHolder host) {
        this.host = host;
    }

    @Override
    public final void b(@NotNull io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void a(@NotNull Object item) {
        AnimeModel anime = (AnimeModel) item;
        // Uses the adapter's context to start the activity. If that context is not an Activity,
        // startActivity needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(host.outer.context, AnimeDetailsActivity.class);
        // The receiving screen must read the "movie" extra under this same key.
        intent.putExtra("movie", anime);
        host.outer.context.startActivity(intent);
    }

    @Override
    public final void onError(@NotNull Throwable error) {

    }

    @Override
    public final void onComplete() {

    }


}
