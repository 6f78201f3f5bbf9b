package browse;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.search.DiscoverAdapter;
import genres.GenreSource;
import kotlin.jvm.functions.Function1;
import media.MediaItem2;

/** The picked genre id's titles, page by page with the row's paging config (discover genre dialog). */
public final class GenreQueryFunction implements Function1<String, LiveData<PagedList<MediaItem2>>> {
    public final DiscoverAdapter.DiscoverViewHolder holder;

    public GenreQueryFunction(DiscoverAdapter.DiscoverViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public LiveData<PagedList<MediaItem2>> invoke(String genreId) {
        return new LivePagedListBuilder<>(new GenreSource(genreId, holder.outer.navigator.preferences), holder.cardInsets).build();
    }
}
