package app.moviedetails;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

/** Comment-list callback of the movie screen (ViewUpdateObserver kind 2 refreshes that screen's comments). */
public class MovieDetailsListener {
    public final MovieDetailsActivity activity;

    public MovieDetailsListener(MovieDetailsActivity activity) {
        this.activity = activity;
    }
}
