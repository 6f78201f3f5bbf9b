package subtitles;

import com.google.gson.annotations.SerializedName;

/** Subtitle of a movie or an episode (API model); type 1 is a zip. */
public class EpisodeItem {
    @SerializedName("name") private String name;
    @SerializedName("language") private String language;
    @SerializedName("url") private String url;
    @SerializedName("format") private String format;
    @SerializedName("type") private int type;

    public String getName() { return name; }
    public String getLanguage() { return language; }
    public String getUrl() { return url; }
    public String getFormat() { return format; }
    public String getSubtitleFormat() { return format; }
    public int getType() { return type; }
}
