/*
 * Wraps the media items that Gson reads from the results key.
 */
package responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import media.MediaItem2;

/** Search results (API model). */
public class SearchResponse {
    @SerializedName("results") private List<MediaItem2> results;

    /**
     * Null if the answer had no results key.
     */
    public List<MediaItem2> getResults() { return results; }
}
