/*
 * Maps the JSON keys in its @SerializedName tags onto private fields and exposes them through
 * getters, several of which return the same field. Only the content id can be passed to the
 * constructor. Setters cover content id, position, duration, index, user id and user agent. Id,
 * user key, device, names, status and type have no setter here, so only deserialisation fills
 * them.
 */
package media;

import com.google.gson.annotations.SerializedName;

/**
 * Resume record (API model and stored row): how far a user played a title on a device.
 * Callers read the same values under several names: position (downloaded, progress), duration
 * (total), content id (media, item, episode id).
 */
public class DownloadState {
    @SerializedName("id") private String id;
    @SerializedName("content_id") private String contentId;
    @SerializedName("position") private Integer position;
    @SerializedName("duration") private Integer duration;
    /**
     * index is a primitive int, so a missing "index" key leaves 0; no getter reads it back.
     */
    @SerializedName("index") private int index;
    @SerializedName("user_id") private Integer userId;
    @SerializedName("user_key") private String userKey;
    @SerializedName("device_id") private String deviceId;
    @SerializedName("user_agent") private String userAgent;
    @SerializedName("media_name") private String mediaName;
    @SerializedName("name") private String name;
    @SerializedName("status") private String status;
    @SerializedName("type") private String type;

    public DownloadState(String contentId) {
        this.contentId = contentId;
    }

    public String getId() { return id; }
    public String getContentId() { return contentId; }
    public String getMediaId() { return contentId; }
    public String getItemId() { return contentId; }
    public String getEpisodeId() { return contentId; }
    /**
     * Parses contentId: "42" gives 42, null gives null, and a non-numeric id throws
     * NumberFormatException.
     */
    public Integer getMovieId() { return contentId == null ? null : Integer.valueOf(contentId); }
    public Integer getPosition() { return position; }
    public Integer getDownloaded() { return position; }
    public Integer getDownloadedBytes() { return position; }
    public Integer getProgress() { return position; }
    public Integer getDuration() { return duration; }
    public Integer getTotal() { return duration; }
    public Integer getTotalBytes() { return duration; }
    public Integer getUserId() { return userId; }
    public String getUserKey() { return userKey; }
    public String getOwner() { return userKey; }
    public String getDeviceId() { return deviceId; }
    public String getUserAgent() { return userAgent; }
    public String getMediaName() { return mediaName; }
    public String getName() { return name; }
    public String getStatus() { return status; }
    public String getType() { return type; }
    public void setContentId(String v) { contentId = v; }
    /**
     * setPosition takes an int, so after this call position is never null. A record from JSON
     * without "position" keeps null, and its getters then return null; duration behaves the same
     * way.
     */
    public void setPosition(int v) { position = v; }
    public void setDuration(int v) { duration = v; }
    public void setIndex(int v) { index = v; }
    public void setUserId(Integer v) { userId = v; }
    public void setUserAgent(String v) { userAgent = v; }
}
