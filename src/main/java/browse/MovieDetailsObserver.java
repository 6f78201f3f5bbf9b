package browse;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

/** Opens the movie screen with the media the details request answered. */
public final class MovieDetailsObserver extends browse.DetailsOpener {
    public MovieDetailsObserver(Object owner) {
        super(owner, MovieDetailsActivity.class);
    }
}
