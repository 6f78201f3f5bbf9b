/*
 * Reloads the shared comment adapter from a fetched response. It passes along the EpisodeAdapter's
 * context, user session and repository, then makes the adapter redraw every row. Unlike the
 * load-after-post path, it neither scrolls nor touches any other view.
 */
package app.episodes;

import android.annotation.SuppressLint;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.comments.CommentAdapter;
import app.comments.model.CommentItem;
import app.model.HomeResponse;
import app.presenter.DataManager;
import config.CommentConfig;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CommentsRefreshObserver implements Observer {
    public final EpisodeAdapter holder;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(Object response) {
        HomeResponse homeResponse = (HomeResponse) response;
        EpisodeAdapter holder = this.holder;
        CommentAdapter commentAdapter = holder.adLoader;
        List<CommentItem> comments = homeResponse.getComments();
        CommentConfig userSession = holder.userSession;
        DataManager repository = holder.episodeRepository;
        commentAdapter.setData(comments, holder.context, userSession, repository);
        // The full-data notification follows setData so that visible rows rebind to the new list.
        // The lint warning for this broad notify is suppressed on the method.
        holder.adLoader.notifyDataSetChanged();
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public CommentsRefreshObserver(EpisodeAdapter holder) {
        super();
        this.holder = holder;
    }
}
