/*
 * Gson model for a result object. getUrl exposes its "url" string, and the "result" field maps
 * string keys to further instances of the same type.
 */
package app.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class VideoSourceInfo {
    @SerializedName("result")
    @Expose
    private Map<String, VideoSourceInfo> result;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("dimension")
    @Expose
    private String dimension;
    @SerializedName("size")
    @Expose
    private String size;

    public final String getUrl() {
        return url;
    }

}
