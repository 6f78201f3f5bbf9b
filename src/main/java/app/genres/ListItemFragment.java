package app.genres;

/** Owner of a paged list of the genres screen; ForwardingObserver hands the list to fragment.adapter. */
public final class ListItemFragment {

    public final GenresFragment fragment;

    public ListItemFragment(GenresFragment fragment) {
        this.fragment = fragment;
    }
}
