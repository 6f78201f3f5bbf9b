/*
 * Shows the comment count on the series details screen from an RxJava result. When the
 * HomeResponse carries comments, the count text gets the localized label followed by the count
 * formatted by ViewUtils; otherwise the whole comments section is hidden. The error, completion
 * and subscription callbacks do nothing, so a failed request leaves the views as they were.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.view.View;

import app.model.HomeResponse;
import app.ads3.ViewUtils;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class CommentCountObserver implements io.reactivex.Observer {
    public final SerieDetailsActivity activity;

    public CommentCountObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object t) {
        HomeResponse response = (HomeResponse) t;
        if (!response.getComments().isEmpty()) {
            activity.binding.commentsCountText.setText(activity.getString(R.string.comment_size_views) + ViewUtils.formatCount(response.getComments().size()));
        } else {
            activity.binding.commentsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }
}
