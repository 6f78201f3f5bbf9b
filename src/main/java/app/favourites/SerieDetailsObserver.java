/*
 * Opens the series details screen for a fetched media item from a favourite-series card, passing
 * it under the "movie" extra key. The context comes from FavouriteSeriesListAdapter through the
 * holder. Errors and completion are ignored, so a failed fetch shows nothing.
 */
package app.favourites;

import android.content.Intent;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;

public final class SerieDetailsObserver implements Observer<MediaItem2> {
	public final FavouriteSeriesListAdapter.FavouriteSeriesViewHolder adaptorHolder;

	public SerieDetailsObserver(FavouriteSeriesListAdapter.FavouriteSeriesViewHolder adaptorHolder) {
		this.adaptorHolder = adaptorHolder;
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) {

	}

	@Override
	public void onNext(@NotNull MediaItem2 movieResult) {
		FavouriteSeriesListAdapter.FavouriteSeriesViewHolder holder = this.adaptorHolder;
		Intent intent = new Intent(holder.adapter.context, SerieDetailsActivity.class);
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
