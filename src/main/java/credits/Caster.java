/*
 * Holds one cast member as Gson reads it from the API and exposes its fields through getters. It
 * crosses a Parcel as a single JSON string: writeToParcel writes it and CREATOR parses it back.
 * Both sides use the same annotated key names, so every field comes back in the new object.
 */
package credits;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/** Cast member (API model). */
public class Caster implements Parcelable {
    @SerializedName("id") private String id;
    @SerializedName("name") private String name;
    @SerializedName("profile_path") private String profilePath;
    @SerializedName("bio") private String biography;
    @SerializedName("gender") private String gender;
    @SerializedName("type") private int type;
    @SerializedName("views") private String views;
    @SerializedName("instagram") private String instagram;
    @SerializedName("facebook") private String facebook;
    @SerializedName("twitter") private String twitter;
    @SerializedName("known_for_department") private String department;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getProfilePath() { return profilePath; }
    /**
     * Returns the same profile path as getProfilePath; getInstagramUsername, getFacebookUrl and
     * getFacebookId likewise return the raw instagram or facebook string.
     */
    public String getImagePath() { return profilePath; }
    public String getBio() { return biography; }
    public String getGender() { return gender; }
    public int getType() { return type; }
    public String getViews() { return views; }
    public String getInstagram() { return instagram; }
    public String getInstagramUsername() { return instagram; }
    public String getFacebookUrl() { return facebook; }
    public String getFacebookId() { return facebook; }
    public String getTwitterId() { return twitter; }
    public String getDepartment() { return department; }

    public static final Creator<Caster> CREATOR = new Creator<Caster>() {
        @Override
        public Caster createFromParcel(Parcel in) {
            // Parses the single string written by writeToParcel back into a new Caster.
            return new Gson().fromJson(in.readString(), Caster.class);
        }

        @Override
        public Caster[] newArray(int size) {
            return new Caster[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /** Travels as its JSON. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips the static CREATOR, so the string holds only the instance fields, with null
        // ones left out.
        dest.writeString(new Gson().toJson(this));
    }
}
