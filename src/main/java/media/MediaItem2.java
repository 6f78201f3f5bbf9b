/*
 * Holds one media item, a movie, serie or anime, as Gson reads it from JSON, with each JSON key
 * mapped to a field by @SerializedName. The item can cross a Parcel, but only id, featuredId,
 * title, posterPath, type and genre are written and read back. Every other field comes back null,
 * 0 or 0.0f. Most getters are plain reads, and many are aliases: several names return the same
 * field, so a change to one field reaches all of them.
 */
package media;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.episode.Episode2;
import credits.Caster;
import genres.Genre;
import seasons.SeasonGroup;
import subtitles.EpisodeItem;

public final class MediaItem2 implements android.os.Parcelable {
    @SuppressWarnings("unused")
    public static final android.os.Parcelable.Creator<MediaItem2> CREATOR = new android.os.Parcelable.Creator() {
        @Override
        public final Object createFromParcel(android.os.Parcel source) {
            return new MediaItem2(source);
        }
        @Override
        public final Object[] newArray(int size) {
            return new MediaItem2[size];
        }
    };
    @SerializedName("id")
    @Expose
    private Integer id;

    @SuppressWarnings("unused")
    @SerializedName("custom")
    @Expose
    private Integer customValue;

    /**
     * Filled from the JSON key spelled premuim, which must match exactly; as an int it reads 0
     * when the key is absent, and getPremium and several alias getters return it.
     */
    @SuppressWarnings("unused")
    @SerializedName("premuim")
    @Expose
    private int premium;

    @SuppressWarnings("unused")
    @SerializedName("featured_id")
    @Expose
    private Integer featuredId;

    @SuppressWarnings("unused")
    @SerializedName("vote_average")
    @Expose
    private float voteAverage;

    @SuppressWarnings("unused")
    @SerializedName("release_date")
    @Expose
    private String releaseDate;

    @SuppressWarnings("unused")
    @SerializedName("genre")
    @Expose
    private String genre;

    @SuppressWarnings("unused")
    @SerializedName("title")
    @Expose
    private String title;

    @SuppressWarnings("unused")
    @SerializedName("type")
    @Expose
    private String type;

    @SuppressWarnings("unused")
    @SerializedName("quality")
    @Expose
    private String quality;

    @SuppressWarnings("unused")
    @SerializedName("custom_link")
    @Expose
    private String customLink;

    @SuppressWarnings("unused")
    @SerializedName("miniposter")
    @Expose
    private String miniposter;

    @SuppressWarnings("unused")
    @SerializedName("enable_miniposter")
    @Expose
    private int enableMiniposter;

    @SerializedName("poster_path")
    @Expose
    private String posterPath;

    @SerializedName("name") private String name;
    @SerializedName("original_name") private String originalName;
    @SerializedName("tmdb_id") private String tmdbId;
    @SerializedName("imdb_id") private String imdbId;
    @SerializedName("overview") private String overview;
    @SerializedName("backdrop_path") private String backdropPath;
    @SerializedName("trailer_url") private String trailerUrl;
    @SerializedName("trailer_id") private String trailerId;
    @SerializedName("year") private String year;
    @SerializedName("label") private String label;
    @SerializedName("sub_label") private String subLabel;
    @SerializedName("new_episodes") private int newEpisodes;
    @SerializedName("featured") private int featured;
    @SerializedName("runtime") private int runtime;
    @SerializedName("views") private String views;
    @SerializedName("downloads") private List<Episode2> downloads;
    @SerializedName("play_count") private int playCount;
    @SerializedName("intro_end") private int introEnd;
    @SerializedName("access_type") private int accessType;
    @SerializedName("source_type") private int sourceType;
    @SerializedName("language") private String language;
    @SerializedName("subtitle_language") private String subtitleLanguage;
    @SerializedName("extra_info") private String extraInfo;
    @SerializedName("external_id") private String externalId;
    @SerializedName("slug") private String slug;
    @SerializedName("server") private String server;
    @SerializedName("referrer") private String referrer;
    @SerializedName("stream_referer") private String streamReferer;
    @SerializedName("cookie") private String cookie;
    @SerializedName("genres") private List<Genre> genres;
    @SerializedName("casts") private List<Caster> casts;
    @SerializedName("seasons") private List<SeasonGroup> seasons;
    @SerializedName("videos") private List<Episode2> videos;
    @SerializedName("subtitles") private List<EpisodeItem> subtitles;
    @SerializedName("episode_count") private int episodeCount;
    @SerializedName("season") private String season;
    @SerializedName("episode") private String episode;
    @SerializedName("source") private String source;
    @SerializedName("quality_selection") private int qualitySelection;

    /**
     * Gson can build instances through this no-argument constructor; every field starts null, 0 or
     * 0.0f.
     */
    public MediaItem2() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A presence byte of 0 means no
     * int follows and the boxed field stays null, while any other byte means an int follows.
     * Changing one method without the other shifts every later read.
     */
    public MediaItem2(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }

        if (in.readByte() == 0) {
            this.featuredId = null;
        } else {
            this.featuredId = in.readInt();
        }

        this.title = in.readString();
        this.posterPath = in.readString();
        this.type = in.readString();
        this.genre = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }

        if (this.featuredId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.featuredId);
        }

        // writeString accepts null, so a null title or path comes back as null.
        dest.writeString(this.title);
        dest.writeString(this.posterPath);
        dest.writeString(this.type);
        dest.writeString(this.genre);
    }

    public Integer getFeaturedId() {
        return featuredId;
    }


    public String getGenre() {
        return genre;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @SuppressWarnings("unused")
    public String getQuality() {
        return quality;
    }

    @SuppressWarnings("unused")
    public String getCustomLink() {
        return customLink;
    }

    @SuppressWarnings("unused")
    public String getMiniposter() {
        return miniposter;
    }

    @SuppressWarnings("unused")
    public int getEnableMiniposter() {
        return enableMiniposter;
    }

    public String getPosterPath() {
        return posterPath;
    }


    @SuppressWarnings("unused")
    public int getPremium() {
        return premium;
    }

    public String getReleaseDate() { return releaseDate; }

    public float getVoteAverage() { return voteAverage; }

    /**
     * Turns the boxed id into text: 42 becomes "42", and a missing id gives null rather than the
     * string "null".
     */
    public String getId() { return id == null ? null : String.valueOf(id); }
    public void setTmdbId(String v) { tmdbId = v; }
    /**
     * getPoster, getPosterUrl, getImagePath and getMediaPoster are aliases that return posterPath,
     * the same value as getPosterPath.
     */
    public String getPoster() { return posterPath; }
    public String getPosterUrl() { return posterPath; }
    public String getImagePath() { return posterPath; }
    public String getMediaPoster() { return posterPath; }
    public String getMediaTitle() { return title; }
    public float getRating() { return voteAverage; }
    public String getGenreName() { return genre; }
    public String getCategory() { return type; }
    /**
     * getStatus, getTier and the premium-named getters below all return the premium int.
     */
    public int getStatus() { return premium; }
    public int getTier() { return premium; }
    public int getPremiumStatus() { return premium; }
    public int getStreamingPremium() { return premium; }
    public int getPremiumFlag() { return premium; }
    /**
     * Returns release_date under an air-date name, so both names give the same string.
     */
    public String getFirstAirDate() { return releaseDate; }
    /** A serie's or anime's name; a movie, which has none, answers its title. */
    public String getName() { return name != null ? name : title; }
    /**
     * Unlike getName, returns only the name field, which is null when the JSON has no name.
     */
    public String getDisplayName() { return name; }
    public String getOriginalName() { return originalName; }
    public String getTmdbId() { return tmdbId; }
    public String getImdbId() { return imdbId; }
    /**
     * getOverview, getDescription, getSummary and getInfo all return the overview text.
     */
    public String getOverview() { return overview; }
    public String getDescription() { return overview; }
    public String getSummary() { return overview; }
    public String getInfo() { return overview; }
    public String getBackdropPath() { return backdropPath; }
    public String getBackdrop() { return backdropPath; }
    public String getMediaBackdrop() { return backdropPath; }
    /**
     * Five names return trailerUrl and two return trailerId; the URL and the id come from separate
     * JSON keys.
     */
    public String getTrailerUrl() { return trailerUrl; }
    public String getYoutubeTrailer() { return trailerUrl; }
    public String getTrailer() { return trailerUrl; }
    public String getPreviewPath() { return trailerUrl; }
    public String getPreviewUrl() { return trailerUrl; }
    public String getTrailerId() { return trailerId; }
    public String getPreviewId() { return trailerId; }
    public String getYear() { return year; }
    public String getReleaseYear() { return year; }
    public String getLabel() { return label; }
    public String getCaption() { return label; }
    public String getSubLabel() { return subLabel; }
    public String getSubtitle() { return subLabel; }
    /**
     * Six badge and flag getters all return the new_episodes int, which reads 0 when the key is
     * absent.
     */
    public int getNewFlag() { return newEpisodes; }
    public int getIsNew() { return newEpisodes; }
    public int getEpisodeBadge() { return newEpisodes; }
    public int getBadgeFlag() { return newEpisodes; }
    public int getMarkerFlag() { return newEpisodes; }
    public int getHighlightBadge() { return newEpisodes; }
    public int getFeatured() { return featured; }
    /**
     * getDuration and getRuntime both return runtime.
     */
    public int getDuration() { return runtime; }
    public String getViews() { return views; }
    public List<Episode2> getDownloads() { return downloads; }
    public int getPlayCount() { return playCount; }
    public int getIntroEnd() { return introEnd; }
    public int getAccessType() { return accessType; }
    public int getSourceType() { return sourceType; }
    public String getLanguage() { return language; }
    public String getSubtitleLanguage() { return subtitleLanguage; }
    public String getExtraInfo() { return extraInfo; }
    public String getExternalId() { return externalId; }
    public String getSlug() { return slug; }
    public String getServer() { return server; }
    public String getReferrer() { return referrer; }
    public String getStreamReferer() { return streamReferer; }
    public String getCookie() { return cookie; }
    public Integer getMediaType() { return premium; }
    /**
     * These lists are null when their key is missing from the JSON, and a Parcel round trip always
     * drops them, so callers that iterate them need a non-null list.
     */
    public List<Genre> getGenres() { return genres; }
    public List<Caster> getCast() { return casts; }
    public List<Caster> getCasts() { return casts; }
    public List<SeasonGroup> getSeasons() { return seasons; }
    public List<SeasonGroup> getSeasonGroups() { return seasons; }
    /**
     * Six names, from getVideos to getAltVideos, return the same videos list object.
     */
    public List<Episode2> getVideos() { return videos; }
    public List<Episode2> getStreamLinks() { return videos; }
    public List<Episode2> getStreams() { return videos; }
    public List<Episode2> getLinks() { return videos; }
    public List<Episode2> getSources() { return videos; }
    public List<Episode2> getAltVideos() { return videos; }
    /** The item's subtitles, the name the player's subtitle lookup calls. */
    public List<EpisodeItem> getEpisodes() { return subtitles; }
    public int getEpisodeCount() { return episodeCount; }
    /**
     * Returns the same vote average as getVoteAverage and getRating.
     */
    public float getRate() { return voteAverage; }
    public int getRuntime() { return runtime; }
    public String getSeason() { return season; }
    public String getEpisode() { return episode; }
    public String getSource() { return source; }
    public int getQualitySelection() { return qualitySelection; }
}
