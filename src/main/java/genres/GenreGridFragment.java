package genres;

import browser.BrowserListAdapter;

/** Grid page of a genre's titles (ObserverDispatcher kind 5 fills its grid). */
public abstract class GenreGridFragment extends GenreListFragment {
    public BrowserListAdapter<?> adapter;
}
