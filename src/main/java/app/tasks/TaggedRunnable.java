package app.tasks;

import app.favourites.FavouriteAnimeListAdapter;
import app.favourites.MovieGridAdapter;

/**
 * Runs shortly after a favourite was removed: kind 7 reloads the anime favourites tab, kind 8 the
 * watchlist tab of the view holder's adapter.
 */
public final class TaggedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaggedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((FavouriteAnimeListAdapter.FavouriteAnimeViewHolder) target).adapter.listener.refresh();
        } else {
            ((MovieGridAdapter.MovieGridViewHolder) target).adapter.listener.refresh();
        }
    }
}
