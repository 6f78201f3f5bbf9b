/*
 * Shows the genres as a grid of cards. When the view is created, it copies the injected
 * DataManager into repository and asks the genres view model to load. A kind-2 DispatchingObserver
 * then receives this fragment with each genres update and fills the grid through adapter. Tearing
 * down the view detaches the adapter and drops the binding.
 */
package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.GenresViewModel;

import javax.inject.Inject;

import app.databinding.FavouriteMoviesBinding;
import app.listeners.DispatchingObserver;
import app.presenter.DataManager;

/** The genres as a grid of cards; a card opens the titles of its genre. */
public class MoviesFragment extends Fragment implements Injectable {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public DataManager dataManager;
    /** The data manager under the name the genres observer reads it by. */
    public DataManager repository;
    public FavouriteMoviesBinding binding;
    /**
     * Created once per fragment, so it outlives each view and is attached to each new one.
     */
    public final MovieAdapter adapter = new MovieAdapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_movies, container, false);
        // Copied after injection, since the observer reads the repository field and not
        // dataManager.
        repository = dataManager;
        // The provider is scoped to this fragment, so the same view model and its loaded genres
        // survive a view being recreated.
        GenresViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        viewModel.loadGenres();
        // Registered on the view lifecycle, so updates stop when this view is destroyed and a new
        // view registers its own observer.
        viewModel.genres.observe(getViewLifecycleOwner(), new DispatchingObserver(this, 2));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the long-lived adapter drop its link to the destroyed RecyclerView.
        binding.recyclerView.setAdapter(null);
        binding = null;
    }
}
