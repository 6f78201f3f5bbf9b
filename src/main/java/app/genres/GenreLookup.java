package app.genres;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

import com.telsavo.ui.viewmodels.MoviesListViewModel;

/** Maps a list key to its paged list: kind 2 gives an episode list, other kinds a media list. */
public final class GenreLookup implements Function1<String, LiveData<Object>> {
    public final MoviesListViewModel viewModel;
    public final int kind;

    public GenreLookup(MoviesListViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<Object> invoke(String key) {
        return (LiveData) (kind == 2 ? viewModel.episodeList(key) : viewModel.pagedList(key));
    }
}
