/*
 * Reports the outcome of a comment deletion as an RxJava observer tied to one CommentAdapter. A
 * value shows the comment_deleted toast using the adapter's context, then calls the adapter's
 * deleteListener if one is set. An error shows comment_not_deleted instead. Subscription and
 * completion need no handling.
 */
package app.comments;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.telsavo.R;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;

import io.reactivex.Observer;

public final class CommentDeleteObserver implements Observer {

    public final CommentAdapter adapter;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object data) {
        // A value that is not an ActionResult throws ClassCastException here.
        ActionResult result = (ActionResult) data;
        CommentAdapter.OnDeleteListener onDeleteListener;
        CommentAdapter commentAdapter = adapter;
        Toast.makeText(commentAdapter.context, R.string.comment_deleted, Toast.LENGTH_SHORT).show();
        if ((onDeleteListener = commentAdapter.deleteListener) != null) {
            onDeleteListener.onDelete();
        }
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        Toast.makeText(adapter.context, R.string.comment_not_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    public CommentDeleteObserver(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
