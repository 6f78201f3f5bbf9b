/*
 * Fills the comments section each time the activity's comments LiveData changes. It hands the new
 * comment list to the activity's shared adapter, attaches that adapter to the list view, toggles
 * the empty-state view, writes the count label and rebinds the post button. A fresh
 * CommentPostListener replaces the previous one on every change.
 */
package app.episodes;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import listeners.CommentPostListener;
import app.model.HomeResponse;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CommentsObserver implements Observer {
    public final SerieDetailsActivity activity;
    public final RecyclerView commentList;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton postButton;
    public final EditText input;
    public final String serieId;

    public CommentsObserver(SerieDetailsActivity activity, RecyclerView commentList, LinearLayout emptyView, TextView countText, FloatingActionButton postButton, EditText input,
                     String serieId) {
        this.activity = activity;
        this.commentList = commentList;
        this.emptyView = emptyView;
        this.countText = countText;
        this.postButton = postButton;
        this.input = input;
        this.serieId = serieId;
    }

    @Override
    public void onChanged(Object o) {
        HomeResponse response = (HomeResponse) o;
        // Along with the comments, the adapter receives the activity and its token and auth
        // managers.
        activity.commentsAdapter.setData(response.getComments(), activity, activity.tokenManager, activity.authManager);
        commentList.setAdapter(activity.commentsAdapter);
        // The empty view follows the adapter's item count after setData, so it reflects what the
        // adapter holds and not the raw response.
        if (activity.commentsAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The number comes first, e.g. three comments give "3 " followed by the comments_size
        // string.
        countText.setText(response.getComments().size() + " " + activity.getString(R.string.comments_size));
        postButton.setOnClickListener(new CommentPostListener(activity, input, serieId, commentList, 7));
    }
}
