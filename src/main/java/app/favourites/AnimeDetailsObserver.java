/*
 * Turns one fetched media item for a tapped favourite-anime card into a launch of the anime
 * details screen, or into a short not-found toast if the fetch fails. Both paths take the Android
 * context from the adapter that owns the holder, so that adapter's context field must be set
 * before any result or error arrives.
 */
package app.favourites;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;

public final class AnimeDetailsObserver implements Observer<MediaItem2> {
	public final FavouriteAnimeListAdapter.FavouriteAnimeViewHolder adapterHolder;

	public AnimeDetailsObserver(FavouriteAnimeListAdapter.FavouriteAnimeViewHolder adapterHolder) {
		this.adapterHolder = adapterHolder;
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) {

	}

	@Override
	public void onNext(@NotNull MediaItem2 movieResult) {
		FavouriteAnimeListAdapter.FavouriteAnimeViewHolder holder = this.adapterHolder;
		Intent intent = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
		// The item goes under the "movie" extra key, the same key every details-opening observer
		// in this package uses.
		intent.putExtra("movie", movieResult);
		holder.adapter.context.startActivity(intent);
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(@NotNull Throwable throwable) {
		Context context = adapterHolder.adapter.context;
		Toast.makeText(context, context.getString(R.string.not_found_series), Toast.LENGTH_SHORT).show();
	}
}
