package seasons;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import series.Episode;

/**
 * Season of a serie or an anime (API model), with its episodes.
 */
public class SeasonGroup {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("season_number") private String seasonNumber;
    @SerializedName("serie_id") private String serieId;
    @SerializedName("slug") private String slug;
    @SerializedName("episodes") private List<Episode> episodes;

    public String getId() { return id; }
    public String getSeasonId() { return id; }
    public String getName() { return name; }
    public String getSeasonName() { return name; }
    /** The season's title in a player key, "S0" + title: its number (SourceClickListener). */
    public String getTitle() { return seasonNumber; }
    public String getSeasonNumber() { return seasonNumber; }
    public String getNumber() { return seasonNumber; }
    public String getSeriesId() { return serieId; }
    public String getSlug() { return slug; }
    public List<Episode> getEpisodes() { return episodes; }
    public List<Episode> getServerGroups() { return episodes; }
    public List<Episode> getGroups() { return episodes; }
    public List<Episode> getServers() { return episodes; }

    /** The season spinners show the season's name. */
    @Override
    public String toString() { return name; }
}
