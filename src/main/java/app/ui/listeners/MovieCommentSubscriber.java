package app.ui.listeners;

import android.widget.EditText;
import android.widget.Toast;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Answer of posting a comment on a movie (CommentSubmitListener kind 3): clears the input and
 * reloads the movie's comments, which the open comments dialog observes.
 */
public final class MovieCommentSubscriber implements Observer<Object> {
    public final MovieDetailsActivity activity;
    public final EditText input;
    public final String movieId;

    public MovieCommentSubscriber(MovieDetailsActivity activity, EditText input, String movieId) {
        this.activity = activity;
        this.input = input;
        this.movieId = movieId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object comment) {
        Toast.makeText(activity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        input.setText("");
        // A non-numeric id throws NumberFormatException here.
        activity.movieDetailViewModel.loadComments(Integer.parseInt(movieId));
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
