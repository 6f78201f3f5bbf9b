/*
 * Plain holder of a stored favourite anime row; the constructor sets its four public fields in
 * declaration order.
 */
package models;

/** Favourite anime record (stored row). */
public class AnimeItem {
    public String id;
    public String tmdbId;
    public String posterPath;
    public String name;

    public AnimeItem(String id, String tmdbId, String posterPath, String name) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    /**
     * Returns the same name field as getName, so both getters read one value.
     */
    public String getTitle() { return name; }
    public String getPosterPath() { return posterPath; }
}
