package genres;

import androidx.fragment.app.Fragment;

import bindings.GenresBinding;

/** A genre list page of the browse screen (layout_genres); its filter button is clicked from the list (ClickDispatcher kind 4). */
public abstract class GenreListFragment extends Fragment {
    public GenresBinding binding;
}
