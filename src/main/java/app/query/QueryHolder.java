package app.query;

import androidx.fragment.app.Fragment;

import app.presenter.DataManager;
import config.AdConfigHolder;

/**
 * Base of the query screens: the data manager and settings the dependency graph injects.
 */
public class QueryHolder extends Fragment {
    public DataManager dataManager;
    public AdConfigHolder sessionManager;
}
