/*
 * Receives the RxJava result of the movie comments request and updates the comments area of the
 * movie details screen. A non-empty list shows a label with the comment count. An empty list hides
 * the comments layout. Subscription, errors and completion are ignored, so a failed request leaves
 * the section unchanged.
 */
package moviedetails.listeners;

import android.annotation.SuppressLint;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.model.HomeResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import app.ads3.ViewUtils;

public final class CommentsObserver implements Observer
{
    public final MovieDetailsActivity activity;
    
    public CommentsObserver(final MovieDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }
    
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull final Object value) {
        // The request's item is expected to be a HomeResponse; any other type throws
        // ClassCastException here.
        final HomeResponse response = (HomeResponse)value;
        if (!response.getComments().isEmpty()) {
            // The label is the comment_size_views string followed by ViewUtils.formatCount of the
            // list size, so three comments produce that label plus the formatted 3.
            this.activity.binding.commentsCountText.setText((CharSequence)(this.activity.getString(R.string.comment_size_views) + ViewUtils.formatCount(Integer.valueOf(response.getComments().size()))));
        }
        else {
            // 8 is View.GONE, so the section also stops taking layout space.
            this.activity.binding.commentsLayout.setVisibility(8);
        }
    }
    
    @Override
    public final void onError(@NotNull final Throwable t) {
    }
    
    @Override
    public final void onComplete() {
    }
}
