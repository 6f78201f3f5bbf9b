/*
 * Keeps each kind of Session2 data in its own RowTable over the given database. Movies are keyed
 * by getId(), downloads by their id field, and played episodes by their id in "history". The link
 * info always sits under key 1. Writes go through put and delete, and reads go through exists, get
 * or observeAll on the same four tables, so a value is read back only from the table it was
 * written to.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.telsavo.data.local.RowTable;

import java.util.List;

import app.media.DownloadItem;
import media.AnimeModel;
import media.MediaItem2;
import model.LinkInfo;

/** Hand-written in place of room-compiler's output: rows are stored as JSON (see RowTable). */
public final class Session2_Impl implements Session2 {
    private final RowTable movies;
    private final RowTable downloads;
    private final RowTable linkInfo;
    private final RowTable history;

    public Session2_Impl(RoomDatabase db) {
        movies = new RowTable(db, "favorite_movies");
        downloads = new RowTable(db, "downloads");
        linkInfo = new RowTable(db, "link_info");
        history = new RowTable(db, "history");
    }

    @Override
    public void insert(MediaItem2 movie) {
        movies.put(movie.getId(), movie);
    }

    @Override
    public void delete(MediaItem2 movie) {
        movies.delete(movie.getId());
    }

    @Override
    public boolean isFavorite(int id) {
        return movies.exists(id);
    }

    /**
     * Checks the same favourite-movies table as isFavorite, so a movie is in the watchlist exactly
     * when it is a favourite, and delete removes it from both.
     */
    @Override
    public boolean isInWatchlist(int id) {
        return movies.exists(id);
    }

    @Override
    public LiveData<List<MediaItem2>> getFavoriteMovies() {
        return movies.observeAll(MediaItem2.class);
    }

    @Override
    public void clearFavoriteMovies() {
        movies.clear();
    }

    @Override
    public void save(DownloadItem download) {
        downloads.put(download.id, download);
    }

    /**
     * The key is fixed at 1, so every save targets the same row, and getLinkInfo reads that same
     * key.
     */
    @Override
    public void save(LinkInfo info) {
        linkInfo.put(1, info);
    }

    @Override
    public LinkInfo getLinkInfo() {
        return linkInfo.get(1, LinkInfo.class);
    }

    @Override
    public void insert(AnimeModel played) {
        history.put(played.id, played);
    }
}
