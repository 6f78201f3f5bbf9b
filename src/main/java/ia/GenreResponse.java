/*
 * Gson model of the genre list response; both getters return the same list, which is null when the
 * field is absent.
 */
package ia;

import com.google.gson.annotations.SerializedName;

import genres.Genre;

import java.util.List;

/** Genres list (API model). */
public class GenreResponse {
    @SerializedName("genres") private List<Genre> genres;

    public List<Genre> getGenres() { return genres; }
    public List<Genre> getItems() { return genres; }
}
