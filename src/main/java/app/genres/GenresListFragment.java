package app.genres;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * List of the genres; the dependency graph injects its view model factory.
 */
public class GenresListFragment extends Fragment {
    public ViewModelProvider.Factory viewModelFactory;
}
