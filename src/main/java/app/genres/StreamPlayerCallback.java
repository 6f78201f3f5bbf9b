package app.genres;

/** Owner of a paged list of the second genres screen; ForwardingObserver hands the list to fragment.adapter. */
public final class StreamPlayerCallback {

    public final GenresFragment2 fragment;

    public StreamPlayerCallback(GenresFragment2 fragment) {
        this.fragment = fragment;
    }
}
