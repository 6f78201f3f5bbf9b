/*
 * Shows a short "Removed From Watchlist" toast each time an ActionResult arrives for a
 * favourite-anime card, with the context read from that holder's adapter. Errors and completion
 * are ignored, so a failed removal shows no message.
 */
package app.favourites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import status.ActionResult;
import io.reactivex.Observer;

public final class WatchlistRemovedObserver implements Observer<ActionResult> {
	public final FavouriteAnimeListAdapter.FavouriteAnimeViewHolder adapterHolder;

	public WatchlistRemovedObserver(FavouriteAnimeListAdapter.FavouriteAnimeViewHolder adapterHolder) {
		this.adapterHolder = adapterHolder;
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) {

	}

	@Override
	public void onNext(@NotNull ActionResult seasonDetails) {
		Toast.makeText(adapterHolder.adapter.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(@NotNull Throwable throwable) {

	}
}
