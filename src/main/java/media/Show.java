/*
 * Plain holder of a stored favourite live-channel row; the constructor sets all six public fields,
 * and getters exist only for id, name and poster path.
 */
package media;

/** Favourite streaming (live channel) record (stored row). */
public class Show {
    public String id;
    public String tmdbId;
    public String posterPath;
    public String name;
    public String backdropPath;
    public String link;

    /**
     * Arguments fill the fields in declaration order (tmdbId second, link last), so swapping two
     * String arguments compiles but stores wrong values.
     */
    public Show(String id, String tmdbId, String posterPath, String name, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
        this.backdropPath = backdropPath;
        this.link = link;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getPosterPath() { return posterPath; }
}
