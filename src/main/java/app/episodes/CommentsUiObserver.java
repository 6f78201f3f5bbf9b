/*
 * Fills the comments panel for one item when the first comment fetch returns. It loads the list
 * into the shared comment adapter, attaches that adapter to the RecyclerView, toggles the
 * empty-state view, shows the count, and only then wires the send button. Because the listener is
 * set here, sending is possible only after a load succeeds. The later send and reload observers
 * reach the adapter, context and repositories back through this object's holder field.
 */
package app.episodes;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.comments.CommentAdapter;
import app.comments.model.CommentItem;
import app.model.HomeResponse;
import app.presenter.DataManager;
import config.CommentConfig;
import app.ui.listeners.ActionClickListener7;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CommentsUiObserver implements Observer {
    public final EpisodeAdapter holder;
    public final RecyclerView commentList;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton sendButton;
    public final EditText inputField;
    public final Integer itemId;

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(Object response) {
        HomeResponse homeResponse = (HomeResponse) response;
        CommentAdapter commentAdapter = this.holder.adLoader;
        List<CommentItem> comments = homeResponse.getComments();
        CommentConfig userSession = this.holder.userSession;
        DataManager repository = this.holder.episodeRepository;
        commentAdapter.setData(comments, this.holder.context, userSession, repository);
        // The adapter is attached before the send button is wired, because CommentsLoadObserver
        // later requires this list to have a non-null adapter.
        this.commentList.setAdapter(this.holder.adLoader);
        // Emptiness is judged from the adapter's count after setData, so it reflects what the
        // adapter actually holds.
        if (this.holder.adLoader.getItemCount() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

        // A response with 3 comments gives the label "3 Comments".
        String txt = homeResponse.getComments().size() + " Comments";
        this.countText.setText(txt);
        this.sendButton.setOnClickListener(
                new ActionClickListener7(this,
                        this.inputField, this.itemId, this.commentList, 5));
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public CommentsUiObserver(EpisodeAdapter holder, RecyclerView commentList, LinearLayout emptyView, TextView countText, FloatingActionButton sendButton, EditText inputField, Integer itemId) {
        super();
        this.holder = holder;
        this.commentList = commentList;
        this.emptyView = emptyView;
        this.countText = countText;
        this.sendButton = sendButton;
        this.inputField = inputField;
        this.itemId = itemId;
    }
}
