/*
 * Holds one episode as Gson fills it from JSON by the @SerializedName keys, along with its video
 * links and subtitle entries. Many getters are aliases that return the same field under other
 * names, so callers written against different names read one value; for example getStillPath,
 * getPosterUrl, getPoster, getImage and getBackdropUrl all return still_path. Setters exist only
 * for the rating and the language, so only those two values can be changed after parsing.
 */
package series;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.episode.Episode2;
import subtitles.EpisodeItem;

/**
 * Episode of a season (API model), with its videos (servers) and subtitles.
 */
public class Episode {
    @SerializedName("id") private Integer id;
    @SerializedName("name") private String name;
    @SerializedName("episode_number") private Integer episodeNumber;
    @SerializedName("still_path") private String stillPath;
    @SerializedName("overview") private String overview;
    /**
     * The vote average is kept as text, not a number, and getRating and setRating read and replace
     * this same field.
     */
    @SerializedName("vote_average") private String voteAverage;
    @SerializedName("vote_count") private String voteCount;
    @SerializedName("air_date") private String airDate;
    @SerializedName("has_recap") private Integer hasRecap;
    @SerializedName("recap_start_in") private Integer recapStartIn;
    @SerializedName("duration") private Integer duration;
    /**
     * This field is a primitive, so an episode whose JSON has no index reads as 0. The boxed
     * Integer fields read as null instead and must be null-checked before unboxing.
     */
    @SerializedName("index") private int index;
    @SerializedName("language") private String language;
    @SerializedName("season_number") private String seasonNumber;
    @SerializedName("size") private Integer size;
    @SerializedName("extra_type") private String extraType;
    @SerializedName("extra_key") private String extraKey;
    @SerializedName("extra_value") private String extraValue;
    @SerializedName("tv_show_id") private Integer tvShowId;
    @SerializedName("season_id") private String seasonId;
    @SerializedName("tmdb_id") private Integer tmdbId;
    /**
     * Both lists are null, not empty, when the JSON leaves them out. Every list getter below
     * returns the field itself, so a change made through one getter shows through all the others.
     */
    @SerializedName("videos") private List<Episode2> videos;
    @SerializedName("subtitles") private List<EpisodeItem> subtitles;

    public Integer getId() { return id; }
    public Integer getEpisodeId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return name; }
    public Integer getEpisodeNumber() { return episodeNumber; }
    public Integer getNumber() { return episodeNumber; }
    public String getStillPath() { return stillPath; }
    public String getPosterUrl() { return stillPath; }
    public String getPoster() { return stillPath; }
    public String getImage() { return stillPath; }
    public String getBackdropUrl() { return stillPath; }
    public String getOverview() { return overview; }
    /** What the player plays the next episode with in the request's slot 11, read back for the next-episode lookup: the season id. */
    public String getDescription() { return seasonId; }
    public String getVoteAverage() { return voteAverage; }
    public String getRating() { return voteAverage; }
    public void setRating(String v) { voteAverage = v; }
    public String getVoteCount() { return voteCount; }
    public String getAirDate() { return airDate; }
    public Integer getHasRecap() { return hasRecap; }
    public Integer getRecapStartIn() { return recapStartIn; }
    public Integer getDuration() { return duration; }
    public Integer getRuntime() { return duration; }
    public int getIndex() { return index; }
    public String getLanguage() { return language; }
    public void setLanguage(String v) { language = v; }
    /**
     * This returns the season number, the same value as getSeasonNumber.
     */
    public String getEmbedUrl() { return seasonNumber; }
    public String getSeasonNumber() { return seasonNumber; }
    public Integer getSize() { return size; }
    public String getExtraType() { return extraType; }
    public String getExtraKey() { return extraKey; }
    public String getExtraValue() { return extraValue; }
    public Integer getTvShowId() { return tvShowId; }
    public String getSeasonId() { return seasonId; }
    public Integer getTmdbId() { return tmdbId; }
    public List<Episode2> getVideos() { return videos; }
    public List<Episode2> getLinks() { return videos; }
    public List<Episode2> getServers() { return videos; }
    public List<Episode2> getSources() { return videos; }
    public List<Episode2> getStreams() { return videos; }
    public List<Episode2> getServerLinks() { return videos; }
    public List<Episode2> getVariants() { return videos; }
    public List<Episode2> getItems() { return videos; }
    public List<EpisodeItem> getEpisodeItems() { return subtitles; }
}
