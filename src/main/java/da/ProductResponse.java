/*
 * Carries the signed-in user's account fields and four lists of titles as Gson reads them from the
 * API. The list getters map to keys by code, not by their names: getMediaList gives movies,
 * getMedias series, getItems animes and getMovies streaming. getFavourites joins the four lists
 * into one.
 */
package da;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import media.MediaItem2;

/**
 * Signed-in user's account and subscription (API model); premuim 1 = subscribed. Also the body
 * of the online favourites lists, one per My list tab, under the names the tabs read them by.
 */
public class ProductResponse {
    @SerializedName("id") public Integer id;
    @SerializedName("name") private String name;
    @SerializedName("email") private String email;
    @SerializedName("avatar") private String avatar;
    @SerializedName("default_avatar") private String defaultAvatar;
    @SerializedName("email_verified_at") private String emailVerifiedAt;
    @SerializedName("access_token") public String token;
    /**
     * Stays 0 when the response has no premuim key; getPremium and getSubscribed both return this
     * one field.
     */
    @SerializedName("premuim") private Integer premium = 0;
    @SerializedName("pack_name") private String packName;
    @SerializedName("expired_in") private String expiredIn;
    @SerializedName("payment_method") private String paymentMethod;
    @SerializedName("provider") private String provider;
    @SerializedName("status") private Integer status;
    @SerializedName("movies") private List<MediaItem2> movies;
    @SerializedName("series") private List<MediaItem2> series;
    @SerializedName("animes") private List<MediaItem2> animes;
    @SerializedName("streaming") private List<MediaItem2> streaming;

    public Integer getId() { return id; }
    /**
     * Replaces the id read from the response; id and token can also be reached directly as public
     * fields.
     */
    public void setUserId(Integer v) { id = v; }
    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getAvatar() { return avatar; }
    public String getDefaultAvatar() { return defaultAvatar; }
    public String getEmailVerifiedAt() { return emailVerifiedAt; }
    public String getToken() { return token; }
    public String getAccessToken() { return token; }
    public Integer getPremium() { return premium; }
    public Integer getSubscribed() { return premium; }
    public String getPackName() { return packName; }
    public String getExpiredIn() { return expiredIn; }
    public String getExpirationDate() { return expiredIn; }
    public String getPaymentMethod() { return paymentMethod; }
    public String getProvider() { return provider; }
    public Integer getStatus() { return status; }
    public List<MediaItem2> getMediaList() { return movies; }
    public List<MediaItem2> getMedias() { return series; }
    public List<MediaItem2> getItems() { return animes; }
    public List<MediaItem2> getMovies() { return streaming; }

    /** The titles of all four lists. */
    public List<MediaItem2> getFavourites() {
        // A fresh list, so adding to or removing from it leaves the four fields unchanged.
        List<MediaItem2> all = new java.util.ArrayList<>();
        // Null lists are skipped and duplicates kept, in the order movies, series, animes,
        // streaming; for example movies of 2, series null, animes of 1 and streaming empty give 3
        // titles, movies first.
        for (List<MediaItem2> list : java.util.Arrays.asList(movies, series, animes, streaming)) {
            if (list != null) all.addAll(list);
        }
        return all;
    }
}
