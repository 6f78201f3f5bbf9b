/*
 * Opens the movie details screen for a fetched media item, passing it under the "movie" extra key.
 * The context comes from the adapter that owns the favourite-movie holder. Errors and completion
 * are ignored, so a failed fetch opens nothing and shows no message.
 */
package app.favourites;

import android.content.Intent;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;

public final class MovieDetailsObserver implements Observer<MediaItem2> {
	public final FavouriteMovieListAdapter.FavouriteMovieViewHolder adaptHolder;

	public MovieDetailsObserver(FavouriteMovieListAdapter.FavouriteMovieViewHolder adaptHolder) {
		this.adaptHolder = adaptHolder;
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) {

	}

	@Override
	public void onNext(@NotNull MediaItem2 movieResult) {
		FavouriteMovieListAdapter.FavouriteMovieViewHolder holder = this.adaptHolder;
		Intent intent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
		intent.putExtra("movie", movieResult);
		holder.adapter.context.startActivity(intent);
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(@NotNull Throwable throwable) {

	}
}
