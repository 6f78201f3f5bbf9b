package app.genres;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Titles of one genre; the dependency graph injects its view model factory.
 */
public class GenresDetailFragment extends Fragment {
    public ViewModelProvider.Factory viewModelFactory;
}
