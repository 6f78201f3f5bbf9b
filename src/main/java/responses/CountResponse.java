package responses;

import com.google.gson.annotations.SerializedName;

/** A count answered by the API (how many items a list holds). */
public class CountResponse {
    @SerializedName("count") private Integer count;

    public Integer getCount() { return count; }
}
