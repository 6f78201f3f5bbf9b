/*
 * Updates the anime details screen's comment summary from a HomeResponse. When the list is empty
 * the comments section is hidden; otherwise the count is shown after a localized label.
 * Subscription, error and completion events are ignored.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;

import app.model.HomeResponse;
import app.ads3.ViewUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class CommentCountObserver implements Observer {
    public final AnimeDetailsActivity activity;

    public CommentCountObserver(AnimeDetailsActivity context) {
        this.activity = context;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object response) {
        // Assumes each emitted item is a HomeResponse; anything else throws ClassCastException.
        HomeResponse HomeResponse = (HomeResponse) response;
        if (HomeResponse.getComments().isEmpty()) {
            activity.binding.commentsLayout.setVisibility(View.GONE);
        } else {
            // The label and the formatted count are joined without a separator, so three comments
            // give the label followed directly by formatCount(3).
            activity.binding.commentsTotal.setText( this.activity.getString(R.string.comment_size_views) + ViewUtils.formatCount(Integer.valueOf(HomeResponse.getComments().size())));
        }
    }
}
