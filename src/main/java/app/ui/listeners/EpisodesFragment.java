/*
 * Shows a series' episodes one season at a time: it reads the series from the fragment arguments,
 * fills a season spinner, and on each selection builds a StreamingSourceAdapter for that season.
 * The selected season id goes into the view model's seasonId LiveData, and a switchMap over it
 * with SeasonEpisodesLoader feeds LiveDataObserver3, which gets this fragment so it can reach the
 * current episodesAdapter. The collaborator fields are read in onCreateView and in the selection
 * callback, so they must be set before the view is created. onDestroyView detaches the adapter and
 * drops the binding.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telsavo.R;
import com.telsavo.di.Injectable;
import com.telsavo.ui.viewmodels.AnimeViewModel;

import java.util.Iterator;
import java.util.List;

import app.databinding.SpinnerListBinding;
import app.presenter.DataManager;
import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;
import genres.Genre;
import loaders.SeasonEpisodesLoader;
import media.MediaItem2;
import seasons.SeasonGroup;

public class EpisodesFragment extends Fragment implements Injectable {

    /**
     * Read in onCreateView to create the AnimeViewModel, so it must be assigned before the view is
     * created.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public AnimeViewModel viewModel;

    /**
     * Despite the name, it ends up holding the last genre's name (see the genre loop) and is
     * handed to every new adapter; the selection callback's local seasonId shadows it.
     */
    public String seasonId;

    public SpinnerListBinding binding;

    public StreamingSourceAdapter episodesAdapter;

    public SharedPreferences preferences;

    public AuthState settings;

    public CommentConfig userSettings;

    public AdConfigHolder adsConfig;
    public DataManager apiService;

    @Override
    public View onCreateView(LayoutInflater inflater,
                      ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_episodes_fragment, container, false, null);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // Keeps up to four off-screen episode rows cached so they can be shown again without
        // rebinding.
        binding.recyclerView.setItemViewCacheSize(4);

        // requireArguments throws if the fragment has no arguments at all; the series is expected
        // under the key "serieDetail".
        MediaItem2 serieDetail = requireArguments().getParcelable("serieDetail");

        // Each iteration overwrites seasonId, so genres [Action, Drama] leave it as "Drama", and
        // with no genres it stays null.
        for (Genre g : serieDetail.getGenres()) {
            seasonId = g.getName();
        }
        // Without any seasons the spinner gets no items and no listener, so the list stays empty.
        if(serieDetail.getSeasons() != null && !serieDetail.getSeasons().isEmpty()) {
            // Drop the "Specials" season from the list
            List<SeasonGroup> seasonGroups = serieDetail.getSeasons();
            Iterator<SeasonGroup> iterator = seasonGroups.iterator();
            while (iterator.hasNext()) {
                SeasonGroup seasonGroup = iterator.next();
                // Removing through the iterator avoids a ConcurrentModificationException; the
                // match is exact and case-sensitive.
                if (seasonGroup.getName().equals("Specials")) {
                    iterator.remove();
                }
            }
            binding.planetsSpinner.setItem(serieDetail.getSeasons());

            binding.planetsSpinner.setSelection(0);
            binding.planetsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    SeasonGroup seasonGroup = (SeasonGroup) parent.getItemAtPosition(position);
                    String seasonId = String.valueOf(seasonGroup.getId());
                    String seasonName = seasonGroup.getName();
                    String seasonNumber = seasonGroup.getSeasonNumber();
                    // Setting this LiveData value is what makes the switchMap below load this
                    // season's episodes.
                    viewModel.seasonId.setValue(seasonId);
                    // A new adapter is built on each selection from the season number, id and name
                    // plus the series metadata; the second-to-last argument is the genre-derived
                    // field, not the local seasonId.
                    episodesAdapter = new StreamingSourceAdapter(serieDetail.getId(), seasonNumber, seasonId, seasonName, preferences, settings, adsConfig, apiService, serieDetail.getName(), serieDetail.getPoster(), userSettings, requireActivity(), serieDetail.getBackdrop(), serieDetail, EpisodesFragment.this.seasonId, serieDetail.getExternalId());
                    // The observer is tied to the view lifecycle, and LiveDataObserver3 receives
                    // this fragment with kind 0.
                    androidx.lifecycle.Transformations.switchMap(viewModel.seasonId,
                            new SeasonEpisodesLoader(viewModel, 0))
                            .observe(getViewLifecycleOwner(), new LiveDataObserver3(EpisodesFragment.this, 0));

                    // The RecyclerView switches to the new adapter only after the observer has
                    // been attached.
                    binding.recyclerView.setAdapter(episodesAdapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the RecyclerView release its row views before the binding is
        // dropped.
        binding.recyclerView.setAdapter(null);
        binding.container.removeAllViews();

        // The fragment can outlive its view, so the binding is cleared; any later access to
        // binding would throw.
        binding = null;
    }


}
