/*
 * Handles the result of posting a comment. On each emitted value it shows a confirmation toast,
 * hides the soft keyboard and clears the input. It then asks the activity's comments view model to
 * reload the comments for the series and observes that LiveData to refresh the list. Errors are
 * ignored, so a failed post gives no feedback.
 */
package app.episodes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import observers.HomeSectionObserver;
import app.ads3.ViewUtils;

import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class CommentSubmitObserver implements io.reactivex.Observer {
    public final SerieDetailsActivity activity;
    public final EditText commentInput;
    public final String serieId;
    public final RecyclerView commentList;

    public CommentSubmitObserver(SerieDetailsActivity activity, EditText commentInput, String serieId, RecyclerView commentList) {
        this.activity = activity;
        this.commentInput = commentInput;
        this.serieId = serieId;
        this.commentList = commentList;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object t) {
        ViewUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.comment_sent));
        // getCurrentFocus can return null when no view has focus, so the keyboard is hidden only
        // when a focused view can supply a window token.
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        commentInput.setText("");
        // serieId must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException.
        activity.commentsViewModel.loadComments(Integer.parseInt(serieId));
        // Each successful post registers one more HomeSectionObserver, bound to the activity's
        // lifecycle, that updates commentList.
        activity.commentsViewModel.commentsLiveData.observe(activity, new HomeSectionObserver(4, this, commentList));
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
