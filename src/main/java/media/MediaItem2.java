package media;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable model filled by Gson through the exposed fields; it carries only a subset of those
 * fields across a parcel.
 */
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

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, featuredId, title,
     * posterPath, type, genre. Any change must be made on both sides or later reads shift.
     */
    public MediaItem2(Parcel in) {
        // A zero marker byte means the boxed value was null, so no int follows it in the parcel.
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

        // Only these four strings travel through the parcel; every other field comes back as null
        // or zero after unparceling.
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
        // Writes a presence byte before each nullable Integer so null can be told apart from any
        // int value.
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

}
