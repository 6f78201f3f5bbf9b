package profiles;

import com.google.gson.annotations.SerializedName;

/** A viewer profile of the signed-in account (API model). */
public class Profile {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
