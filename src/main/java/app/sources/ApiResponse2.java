/*
 * Gson model of a JSON reply whose fields bind by their serialized names; of these, only the
 * nested result object is read out, through getResult.
 */
package app.sources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ApiResponse2 {
    @SerializedName("poster")
    @Expose
    private String poster;
    @SerializedName("result")
    @Expose
    private VideoSourceInfo result;
    @SerializedName("sources")
    @Expose
    private List<Object> sources = null;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("server_time")
    @Expose
    private String serverTime;

    /**
     * Returns null when the reply had no "result" key, because Gson leaves absent fields unset.
     */
    public final VideoSourceInfo getResult() {
        return result;
    }
}
