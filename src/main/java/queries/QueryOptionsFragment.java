package queries;

import androidx.fragment.app.Fragment;

/**
 * Options of a query; nothing is injected into it.
 */
public class QueryOptionsFragment extends Fragment {
}
