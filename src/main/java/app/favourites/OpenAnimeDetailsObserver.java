/*
 * Opens the anime details screen for a fetched media item from an AnimeListAdapter card, using
 * that adapter's context and the "movie" extra key. Errors and completion are ignored, so a failed
 * fetch opens nothing and shows no message.
 */
package app.favourites;

import android.content.Intent;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;

public final class OpenAnimeDetailsObserver implements Observer<MediaItem2> {
	public final AnimeListAdapter.AnimeViewHolder adapterHolder;

	public OpenAnimeDetailsObserver(AnimeListAdapter.AnimeViewHolder adapterHolder) {
		this.adapterHolder = adapterHolder;
	}

	@Override
	public void onSubscribe(@NotNull Disposable disposable) {

	}

	@Override
	public void onNext(@NotNull MediaItem2 movieResult) {
		AnimeListAdapter.AnimeViewHolder holder = this.adapterHolder;
		Intent intent1 = new Intent(holder.adapter.context, AnimeDetailsActivity.class);
		intent1.putExtra("movie", movieResult);
		holder.adapter.context.startActivity(intent1);
	}

	@Override
	public void onComplete() {

	}

	@Override
	public void onError(@NotNull Throwable throwable) {

	}
}
