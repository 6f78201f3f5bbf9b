/*
 * Reads the comment box, skips blank text, and sends the comment with the serie id through the
 * activity's repository. The result goes to a CommentSubmitObserver built from the same activity,
 * input, serie id and list.
 */
package listeners;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.episodes.CommentSubmitObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Kind 7: posts the typed comment on the serie; CommentSubmitObserver then reloads the list. */
public final class CommentPostListener implements View.OnClickListener {
    public final SerieDetailsActivity activity;
    public final EditText input;
    public final String serieId;
    public final RecyclerView commentList;
    public final int kind;

    public CommentPostListener(SerieDetailsActivity activity, EditText input, String serieId, RecyclerView commentList, int kind) {
        this.activity = activity;
        this.input = input;
        this.serieId = serieId;
        this.commentList = commentList;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means input of only spaces counts as empty and sends nothing.
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        // The request runs on the io scheduler and the observer's callbacks run on the main
        // thread.
        activity.dataManager.repository.addComment(text, serieId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentSubmitObserver(activity, input, serieId, commentList));
    }
}
