/*
 * Holds one comment as Gson reads it from JSON. Each field takes the key named in its
 * SerializedName, and Expose keeps it when Gson honours that annotation. There are only getters,
 * so values come solely from deserialization.
 */
package app.comments.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CommentItem {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_image")
    @Expose
    private String userImage;

    public final String getComment() {
        return comment;
    }

    public final Integer getId() {
        return id;
    }

    public final String getTime() {
        return time;
    }

    /**
     * This is boxed, so it is null when user_id is absent, and unboxing it then throws.
     */
    public final Integer getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUserImage() {
        return userImage;
    }

}
