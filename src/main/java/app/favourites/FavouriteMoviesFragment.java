/*
 * Shows favourite movies in a four-column grid. getMovies loads the signed-in user when account
 * favourites are enabled and an access token is stored, and otherwise observes the local movie
 * list. The movie list view model is scoped to the hosting activity, so other fragments of that
 * activity share it and it outlives this fragment. The login view model is scoped to this
 * fragment. getMovies runs on view creation, on each resume and on refresh, always while the view
 * exists.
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
import app.observers.SwitchingObserver;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import config.AdConfigHolder;
import app.settings.AuthState;
import app.ui.listeners.LiveDataObserver3;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MoviesListViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FavouriteMoviesFragment extends Fragment implements Injectable, Refreshable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AuthState sessionStore;
    public FavouriteMovieListAdapter adapter;
    public MoviesListViewModel moviesViewModel;

    public LoginViewModel loginViewModel;
    public FavouriteMoviesBinding binding;
    @Inject
    public AdConfigHolder appPreferences;
    @Inject
    public ProductFetcher movieRepository;
    @Inject
    public DataManager serieRepository;

    public void getMovies() {
        // Signed-in users load their list from the account, everyone else from the local list.
        if (appPreferences.getSettings().getLoginFavourites() == 1 && sessionStore.getAuth().getAccessToken() != null) {
            loginViewModel.loadUser();

            // Each call adds another observer to user, bound to the current view lifecycle.
            loginViewModel.user.observe(getViewLifecycleOwner(), new SwitchingObserver(this, 7));

        } else {

            // This branch reads movieList; the series and anime pages read their own lists from
            // the same view model class.
            moviesViewModel.movieList.observe(getViewLifecycleOwner(), new LiveDataObserver3(this, 4));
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

        // Activity scope here, unlike the series and anime pages, which scope this view model to
        // themselves.
        moviesViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MoviesListViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // Unlike the anime page, this adapter is not given the fragment as its listener.
        adapter = new FavouriteMovieListAdapter(serieRepository, appPreferences, movieRepository, sessionStore);
        getMovies();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        int spacing = ViewUtils.getSpacing(requireActivity(), 0);
        // The first decoration argument is 1 here and 3 on the series and anime pages; the spacing
        // comes from the view utilities.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, spacing));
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
        // Only re-registers the data observer; unlike the anime page, it does not call
        // notifyDataSetChanged.
        getMovies();

    }

	@Override
	public void refresh() {
		getMovies();
	}

}
