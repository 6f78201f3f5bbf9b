/*
 * Declares the favourite-animes store. isFavorite forwards to hasAnime and saveAnime to add, so an
 * implementation supplies only add, remove, deleteAnime, hasAnime, getFavoriteAnimes and clear.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import java.util.List;

import models.AnimeItem;

/**
 * Favourite animes.
 */
@Dao
public interface CacheStore {
    void add(AnimeItem anime);

    void remove(AnimeItem anime);

    void deleteAnime(AnimeItem anime);

    boolean hasAnime(int id);

    default boolean isFavorite(int id) {
        return hasAnime(id);
    }

    LiveData<List<AnimeItem>> getFavoriteAnimes();

    default void saveAnime(AnimeItem anime) {
        add(anime);
    }

    void clear();
}
