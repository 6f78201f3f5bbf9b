/*
 * Gson fills each field from the JSON key named in its SerializedName, and the getters read the
 * fields back, some of them under two getter names.
 */
package upcoming;

import com.google.gson.annotations.SerializedName;

/** Upcoming title (API model). */
public class Upcoming {
    /**
     * A key missing from the JSON leaves its field null, and the getters then return null.
     */
    @SerializedName("title") private String title;
    @SerializedName("overview") private String overview;
    @SerializedName("release_date") private String releaseDate;
    @SerializedName("poster_path") private String posterPath;
    @SerializedName("image_url") private String imageUrl;
    @SerializedName("trailer_url") private String trailerUrl;
    @SerializedName("trailer_id") private String trailerId;

    public String getTitle() { return title; }
    /**
     * Returns the same value as getTitle; getText and getUrl likewise repeat overview and
     * trailerUrl.
     */
    public String getName() { return title; }
    public String getOverview() { return overview; }
    public String getText() { return overview; }
    public String getReleaseDate() { return releaseDate; }
    public String getPosterPath() { return posterPath; }
    public String getImageUrl() { return imageUrl; }
    public String getTrailerUrl() { return trailerUrl; }
    public String getUrl() { return trailerUrl; }
    public String getTrailerId() { return trailerId; }
}
