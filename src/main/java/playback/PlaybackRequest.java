package playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * What the player is asked to play (intent extra "easyplex_media_key"): the stream URL, the
 * title's ids and labels and its place in its serie, built from 28 positional values in the order
 * of the fields below. Callers pass these as text or numbers; each is read as its field's type
 * (text that is no number reads as null / 0). The last three are (header, userAgent, retryCount
 * or drmUuid) for a link with request headers, or (hls, drmUuid, drmLicenseUri) when the first of
 * them is the HLS flag (a number); a link's (quality, language, serverId), a number first and last, sets
 * none of them. mediaSource is the player's.
 */
public final class PlaybackRequest implements Parcelable {
    public static final Creator<PlaybackRequest> CREATOR = new Creator<PlaybackRequest>() {
        @Override
        public PlaybackRequest createFromParcel(Parcel in) {
            return new PlaybackRequest(in.readArray(PlaybackRequest.class.getClassLoader()));
        }

        @Override
        public PlaybackRequest[] newArray(int size) {
            return new PlaybackRequest[size];
        }
    };

    private final Object[] values;
    public final String contentId;
    public final String overview;
    public final String subtitleLabel;
    public final String playerSource;
    public final String title;
    public final String url;
    public final String mediaId;
    public final String subtitleUri;
    public final Integer seasonId;
    public final String embedUrl;
    public final String episodeId;
    public final String seriesTitle;
    public final String episodeName;
    public final String seasonNumber;
    public final Integer episodeIndex;
    public final String currentEpisodeId;
    public final Integer premium;
    public final Integer level;
    public final String streamId;
    public final String nextTitle;
    public final int playCount;
    public final int introEnd;
    public final String mediaType;
    public final String server;
    public final float rating;
    public String header;
    public String userAgent;
    public int retryCount;
    public int hls;
    public String drmUuid;
    public String drmLicenseUri;
    public final String posterPath;
    public transient MediaSource mediaSource;

    private PlaybackRequest(Object[] v) {
        values = v;
        contentId = text(v[0]);
        overview = text(v[1]);
        subtitleLabel = text(v[2]);
        playerSource = text(v[3]);
        title = text(v[4]);
        url = text(v[5]);
        mediaId = text(v[6]);
        subtitleUri = text(v[7]);
        seasonId = number(v[8]);
        embedUrl = text(v[9]);
        episodeId = text(v[10]);
        seriesTitle = text(v[11]);
        episodeName = text(v[12]);
        seasonNumber = text(v[13]);
        episodeIndex = number(v[14]);
        currentEpisodeId = text(v[15]);
        premium = number(v[16]);
        level = number(v[17]);
        streamId = text(v[18]);
        nextTitle = text(v[19]);
        playCount = count(v[20]);
        introEnd = count(v[21]);
        mediaType = text(v[22]);
        server = text(v[23]);
        rating = decimal(v[24]);
        posterPath = mediaId;
        if (v[25] instanceof Number && v[27] instanceof Number) {
            // a link's quality, language and server id: no request values
        } else if (v[25] instanceof Number) {
            hls = count(v[25]);
            drmUuid = text(v[26]);
            drmLicenseUri = text(v[27]);
        } else {
            header = text(v[25]);
            userAgent = text(v[26]);
            if (v[27] instanceof Number) {
                retryCount = count(v[27]);
            } else if (v[27] instanceof Boolean) {
                hls = (Boolean) v[27] ? 1 : 0; // the player's HLS flag, passed on by its link list
            } else {
                drmUuid = text(v[27]);
            }
        }
    }

    /** The 28 values, in field order (contentId … rating, then the three link values). */
    public static PlaybackRequest create(Object... values) {
        return new PlaybackRequest(values);
    }

    public static PlaybackRequest of(Object... values) {
        return new PlaybackRequest(values);
    }

    public String getUrl() {
        return url;
    }

    public String getStreamUrl() {
        return url;
    }

    private static String text(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    private static Integer number(Object v) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? null : Integer.valueOf(v.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int count(Object v) {
        Integer n = number(v);
        return n == null ? 0 : n;
    }

    private static float decimal(Object v) {
        if (v instanceof Number) {
            return ((Number) v).floatValue();
        }
        try {
            return v == null ? 0f : Float.parseFloat(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(values);
    }
}
