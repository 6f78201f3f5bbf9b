/*
 * Builds the genres screen: a four-column grid fed by GenresViewModel, a sort spinner and a genre
 * picker. onCreateView wires the controls to listener objects that hold this fragment and reach
 * back into its public binding, viewModel, adapter and sortOptions. SortSpinnerListener and
 * GenreSpinnerListener swap which LiveData feeds the adapter. onDestroyView detaches the grid
 * adapter and drops the binding.
 */
package app.genres;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import bindings.GenresBinding;

import com.appodeal.ads.c6_2;
import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.GenresViewModel;

import app.home.MultiActionClickListener;

import java.util.ArrayList;
import java.util.Locale;

import app.observers.SwitchingObserver;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;
import config.AdConfigHolder;

public class GenresFragment extends Fragment implements Injectable {

    public GenresBinding binding;
    public ViewModelProvider.Factory viewModelFactory;
    public AdConfigHolder adConfigHolder;
    public GenresViewModel viewModel;
    public ItemOpener adapter;
    public ArrayList sortOptions;
    public static final int DEFAULT_POSITION = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (GenresBinding) DataBindingUtil.inflate(inflater,
                R.layout.layout_genres,
                container,
                false, null);
        // viewModelFactory must be set before the view is created, because the provider builds the
        // view model with it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(GenresViewModel.class);
        adapter = new ItemOpener(requireActivity());

        // The five labels follow the order SortSpinnerListener expects, from position 0 (all
        // genres) to 4 (by views). Reordering them changes which list each label loads.
        sortOptions = new ArrayList();
        sortOptions.add(getString(R.string.all_genres));
        sortOptions.add(getString(R.string.latest_added));
        sortOptions.add(getString(R.string.by_rating));
        sortOptions.add(getString(R.string.by_year));
        sortOptions.add(getString(R.string.by_views));


        binding.filterButton.setOnClickListener(new MultiActionClickListener(this, 1));

        binding.loadingView.setVisibility(View.GONE);

        binding.sortSpinner.setItem(sortOptions);
        binding.sortSpinner.setSelection(DEFAULT_POSITION);
        binding.sortSpinner.setOnItemSelectedListener(new SortSpinnerListener(this));

        binding.genresButton.setOnClickListener(new c6_2(this, 4));

        // Genres are requested before observing. The observer is bound to the view lifecycle, so
        // it stops when the view is destroyed.
        viewModel.loadGenres();
        viewModel.genres.observe(getViewLifecycleOwner(), new SwitchingObserver(this, 4));

        // In right-to-left locales, both buttons flip direction and each takes its own background.
        if (ViewUtils.isRtl(Locale.getDefault())) {
            binding.genresButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.genresButton.setBackgroundResource((R.drawable.bg_episodes_rtl));
            binding.filterButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.filterButton.setBackgroundResource((R.drawable.bg_episodes));

        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 4));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(requireActivity(), 0)));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the recycler release it. The binding is null from here until
        // the next onCreateView, so code that reads it in between fails.
        binding.recyclerView.setAdapter(null);
        binding.adContainer.removeAllViews();
        binding.genresSpinner.setSelection(-1);
        binding = null;
    }
}
