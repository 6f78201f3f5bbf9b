package androidx.appcompat.widget;

import app.favourites.MovieListAdapter;
import player.PlayerController;

/**
 * The app's delayed tasks: kind 6 is the player's progress tick, kind 5 reloads the series
 * favourites tab of the view holder's adapter after a removal.
 */
public final class r1_2 implements Runnable {

    public final Object target;
    public final int kind;

    public r1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            ((PlayerController) target).updateProgress();
        } else if (kind == 5) {
            ((MovieListAdapter.MovieListViewHolder) target).adapter.listener.refresh();
        }
    }
}
