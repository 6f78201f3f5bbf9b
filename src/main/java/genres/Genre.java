package genres;

import com.google.gson.annotations.SerializedName;

/** Genre (API model). */
public class Genre {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("image") private String image;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getTitle() { return name; }
    public String getImage() { return image; }
    public String getImageUrl() { return image; }

    /** The name, as the genre pickers show it. */
    @Override
    public String toString() { return name; }
}
