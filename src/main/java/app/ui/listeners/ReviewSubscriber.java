/*
 * Handles the result of sending a review from the anime details screen. Success dismisses the
 * review dialog, shows the review_sent toast, reloads the item's details and refreshes the screen.
 * Failure shows the throwable's message in a toast.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;

public final class ReviewSubscriber implements io.reactivex.Observer {
	public final AnimeDetailsActivity activity;
	public final Dialog dialog;
	public final MediaItem2 item;

	@Override
	public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable arg0) {
	}

	@Override
	@SuppressLint(value = "NotifyDataSetChanged")
	public final void onNext(@NotNull Object rating) {
		this.dialog.dismiss();
		// Toast duration 0 is Toast.LENGTH_SHORT.
		Toast.makeText(this.activity, R.string.review_sent, 0).show();
		// Details are reloaded by the bound item's id before refreshDetails runs.
		this.activity.animeViewModel.loadDetails(this.item.getId());
		this.activity.refreshDetails();
	}

	@Override
	public final void onError(@NotNull Throwable throwable) {
		String string = throwable.getMessage();
		Toast.makeText(this.activity, string, 0).show();
	}

	@Override
	public final void onComplete() {
	}

	public ReviewSubscriber(AnimeDetailsActivity animeDetailsActivity, Dialog dialog, MediaItem2 mediaItem2) {
		this.activity = animeDetailsActivity;
		this.dialog = dialog;
		this.item = mediaItem2;
	}
}
