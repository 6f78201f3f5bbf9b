package app.genres;

/** Binds a paged list of the genres screen to its grid (fragment.adapter). */
public final class ShowTabsBinder {

    public final GenresFragment fragment;

    public ShowTabsBinder(GenresFragment fragment) {
        this.fragment = fragment;
    }
}
