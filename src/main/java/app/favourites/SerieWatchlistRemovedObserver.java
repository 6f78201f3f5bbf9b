/*
 * Shows a short "Removed From Watchlist" toast each time an ActionResult arrives for a
 * MovieListAdapter card, with the context taken through the holder. Errors and completion are
 * ignored, so a failed removal shows no message.
 */
package app.favourites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import status.ActionResult;
import io.reactivex.Observer;

public final class SerieWatchlistRemovedObserver implements Observer<ActionResult> {
	public final MovieListAdapter.MovieListViewHolder adaptHolder;

	public SerieWatchlistRemovedObserver(MovieListAdapter.MovieListViewHolder adaptHolder) {
		this.adaptHolder = adaptHolder;
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) {

	}

	@Override
	public void onNext(@NotNull ActionResult seasonDetails) {
		Toast.makeText(adaptHolder.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(@NotNull Throwable throwable) {

	}
}
