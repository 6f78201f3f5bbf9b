package model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model that maps the JSON keys id, clickThroughUrl and link onto private fields.
 * clickThroughUrl and link have getters and setters, while id has no accessor and is only filled
 * by deserialization.
 */
public final class LinkInfo {


    @SerializedName("id")
    private int id ;
    @SerializedName("clickThroughUrl")
    private String clickThroughUrl ;
    @SerializedName("link")
    private String link ;

    public final String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public final void setClickThroughUrl(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }

    public final String getLink() {
        return link;
    }

    public final void setLink(String link) {
        this.link = link;
    }
}
