/*
 * Refreshes a comment list when a comment response arrives. onNext puts the response's comments
 * into the shared comment adapter, together with its context and two listeners, then scrolls the
 * list to its last position and redraws. Errors and completion are ignored.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.model.HomeResponse;

public final class CommentListSubscriber implements io.reactivex.Observer {
	public final CommentSubmitObserver holder;

	@Override
	public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable arg0) {
	}

	@Override
	public final void onNext(Object response) {
		HomeResponse homeResponse = (HomeResponse) response;
		CommentSubmitObserver holder = this.holder;
		holder.host.holder.adapter.commentAdapter.setData(homeResponse.getComments(), holder.host.holder.adapter.context, holder.host.holder.adapter.itemListener, holder.host.holder.adapter.deleteListener);
		RecyclerView recyclerView = holder.recyclerView;
		// The position is the item count minus 1, so an empty list scrolls to -1.
		recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
		this.holder.host.holder.adapter.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onError(Throwable arg0) {
	}

	@Override
	public final void onComplete() {
	}

	public CommentListSubscriber(CommentSubmitObserver commentSubmitObserver) {
		this.holder = commentSubmitObserver;
	}
}
