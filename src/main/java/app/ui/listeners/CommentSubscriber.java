/*
 * Handles the result of posting a comment on the anime details screen. On success it shows a short
 * toast, clears the input, reloads the comments for the id held in text, and observes the comments
 * LiveData with a LiveDataObserver bound to this subscriber and the list. Errors are ignored.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class CommentSubscriber implements io.reactivex.Observer {
	public final AnimeDetailsActivity activity;
	public final EditText input;
	public final String text;
	public final RecyclerView list;

	@Override
	public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable arg0) {
	}

	@Override
	@SuppressLint(value = "NotifyDataSetChanged")
	public final void onNext(@NotNull Object comment) {
		Toast.makeText(this.activity, "Comment added successfully", 0).show();
		this.input.setText("");
		// text must parse as an int, or parseInt throws NumberFormatException here.
		this.activity.animeViewModel.loadComments(Integer.parseInt(this.text));
		// Every successful post adds another observer to commentsData, each tied to the activity's
		// lifecycle.
		this.activity.animeViewModel.commentsData.observe(this.activity, new LiveDataObserver(0, this, this.list));
	}

	@Override
	public final void onError(@NotNull Throwable arg0) {
	}

	@Override
	public final void onComplete() {
	}

	public CommentSubscriber(AnimeDetailsActivity animeDetailsActivity, EditText text, String string, RecyclerView recyclerView) {
		this.activity = animeDetailsActivity;
		this.input = text;
		this.text = string;
		this.list = recyclerView;
	}
}
