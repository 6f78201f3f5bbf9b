/*
 * Loads one episode's comments into a panel when the HomeResponse arrives. The holder's panel
 * provides the shared comment adapter, context and item and delete listeners. Each emission
 * refills that adapter, attaches it to the recycler, switches the empty placeholder, updates the
 * count text and rebinds the send button. Subscription, error and completion events do nothing.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.HomeResponse;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class CommentsObserver implements Observer {
    public final StreamingSourceAdapter.StreamingSourceHolder holder;

    public CommentsObserver(StreamingSourceAdapter.StreamingSourceHolder _holder, RecyclerView commentRecycler,
                            LinearLayout noCommentFound, TextView commentSize, FloatingActionButton sendComment,
                            EditText inputComment, Integer epId) {
        this.holder = _holder;
        this.recycler = commentRecycler;
        this.emptyView = noCommentFound;
        this.countView = commentSize;
        this.fab = sendComment;
        this.input = inputComment;
        this.postId = epId;
    }

    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton fab;
    public final EditText input;
    /**
     * The episode id that new comments are sent to.
     */
    public final Integer postId;
    public final RecyclerView recycler;

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(Object response) {
        HomeResponse HomeResponse = (HomeResponse) response;

        // The data is set before the adapter is attached, so the recycler and the count check
        // below both see the new list.
        this.holder.panel.commentAdapter.setData(HomeResponse.getComments(), holder.panel.context, holder.panel.itemListener, holder.panel.deleteListener);

        recycler.setAdapter(holder.panel.commentAdapter);

        // The adapter's count is used rather than the response list, so it reflects whatever
        // setData kept.
        if (holder.panel.commentAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        // The count comes from the raw response list; for example, an empty list shows "0
        // Comments".
        countView.setText(HomeResponse.getComments().size() + " Comments");
        // The send listener is replaced on every emission and holds this observer, the input
        // field, episode id and recycler, with mode 1.
        fab.setOnClickListener(new DialogActionListener(this, this.input, this.postId, this.recycler, 1));
    }
}
