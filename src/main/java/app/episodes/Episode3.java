/*
 * A Gson model that is also Parcelable by round-tripping through JSON. writeToParcel stores the
 * whole object as one JSON string, and CREATOR parses that string back with a new Gson. The parcel
 * form therefore follows the @SerializedName keys, not field order. Most getters are plain reads,
 * many of them aliases of one field; getShowTmdbId, getNumber and getServer compute their result.
 * Only type and the two show ids can be changed after parsing, and those changes survive a parcel
 * trip because they are written into the JSON.
 */
package app.episodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.episode.Episode2;

/**
 * Row of the latest-episodes lists (API model): the episode, its serie or anime, and the link to
 * play it (link, server, headers, embed / resolve flags).
 */
public class Episode3 implements Parcelable {
    @SerializedName("id") private String id;
    /**
     * episodeId is boxed, so a missing key leaves it null, which getNumber and getServer handle
     * differently.
     */
    @SerializedName("episode_id") private Integer episodeId;
    @SerializedName("type") private String type;
    /**
     * When both ids are set, serie_tmdb wins in getShowTmdbId. When neither is set, that method
     * returns null.
     */
    @SerializedName("serie_tmdb") private Integer serieTmdb;
    @SerializedName("anime_tmdb") private Integer animeTmdb;
    @SerializedName("serie_id") private String serieId;
    @SerializedName("serie_name") private String serieName;
    @SerializedName("slug") private String slug;
    @SerializedName("season_number") private Integer seasonNumber;
    @SerializedName("season_id") private String seasonId;
    @SerializedName("episode_number") private int episodeNumber;
    @SerializedName("episode_order") private int episodeOrder;
    @SerializedName("episode_name") private String episodeName;
    @SerializedName("overview") private String overview;
    @SerializedName("air_date") private String airDate;
    @SerializedName("year") private String year;
    @SerializedName("rating") private float rating;
    @SerializedName("duration") private Integer duration;
    @SerializedName("runtime") private String runtime;
    @SerializedName("poster_path") private String posterPath;
    @SerializedName("backdrop_path") private String backdropPath;
    @SerializedName("still_path") private String stillPath;
    @SerializedName("media_type") private String mediaType;
    /**
     * This field is filled only from the JSON key spelled exactly as in the annotation.
     */
    @SerializedName("premuim") private Integer premium;
    @SerializedName("access_type") private int accessType;
    @SerializedName("enable_ads") private Integer enableAds;
    @SerializedName("enable_stream") private Integer enableStream;
    @SerializedName("has_recap") private Integer hasRecap;
    @SerializedName("skip_recap") private Integer skipRecap;
    @SerializedName("link") private String link;
    @SerializedName("page_link") private String pageLink;
    @SerializedName("server_id") private int serverId;
    /**
     * Unlike in Episode2, player_type and embed are strings here, so the two models' values cannot
     * be compared as ints.
     */
    @SerializedName("player_type") private String playerType;
    @SerializedName("embed") private String embed;
    @SerializedName("resolve_flag") private int resolveFlag;
    @SerializedName("source_type") private int sourceType;
    @SerializedName("source_kind") private int sourceKind;
    @SerializedName("stream_key") private String streamKey;
    @SerializedName("header") private String header;
    @SerializedName("referer") private String referer;
    @SerializedName("user_agent") private String userAgent;
    @SerializedName("origin") private String origin;
    @SerializedName("cookie") private String cookie;
    /**
     * These nested video rows are parsed with Episode2's own keys. getVideos and getStreams return
     * this same list, which is null when the key is missing.
     */
    @SerializedName("videos") private List<Episode2> videos;

    public String getId() { return id; }
    public Integer getEpisodeId() { return episodeId; }
    public String getType() { return type; }
    public void setType(String v) { type = v; }
    public void setSerieTmdbId(Integer v) { serieTmdb = v; }
    public void setAnimeTmdbId(Integer v) { animeTmdb = v; }
    /** The TMDB id of the episode's serie or anime (a push names the episode by it). */
    public Integer getShowTmdbId() { return serieTmdb != null ? serieTmdb : animeTmdb; }
    public String getSerieId() { return serieId; }
    public String getSeriesId() { return serieId; }
    public String getSerieName() { return serieName; }
    public String getShowTitle() { return serieName; }
    public String getSlug() { return slug; }
    public Integer getSeasonNumber() { return seasonNumber; }
    public Integer getSeason() { return seasonNumber; }
    public String getSeasonId() { return seasonId; }
    public int getEpisodeNumber() { return episodeNumber; }
    /** The episode's id, as the see-all row's anime play (links lookup, player) reads it. */
    public int getNumber() { return episodeId; }
    public int getEpisodeOrder() { return episodeOrder; }
    public String getEpisodeName() { return episodeName; }
    public String getTitle() { return episodeName; }
    public String getOverview() { return overview; }
    public String getAirDate() { return airDate; }
    public String getYear() { return year; }
    public float getRating() { return rating; }
    public Integer getDuration() { return duration; }
    public String getRuntime() { return runtime; }
    public String getPosterPath() { return posterPath; }
    public String getPoster() { return posterPath; }
    public String getBackdrop() { return backdropPath; }
    public String getStillImage() { return stillPath; }
    public String getThumbnail() { return stillPath; }
    public String getMediaType() { return mediaType; }
    public Integer getPremium() { return premium; }
    public int getAccessType() { return accessType; }
    public Integer getEnableAds() { return enableAds; }
    public Integer getEnableStream() { return enableStream; }
    public Integer getHasRecap() { return hasRecap; }
    public Integer getSkipRecap() { return skipRecap; }
    public String getLink() { return link; }
    public String getUrl() { return link; }
    public String getStreamUrl() { return link; }
    public String getPageLink() { return pageLink; }
    /** The episode's id, as the see-all row's serie play hands it to the player. */
    public String getServer() { return String.valueOf(episodeId); }
    public int getServerId() { return serverId; }
    public String getPlayerType() { return playerType; }
    public String getEmbed() { return embed; }
    public int getResolveFlag() { return resolveFlag; }
    public int getSourceType() { return sourceType; }
    public int getSourceKind() { return sourceKind; }
    public String getStreamKey() { return streamKey; }
    public String getHeader() { return header; }
    public String getReferer() { return referer; }
    public String getUserAgent() { return userAgent; }
    public String getOrigin() { return origin; }
    public String getCookie() { return cookie; }
    public List<Episode2> getVideos() { return videos; }
    public List<Episode2> getStreams() { return videos; }

    /**
     * Android rebuilds the object from a parcel only through a public static field with this exact
     * name.
     */
    public static final Creator<Episode3> CREATOR = new Creator<Episode3>() {
        @Override
        public Episode3 createFromParcel(Parcel in) {
            // This reads the single string written by writeToParcel. Gson skips null fields when
            // writing, so they come back as null, and missing ints as 0.
            return new Gson().fromJson(in.readString(), Episode3.class);
        }

        @Override
        public Episode3[] newArray(int size) {
            return new Episode3[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /** Travels as its JSON. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A fresh Gson is made on each call. The parcel carries only this one string, so any
        // further write here needs a matching read, in the same order, in createFromParcel.
        dest.writeString(new Gson().toJson(this));
    }
}
