/*
 * Declares the data access for favourite movies, downloads, played episodes and one link-info
 * record. The default methods update, saveMovie, addDownload and insert(DownloadItem) store
 * nothing themselves and forward to insert(MediaItem2) or save(DownloadItem).
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import app.media.DownloadItem;
import media.AnimeModel;
import media.MediaItem2;
import model.LinkInfo;

/**
 * Favourite movies (watchlist), stored downloads, played episodes and the app's link info.
 */
@Dao
public interface Session2 {
    void insert(MediaItem2 movie);

    void delete(MediaItem2 movie);

    default void update(MediaItem2 movie) {
        insert(movie);
    }

    default void saveMovie(MediaItem2 movie) {
        insert(movie);
    }

    /**
     * isFavorite and isInWatchlist are separate calls, but Session2_Impl answers both from the
     * same movie table.
     */
    boolean isFavorite(int id);

    boolean isInWatchlist(int id);

    LiveData<List<MediaItem2>> getFavoriteMovies();

    void clearFavoriteMovies();

    void save(DownloadItem download);

    void save(LinkInfo linkInfo);

    LinkInfo getLinkInfo();

    default void addDownload(DownloadItem download) {
        save(download);
    }

    default void insert(DownloadItem download) {
        save(download);
    }

    void insert(AnimeModel played);
}
