/*
 * Holds one played title as public fields with getters and setters. It crosses component
 * boundaries as a Parcelable by writing its whole state as one JSON string with Gson and reading
 * it back the same way. Several setters write the same field under different names, so callers may
 * use any of them. The constructor fills only the identity, image and link fields; everything else
 * starts at null or zero.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

import seasons.SeasonGroup;

/**
 * Watch-history record of a played title (stored row): what was played and where the player
 * stood (season, episode, server, source). premium is the content's premium flag, which the
 * player hands over as its selected-speed index.
 */
public class AnimeModel implements Parcelable {
    public String id;
    public String tmdbId;
    public String posterPath;
    public String title;
    public String backdrop;
    public String link;
    public String name;
    public String description;
    public String contentId;
    public String streamId;
    public String accountId;
    public String nextTitle;
    public String seriesSlug;
    public String sourceType;
    public String year;
    public String language;
    public String stillImage;
    public float rating;
    /**
     * premium is an Integer, so null stands for no value; getStatus turns null into 0.
     */
    public Integer premium;
    public int accessType;
    public int introEnd;
    public int playCount;
    public List<SeasonGroup> seasons;
    public int adapterPosition;
    public int position;
    public String airDate;
    public String category;
    public int currentEpisode;
    public String currentEpisodeId;
    public String currentEpisodeText;
    public String currentSeason;
    public String currentSeasonId;
    public String downloadStatus;
    public String episodeId;
    public int episodeIndex;
    public String episodeName;
    public String episodeNumber;
    public String episodeNumberText;
    public String episodeOrder;
    public String episodeTitle;
    public String host;
    public String lastSlug;
    public String mediaId;
    public String mediaType;
    public String playerSource;
    public String profileId;
    public String providerName;
    public String providerType;
    public String season;
    public int seasonIndex;
    public String seasonName;
    public String seasonNumber;
    public String serieId;
    public String serieName;
    public String server;
    public String serverIdText;
    public int serverIndex;
    public String showName;
    public String sourceId;
    public String streamKey;
    public String streamUrl;
    public int subtitleLanguage;
    public String userId;

    /**
     * Fields not passed here start as null, 0 or 0.0f until a setter or the JSON parse sets them.
     */
    public AnimeModel(String id, String tmdbId, String posterPath, String title, String backdrop, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.backdrop = backdrop;
        this.link = link;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getName() { return name; }
    public String getPoster() { return posterPath; }
    public String getPosterPath() { return posterPath; }
    public String getBackdrop() { return backdrop; }
    public String getSerieId() { return serieId; }
    /**
     * Parses the text number: "7" gives 7, null gives null, and text that is not a whole number
     * throws NumberFormatException.
     */
    public Integer getEpisodeNumber() { return episodeNumber == null ? null : Integer.valueOf(episodeNumber); }
    /**
     * Unboxes premium, giving 0 for null; a stored 2 gives 2.
     */
    public int getStatus() { return premium == null ? 0 : premium; }
    public List<SeasonGroup> getSeasons() { return seasons; }
    public void setId(String v) { id = v; }
    public void setTitle(String v) { title = v; }
    public void setName(String v) { name = v; }
    public void setDescription(String v) { description = v; }
    /**
     * setPoster, setPosterPath and setPosterUrl all write posterPath; setThumbnail and
     * setStillImage below both write stillImage.
     */
    public void setPoster(String v) { posterPath = v; }
    public void setPosterPath(String v) { posterPath = v; }
    public void setPosterUrl(String v) { posterPath = v; }
    public void setThumbnail(String v) { stillImage = v; }
    public void setStillImage(String v) { stillImage = v; }
    public void setContentId(String v) { contentId = v; }
    public void setStreamId(String v) { streamId = v; }
    public void setMediaId(String v) { mediaId = v; }
    public void setAccountId(String v) { accountId = v; }
    public void setNextTitle(String v) { nextTitle = v; }
    public void setSeriesSlug(String v) { seriesSlug = v; }
    public void setSourceType(String v) { sourceType = v; }
    public void setYear(String v) { year = v; }
    public void setLanguage(String v) { language = v; }
    public void setRating(float v) { rating = v; }
    /**
     * Both speed setters store into premium, so getStatus returns whichever value was set last.
     */
    public void setSelectedSpeed(Integer v) { premium = v; }
    public void setSelectedSpeedIndex(Integer v) { premium = v; }
    public void setAccessType(int v) { accessType = v; }
    public void setIntroEnd(int v) { introEnd = v; }
    public void setPlayCount(int v) { playCount = v; }

    public static final Creator<AnimeModel> CREATOR = new Creator<AnimeModel>() {
        @Override
        public AnimeModel createFromParcel(Parcel in) {
            // Reads the single string written by writeToParcel and rebuilds every field from it
            // with Gson; the count and order of parcel writes and reads must stay matched.
            return new Gson().fromJson(in.readString(), AnimeModel.class);
        }

        @Override
        public AnimeModel[] newArray(int size) {
            return new AnimeModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, since the whole payload is one string.
        return 0;
    }

    /** Travels as its JSON. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field, including the seasons list, is serialised into the JSON along with the
        // rest.
        dest.writeString(new Gson().toJson(this));
    }
}
