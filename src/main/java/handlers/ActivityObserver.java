/*
 * Routes changes of the movie screen's data to a handler chosen by kind.
 */
package handlers;

import androidx.lifecycle.Observer;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.listeners.DispatchingObserver;
import moviedetails.listeners.MovieDetailsChangeObserver;

/** Observer of the movie screen's data: kind 4 the related titles, kind 5 the movie itself. */
public final class ActivityObserver implements Observer<Object> {
    public final MovieDetailsActivity activity;
    public final int kind;

    public ActivityObserver(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Kind 4 goes to DispatchingObserver with kind 4; every other kind, not only 5, goes to
        // MovieDetailsChangeObserver with kind 0. A new handler is made for each change, so no
        // handler keeps state between changes.
        if (kind == 4) {
            new DispatchingObserver(activity, 4).onChanged(value);
        } else {
            new MovieDetailsChangeObserver(activity, 0).onChanged(value);
        }
    }
}
