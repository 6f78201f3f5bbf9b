/*
 * Observer that, on each home response, loads its comments into the owning activity's comments
 * adapter, sets that adapter on the list and scrolls to the last entry.
 */
package observers;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.episodes.CommentSubmitObserver;
import app.model.HomeResponse;

/** Kind 4: shows the reloaded comments of the serie after a post. */
public final class HomeSectionObserver implements Observer<HomeResponse> {
    public final int kind;
    public final CommentSubmitObserver owner;
    public final RecyclerView commentList;

    public HomeSectionObserver(int kind, CommentSubmitObserver owner, RecyclerView commentList) {
        this.kind = kind;
        this.owner = owner;
        this.commentList = commentList;
    }

    @Override
    public void onChanged(HomeResponse response) {
        // The adapter also receives the activity and its token and data managers for its rows.
        owner.activity.commentsAdapter.setData(response.getComments(), owner.activity, owner.activity.tokenManager, owner.activity.dataManager);
        commentList.setAdapter(owner.activity.commentsAdapter);
        // max with 0 keeps the position valid for an empty list: zero items gives -1, clamped to
        // 0.
        commentList.scrollToPosition(Math.max(0, owner.activity.commentsAdapter.getItemCount() - 1));
    }
}
