package search;

import app.search.FavouritesAdapter;

/** Link-result callback of a favourites row (RewardedAdClickListener2 kind 6); handler is the row it plays through. */
public class SearchResultCallback {
    public final FavouritesAdapter.FavouritesClickHandler handler;

    public SearchResultCallback(FavouritesAdapter.FavouritesClickHandler handler) {
        this.handler = handler;
    }
}
