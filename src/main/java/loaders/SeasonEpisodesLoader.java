/*
 * For each season id passed in, builds a new LiveData of paged episodes backed by a
 * PagedByStringSourceFactory keyed by that id and the view model's settings manager.
 */
package loaders;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.telsavo.ui.viewmodels.AnimeViewModel;

import app.paging.PagedByStringSourceFactory;
import kotlin.jvm.functions.Function1;
import series.Episode;

/** Maps the selected season id of an anime or serie screen to that season's paged episodes. */
public final class SeasonEpisodesLoader implements Function1<String, LiveData<PagedList<Episode>>> {
    public final AnimeViewModel viewModel;
    public final int kind;

    public SeasonEpisodesLoader(AnimeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<Episode>> invoke(String seasonId) {
        // Pages hold 12 items with placeholders off, so the list holds only loaded rows and grows
        // as pages arrive.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();
        return new LivePagedListBuilder<>(new PagedByStringSourceFactory(seasonId, viewModel.settingsManager), config).build();
    }
}
