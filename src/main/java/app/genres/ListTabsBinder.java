package app.genres;

/** Binds a paged list of the genres screen to its grid (fragment.adapter). */
public final class ListTabsBinder {

    public final GenresFragment fragment;

    public ListTabsBinder(GenresFragment fragment) {
        this.fragment = fragment;
    }
}
