/*
 * Handles the reply to posting a comment. It shows a confirmation toast, clears the input box,
 * then fetches the item's comments again with the stored token. A CommentsLoadObserver receives
 * that result on the main thread and refreshes the list. The shared EpisodeAdapter, its
 * repositories and settings are all reached through the CommentsUiObserver that wired the send
 * button.
 */
package app.episodes;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.comments.model.CommentItem;
import app.presenter.DataManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class CommentSendObserver implements Observer {
    public final CommentsUiObserver commentsHolder;

    public final EditText input;
    public final Integer itemId;
    public final RecyclerView commentList;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    // After a comment is posted, reload the comment list.
    @Override
    public final void onNext(Object response) {
        CommentItem comment = (CommentItem) response;
        Toast.makeText(this.commentsHolder.holder.context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        // The text is cleared only in onNext, so it stays in the box when no reply arrives.
        this.input.setText("");
        EpisodeAdapter episodeAdapter = this.commentsHolder.holder;
        DataManager repository = episodeAdapter.episodeRepository;
        int id = this.itemId;
        String token = episodeAdapter.settingsRepo.getSettings().token;
        // The request runs on the io scheduler and its reply is delivered on the main thread.
        // CommentsLoadObserver needs that, because it updates views.
        repository.apiService.fetchComments(id, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentsLoadObserver(this));
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public CommentSendObserver(CommentsUiObserver commentsHolder, EditText input, Integer itemId, RecyclerView commentList) {
        super();

        this.commentsHolder = commentsHolder;
        this.input = input;
        this.itemId = itemId;
        this.commentList = commentList;
    }
}
