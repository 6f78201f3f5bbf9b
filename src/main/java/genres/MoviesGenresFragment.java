package genres;

/** Movies page of the browse screen's genre lists (ObserverDispatcher kind 3 fills its genre selector). */
public abstract class MoviesGenresFragment extends GenreListFragment {
}
