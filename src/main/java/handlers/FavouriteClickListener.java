package handlers;

import android.view.View;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

/** Kind 2: the movie screen's resume button, shown when the movie is in the watch history. */
public final class FavouriteClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final int kind;

    public FavouriteClickListener(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.play(activity.movie);
    }
}
