/*
 * Backs the favourite-animes store with a RowTable named favorite_animes, keyed by each anime's
 * id. Writes, deletes and the presence check use only that id, and getFavoriteAnimes observes
 * every row read back as AnimeItem objects.
 */
package z9;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.telsavo.data.local.RowTable;

import java.util.List;

import models.AnimeItem;

/** Hand-written in place of room-compiler's output: rows are stored as JSON (see RowTable). */
public final class CacheStore_Impl implements CacheStore {
    private final RowTable animes;

    public CacheStore_Impl(RoomDatabase db) {
        animes = new RowTable(db, "favorite_animes");
    }

    @Override
    public void add(AnimeItem anime) {
        animes.put(anime.id, anime);
    }

    @Override
    public void remove(AnimeItem anime) {
        animes.delete(anime.id);
    }

    @Override
    public void deleteAnime(AnimeItem anime) {
        // Deletes by id exactly as remove does, so the two calls can be swapped freely.
        animes.delete(anime.id);
    }

    @Override
    public boolean hasAnime(int id) {
        return animes.exists(id);
    }

    @Override
    public LiveData<List<AnimeItem>> getFavoriteAnimes() {
        return animes.observeAll(AnimeItem.class);
    }

    @Override
    public void clear() {
        animes.clear();
    }
}
