package subtitles;

import com.google.gson.annotations.SerializedName;

/** Subtitle language offered as the default (API model); shown and stored by its name. */
public class SubtitleLanguage {
    @SerializedName("name") private String name;

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
