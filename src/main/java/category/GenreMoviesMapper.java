/*
 * Paging switch function: given a genre id, it builds a LiveData of paged titles using the adapter
 * host's repository and preferences and the adapter's paging config.
 */
package category;

import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.paging.PagedByKeySourceFactory;
import kotlin.jvm.functions.Function1;
import media.MediaItem2;

/** Maps the genre id set on the category adapter's query to that genre's paged titles. */
public final class GenreMoviesMapper implements Function1<String, LiveData<PagedList<MediaItem2>>> {
    public final CategoryAdapter adapter;

    public GenreMoviesMapper(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public LiveData<PagedList<MediaItem2>> invoke(String genreId) {
        // Each call creates a fresh source factory keyed by a prefixed id, so genre id 28 becomes
        // key "genre_28", and a new LiveData.
        return new LivePagedListBuilder<>(new PagedByKeySourceFactory("genre_" + genreId, adapter.host.repository,
                adapter.host.preferences), adapter.config).build();
    }
}
