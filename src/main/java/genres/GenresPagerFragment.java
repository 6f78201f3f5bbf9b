package genres;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Pager of the genre lists; the dependency graph injects its view model factory.
 */
public class GenresPagerFragment extends Fragment {
    public ViewModelProvider.Factory viewModelFactory;
}
