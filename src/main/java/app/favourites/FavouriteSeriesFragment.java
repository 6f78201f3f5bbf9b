/*
 * Shows favourite series in a four-column grid, reusing the movies layout. getMovies loads the
 * signed-in user when account favourites are enabled and an access token is stored, and otherwise
 * observes the local series list. Each branch uses a different observer class, each given this
 * fragment. On every view creation the fragment builds two adapters, FavouriteSeriesListAdapter
 * and MovieListAdapter, and keeps them in fields that those observers can reach. getMovies runs on
 * view creation, resume and refresh.
 */
package app.favourites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.databinding.FavouriteMoviesBinding;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import config.AdConfigHolder;
import app.settings.AuthState;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MoviesListViewModel;

import app.ui.ObserverDispatcher;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FavouriteSeriesFragment extends Fragment implements Injectable, Refreshable {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ProductFetcher movieRepository;
    @Inject
    public DataManager serieRepository;
    public FavouriteMoviesBinding binding;
    @Inject
    public AdConfigHolder appPreferences;
    @Inject
    public AuthState sessionStore;
    public FavouriteSeriesListAdapter seriesAdapterHolder;
    public MoviesListViewModel moviesViewModel;
    public LoginViewModel loginViewModel;
    public MovieListAdapter listAdapter;

    public void getMovies() {
        // Signed-in users load their list from the account, everyone else from the local list.
        if (appPreferences.getSettings().getLoginFavourites() == 1 && sessionStore.getAuth().getAccessToken() != null) {
            loginViewModel.loadUser();

            // This is the ObserverDispatcher from app.ui.listeners, a different class from the
            // same-named one imported from app.ui and used in the local branch.
            loginViewModel.user.observe(getViewLifecycleOwner(), new app.ui.listeners.ObserverDispatcher(this, 6));

        } else {

            // Each call adds one more observer to seriesList for the current view lifecycle.
            moviesViewModel.seriesList.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false, null);
        // Both view models are scoped to this fragment, not shared with the activity.
        moviesViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        seriesAdapterHolder = new FavouriteSeriesListAdapter(serieRepository);
        // MovieListAdapter receives this fragment as its third argument, next to both
        // repositories.
        listAdapter = new MovieListAdapter(serieRepository, movieRepository, this);
        // The adapters must exist before this call, because the observers registered here may read
        // them from the fragment.
        getMovies();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        int spacing = ViewUtils.getSpacing(requireActivity(), 0);
        // The first decoration argument matches the anime page's 3; the spacing comes from the
        // view utilities.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, spacing));

        binding.recyclerView.setHasFixedSize(true);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach the adapter, then drop the binding so the old view can be released.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Like refresh, this only re-registers the observer, without notifying either adapter.
        getMovies();
    }

	@Override
	public void refresh() {
		getMovies();

	}
}
