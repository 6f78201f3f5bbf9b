package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import da.ProductResponse;

/**
 * Login token store: keeps the signed-in user's access token and id in the shared preferences.
 */
public class CommentConfig {

    public static final String TOKEN = "access_token";
    public static final String USER_ID = "user_id";
    public static final String USER = "user";

    public final SharedPreferences preferences;

    public CommentConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The stored login token; its fields are null when nobody is signed in. */
    public Token getToken() {
        return new Token(preferences.getString(TOKEN, null), preferences.getString(USER_ID, null));
    }

    public Token get() {
        return getToken();
    }

    public Token current() {
        return getToken();
    }

    public Token getAuthData() {
        return getToken();
    }

    public Token getAuthInfo() {
        return getToken();
    }

    public Token getConfig() {
        return getToken();
    }

    public Token getUserSettings() {
        return getToken();
    }

    /** The signed-in user's account, or an empty one when nobody is signed in. */
    public ProductResponse getUser() {
        String json = preferences.getString(USER, null);
        ProductResponse user = json == null ? null : new Gson().fromJson(json, ProductResponse.class);
        return user == null ? new ProductResponse() : user;
    }

    public void saveToken(String accessToken) {
        preferences.edit().putString(TOKEN, accessToken).apply();
    }

    public void saveToken(String accessToken, String userId) {
        preferences.edit().putString(TOKEN, accessToken).putString(USER_ID, userId).apply();
    }

    /** Signs out: drops the token and the stored user. */
    public void clear() {
        preferences.edit().remove(TOKEN).remove(USER_ID).remove(USER).apply();
    }

    public void clearData() {
        clear();
    }

    public void clearCache() {
        clear();
    }

    public void reset() {
        clear();
    }

    /** Access token and user id of the signed-in user. */
    public static final class Token {
        public final String accessToken;
        public final String token;
        public final String userId;

        public Token(String accessToken, String userId) {
            this.accessToken = accessToken;
            this.token = accessToken;
            this.userId = userId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getToken() {
            return accessToken;
        }

        public String getUserId() {
            return userId;
        }
    }
}
