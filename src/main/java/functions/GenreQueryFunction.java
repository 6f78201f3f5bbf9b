/*
 * Maps a genre id to the paged channel list that the streaming genres view model returns for a key
 * built from that id.
 */
package functions;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.telsavo.ui.viewmodels.StreamingGenresViewModel;

import kotlin.jvm.functions.Function1;
import media.MediaItem2;

/** Kind 1: the picked genre id's paged channels, from the streaming genres view model. */
public final class GenreQueryFunction implements Function1<String, LiveData<PagedList<MediaItem2>>> {
    public final StreamingGenresViewModel viewModel;
    public final int kind;

    public GenreQueryFunction(StreamingGenresViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<PagedList<MediaItem2>> invoke(String genreId) {
        // Example: genre id "7" becomes the key "genre_7_streaming"; a null id gives
        // "genre_null_streaming".
        return viewModel.pagedList("genre_" + genreId + "_streaming");
    }
}
