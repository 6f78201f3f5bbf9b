package ia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import media.MediaItem2;
import series.Episode;

/** One page of media (items) or of episodes (episodes) from the API. */
public class PageResult {
    @SerializedName("items") private List<MediaItem2> items;
    @SerializedName("episodes") private List<Episode> episodes;

    public List<MediaItem2> items() { return items; }
    public List<Episode> episodes() { return episodes; }
}
