/*
 * Opens the streaming details screen for a movie emitted on behalf of a show row. It puts the
 * movie in the "movie" extra and starts the activity from that row adapter's context. The other
 * events are ignored.
 */
package app.favourites;

import android.content.Intent;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class OpenMovieObserver implements Observer {
    public final ShowListAdapter.ShowViewHolder holder;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull Object trailer) {
        MediaItem2 movie = (MediaItem2) trailer;
        Intent intent = new Intent(this.holder.adapter.context, StreamingetailsActivity.class);

        // For this putExtra overload to compile, MediaItem2 must be Serializable or Parcelable.
        intent.putExtra("movie", movie);
        this.holder.adapter.context.startActivity(intent);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public OpenMovieObserver(ShowListAdapter.ShowViewHolder holder) {
        super();
        this.holder = holder;
    }
}
