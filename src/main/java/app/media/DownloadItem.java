/*
 * Holds one stored download: the five identity fields come from the constructor, and the rest are
 * filled in afterwards, either directly or through the setters.
 */
package app.media;

/** Stored download record: what was downloaded, from which link. */
public class DownloadItem {
    public String id;
    public String tmdbId;
    public String posterPath;
    public String title;
    public String link;
    public String status;
    public String genre;
    public int premium;
    public String overview;
    public String releaseDate;
    public String trailerUrl;
    public String imdbId;
    public int embed;

    /**
     * Only id, tmdbId, posterPath, title and link are set here. Status, genre, premium and the
     * detail fields stay null or 0 until something assigns them.
     */
    public DownloadItem(String id, String tmdbId, String posterPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
    }

    public String getTitle() { return title; }
    /**
     * Returns the same field as getPosterPath, so both names always agree.
     */
    public String getPoster() { return posterPath; }
    public String getPosterPath() { return posterPath; }
    public void setOverview(String v) { overview = v; }
    public void setReleaseDate(String v) { releaseDate = v; }
    public void setTrailerUrl(String v) { trailerUrl = v; }
    public void setImdbId(String v) { imdbId = v; }
    public void setEmbed(int v) { embed = v; }
}
