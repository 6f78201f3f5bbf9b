package app.ads2;

import android.content.Context;
import android.content.Intent;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.favourites.MovieListAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import media.MediaItem2;

/** Opens the movie screen with the full details fetched for a saved-list row. */
public final class MovieDetailObserver implements Observer<MediaItem2> {
    public final MovieListAdapter.MovieListViewHolder holder;

    public MovieDetailObserver(MovieListAdapter.MovieListViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaItem2 movie) {
        Context context = holder.adapter.context;
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        intent.putExtra("movie", movie);
        context.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
