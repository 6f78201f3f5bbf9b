/*
 * Opens the series details screen for a fetched media item from a MovieListAdapter card, passing
 * it under the "movie" extra key. If the fetch fails, it shows a short toast with the
 * not_found_series string instead. Both paths take the context from the holder's adapter, so that
 * context must be set before any result or error arrives.
 */
package app.favourites;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;

public final class SerieDetailsErrorObserver implements Observer<MediaItem2> {
	public final MovieListAdapter.MovieListViewHolder adaptHolder;

	public SerieDetailsErrorObserver(MovieListAdapter.MovieListViewHolder adaptHolder) {
		this.adaptHolder = adaptHolder;
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) {

	}

	@Override
	public void onNext(@NotNull MediaItem2 movieResult) {
		MovieListAdapter.MovieListViewHolder holder = this.adaptHolder;
		Intent intent = new Intent(holder.adapter.context, SerieDetailsActivity.class);
		intent.putExtra("movie", movieResult);
		holder.adapter.context.startActivity(intent);
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(@NotNull Throwable throwable) {
		Context context = adaptHolder.adapter.context;
		Toast.makeText(context, context.getString(R.string.not_found_series), Toast.LENGTH_SHORT).show();
	}
}
