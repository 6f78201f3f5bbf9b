/*
 * Applies a comment list fetched after a post. It replaces the shared comment adapter's data,
 * scrolls the list to its last entry and notifies the adapter. The list, adapter and settings are
 * reached through the CommentSendObserver that started the fetch, which holds the
 * CommentsUiObserver and its EpisodeAdapter.
 */
package app.episodes;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.comments.CommentAdapter;
import app.comments.model.CommentItem;
import app.model.HomeResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CommentsLoadObserver implements Observer {
    public final CommentSendObserver holder;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(Object response) {
        HomeResponse homeResponse = (HomeResponse) response;
        CommentSendObserver sendObserver = this.holder;
        CommentAdapter commentAdapter = sendObserver.commentsHolder.holder.adLoader;
        List<CommentItem> comments = homeResponse.getComments();
        CommentsUiObserver commentsHolder = sendObserver.commentsHolder;
        EpisodeAdapter episodeAdapter = commentsHolder.holder;
        commentAdapter.setData(comments, episodeAdapter.context, episodeAdapter.userSession, episodeAdapter.episodeRepository);
        RecyclerView commentList = sendObserver.commentList;
        RecyclerView.Adapter listAdapter = commentList.getAdapter();
        // This throws if no adapter is attached. CommentsUiObserver attaches one before it wires
        // the send button.
        Objects.requireNonNull(listAdapter);
        // With 5 comments this scrolls to index 4; an empty list gives -1.
        commentList.scrollToPosition(listAdapter.getItemCount() - 1);
        commentsHolder.holder.adLoader.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public CommentsLoadObserver(CommentSendObserver holder) {
        super();
        this.holder = holder;
    }
}
