package app.genres;

/** Owner of a paged list of the genres screen; ForwardingObserver hands the list to fragment.adapter. */
public final class EasyPlexClickListener2 {

    public final GenresFragment fragment;

    public EasyPlexClickListener2(GenresFragment fragment) {
        this.fragment = fragment;
    }
}
