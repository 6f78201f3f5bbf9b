package genres;

/** Series page of the browse screen's genre lists (ObserverDispatcher kind 4 fills its genre selector). */
public abstract class SeriesGenresFragment extends GenreListFragment {
}
