/*
 * Shows the user's favourite anime in a four-column grid. getMovies chooses the source. With
 * account favourites enabled in settings and a stored access token, it loads the signed-in user
 * through LoginViewModel. Otherwise it observes the local anime list of MoviesListViewModel. Both
 * observers are tied to the view lifecycle owner, so getMovies may run only while a view exists.
 * It runs on view creation, on each resume and on refresh; after resume and refresh the fragment
 * also calls notifyDataSetChanged on its adapter.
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
import app.database.FavouriteListUpdateObserver;
import app.databinding.FavouriteMoviesBinding;
import app.listeners.DispatchingObserver;
import app.presenter.ItemRepository;
import app.presenter.ProductFetcher;
import config.AdConfigHolder;
import app.settings.AuthState;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MoviesListViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class FavouriteAnimeFragment extends Fragment implements Injectable, Refreshable {

    public static final int DEFAULT_INDEX = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public FavouriteMoviesBinding binding;
    @Inject
    public AdConfigHolder appPreferences;
    public MoviesListViewModel moviesViewModel;
    @Inject
    public AuthState sessionStore;
    public LoginViewModel loginViewModel;
    public FavouriteAnimeListAdapter adapter;
    @Inject
    public ProductFetcher movieRepository;
    @Inject
    public ItemRepository animeRepository;


    public void getMovies() {
        // Signed-in users load their list from the account, everyone else from the local list.
        if (appPreferences.getSettings().getLoginFavourites() == 1 && sessionStore.getAuth().getAccessToken() != null) {
            loginViewModel.loadUser();

            // Each call attaches another observer to the same LiveData, and each one stays until
            // the view lifecycle ends.
            loginViewModel.user.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 5));

        } else {
            AnimeListAdapter movieListAdapter = new AnimeListAdapter(animeRepository);
            // A fresh AnimeListAdapter is built on every local-branch call and handed, with this
            // fragment, to the update observer.
            moviesViewModel.animeList.observe(getViewLifecycleOwner(), new FavouriteListUpdateObserver(2, this, movieListAdapter));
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

        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with the sibling pages.
        moviesViewModel = new ViewModelProvider(this, viewModelFactory).get(MoviesListViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The adapter gets this fragment as its Refreshable. It must exist before onResume or
        // refresh call notifyDataSetChanged on it.
        adapter = new FavouriteAnimeListAdapter(animeRepository, movieRepository, this);
        getMovies();
        // Four columns per row; the decoration below adds the spacing taken from the view
        // utilities.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        int spacing = ViewUtils.getSpacing(requireActivity(), 0);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, spacing));
        binding.recyclerView.setHasFixedSize(true);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach the adapter before dropping the binding, so the RecyclerView does not hold it
        // beyond this view.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        getMovies();
        // Runs after getMovies has re-registered its observer, redrawing whatever the adapter
        // currently holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        getMovies();
        adapter.notifyDataSetChanged();
    }


}
