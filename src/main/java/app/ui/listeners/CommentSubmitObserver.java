/*
 * Reacts to a successful comment post by showing a confirmation toast, emptying the input box and
 * requesting the item's comment list again, so that a CommentListSubscriber built from this
 * observer can refresh the display. The subscription, error and completion callbacks do nothing.
 */
package app.ui.listeners;

import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.comments.model.CommentItem;

public final class CommentSubmitObserver implements io.reactivex.Observer {

    public final CommentsObserver host;
    public final EditText commentInput;
    public final Integer itemId;
    public final RecyclerView recyclerView;

    public CommentSubmitObserver(CommentsObserver host, EditText commentInput, Integer itemId, RecyclerView recyclerView) {
        this.host = host;
        this.commentInput = commentInput;
        this.itemId = itemId;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
    }

    @Override
    public final void onNext(Object o) {
        CommentItem result = (CommentItem) o;
        Toast.makeText(host.holder.panel.context, "Comment added successfully", Toast.LENGTH_SHORT).show();

        // The input is cleared at once, before the refreshed list arrives.
        commentInput.setText("");
        // The fetch runs on the RxJava io scheduler and delivers on the Android main thread. The
        // subscriber receives this observer, so it can reach host, itemId and recyclerView through
        // their public fields.
        host.holder.panel.dataManager.apiService.getComments(itemId, host.holder.panel.authManager.getAuth().token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommentListSubscriber(this));

    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
