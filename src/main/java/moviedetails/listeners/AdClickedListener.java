/*
 * Reacts to an ad-click callback from the Appnext ad library by branching on a type number fixed
 * at construction. Every branch only reads a static constant from a screen or adapter class and
 * then returns, so a click changes no state here.
 */
package moviedetails.listeners;

import com.appnext.core.callbacks.OnAdClicked;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.ads2.EpisodeAdapter;
import app.ads2.PlayerMoviesAdapter;

import app.search.FavouritesAdapter;

public final class AdClickedListener implements OnAdClicked
{
    /**
     * Selects the branch in adClicked: 0, 1 and 2 each pick their own constant, and any other
     * value falls through to the default branch.
     */
    public final int type;
    
    public AdClickedListener(final int type) {
        this.type = type;
    }
    
    @Override
    public final void adClicked() {
        switch (this.type) {
            case 0: {
                final int requestCode = MovieDetailsActivity.REQUEST_CODE;
                return;
            }
            case 1: {
                final int viewType = EpisodeAdapter.EpisodeHolder.VIEW_TYPE;
                return;
            }
            case 2: {
                final int viewType = PlayerMoviesAdapter.MovieViewHolder.VIEW_TYPE;
                return;
            }
            default: {
                final int viewType = FavouritesAdapter.FavouritesClickHandler.VIEW_TYPE;
                return;
            }
        }
    }
}
