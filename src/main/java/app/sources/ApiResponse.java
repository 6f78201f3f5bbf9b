/*
 * Gson model of a JSON reply with a status code, a message, a map of sources keyed by string, a
 * list of qualities and a server time. Only the map is read, through getResult.
 */
package app.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class ApiResponse {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("msg")
    private String message;
    @Expose
    @SerializedName("result")
    private Map<String, VideoSourceInfo> result;
    @Expose
    @SerializedName("qualities")
    private List<VideoSourceInfo> qualities;
    @Expose
    @SerializedName("server_time")
    private String serverTime;

    public final Map<String, VideoSourceInfo> getResult() {
        return this.result;
    }
}
