/*
 * Shows the user's favourite movies in a two-column grid. Each time the screen is created, resumed
 * or refreshed, it chooses between a list backed by the account and one kept locally. Dependencies
 * are injected before onCreateView, which builds the binding, both view models and the adapters,
 * then starts observing. refresh and onResume run the observation again and notify the movie
 * adapter. The observers given this fragment deliver the data.
 */
package app.favourites;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import app.databinding.FavouriteMoviesBinding;
import app.genres.ForwardingObserver;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import config.AdConfigHolder;
import app.settings.AuthState;
import app.ui.listeners.ActivityUpdateObserver;

public class FavouriteMoviesFragment2 extends Fragment implements Injectable, Refreshable {

    @Inject
    public ProductFetcher preferences;
    @Inject
    public DataManager repository;
    @Inject
    public AdConfigHolder sessionProvider;
    @Inject
    public AuthState authState;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel loginViewModel;
    /**
     * Built in onCreateView and passed this fragment as its Refreshable listener; refresh and
     * onResume notify it after observing again.
     */
    public MovieGridAdapter movieAdapter;
    public FavouriteMoviesBinding binding;
    public StreamingDetailViewModel detailViewModel;
    public ShowListAdapter showAdapter;

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void refresh() {
        observeFavourites();
        movieAdapter.notifyDataSetChanged();
    }

    // Logged-in users with online favourites read them from the account, others from local storage.
    public final void observeFavourites() {
        // Online favourites need both the setting equal to 1 and a non-null access token. A
        // logged-out user falls back to local favourites even when the setting is on.
        if (sessionProvider.getSettings().getFavoritesOnline() == 1 && authState.getAuth().getAccessToken() != null) {
            loginViewModel.fetchFavourites();
            // Observers are bound to the view lifecycle owner, so they stop receiving updates once
            // the view is destroyed. onCreateView, onResume and refresh each call this method.
            loginViewModel.favourites.observe(getViewLifecycleOwner(), new ActivityUpdateObserver(this, 6));
        } else {
            detailViewModel.favourites.observe(getViewLifecycleOwner(), new ForwardingObserver(this, 6));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false, null);
        detailViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        showAdapter = new ShowListAdapter(repository, sessionProvider);
        movieAdapter = new MovieGridAdapter(repository, sessionProvider, this, preferences);

        observeFavourites();
        // The grid has two columns and a spacing decoration of 1 dp, converted to pixels for the
        // current display.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(requireActivity(), 1)));
        binding.recyclerView.setHasFixedSize(true);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and dropping the binding lets the destroyed view hierarchy be
        // freed while the fragment object lives on.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onResume() {
        super.onResume();
        observeFavourites();
        movieAdapter.notifyDataSetChanged();
    }
}
