package app.settings;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import config.CommentConfig;
import da.ProductResponse;

/**
 * Signed-in user state: the user's account as last fetched from the backend, kept in the shared
 * preferences beside the login token of {@link CommentConfig}.
 */
public class AuthState {

    public final SharedPreferences preferences;
    /** Editor of the stored state (the selected profile: profile_id, profile_name, profile_avatar). */
    public final SharedPreferences.Editor editor;
    private final CommentConfig tokens;
    private ProductResponse user;
    /** Id of the signed-in user, null when signed out. */
    public String userId;

    public AuthState(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
        this.tokens = new CommentConfig(preferences);
        refreshState();
    }

    /** Re-reads the stored user. */
    public void refreshState() {
        String json = preferences.getString(CommentConfig.USER, null);
        user = json == null ? null : new Gson().fromJson(json, ProductResponse.class);
        userId = tokens.getToken().userId;
    }

    public void checkAuth() {
        refreshState();
    }

    public void refresh() {
        refreshState();
    }

    public void track() {
        refreshState();
    }

    public void prepare() {
        refreshState();
    }

    /** The signed-in user; a guest's has no id, token or name. */
    public ProductResponse getUser() {
        return getUserInfo();
    }

    public ProductResponse getUserInfo() {
        return user == null ? new ProductResponse() : user;
    }

    public ProductResponse getUserSession() {
        return getUserInfo();
    }

    /** The signed-in user; a guest is user 0, by whom the player keys its saved positions. */
    public ProductResponse getCurrentUser() {
        ProductResponse current = getUserInfo();
        if (user == null) {
            current.setUserId(0);
        }
        return current;
    }

    /** The sign-in session; its user is null for a guest. */
    public Session getSession() {
        return new Session();
    }

    /** The selected viewer profile (this state: its userId and profile id). */
    public AuthState getProfile() {
        return this;
    }

    /** Id of the selected viewer profile, or null. */
    public Integer getProfileId() {
        return preferences.contains("profile_id") ? preferences.getInt("profile_id", 0) : null;
    }

    public Session get() {
        return getSession();
    }

    public CommentConfig.Token getAuth() {
        return tokens.getToken();
    }

    public CommentConfig.Token getAuthData() {
        return tokens.getToken();
    }

    public String getToken() {
        return tokens.getToken().accessToken;
    }

    /**
     * Stores the signed-in user with its premium flag ("premuim", as Settings writes it), and the
     * access token the account carries; an account fetched without one keeps the stored token.
     */
    public void saveUser(ProductResponse account) {
        if (account.token != null) {
            tokens.saveToken(account.token, account.id == null ? null : String.valueOf(account.id));
        } else {
            account.token = getToken();
        }
        preferences.edit().putString(CommentConfig.USER, new Gson().toJson(account))
                .putInt("premuim", account.getPremium() != null && account.getPremium() == 1 ? 1 : 0).apply();
        refreshState();
    }

    public void clear() {
        tokens.clear();
        preferences.edit().remove("premuim").apply();
        refreshState();
    }

    /** The signed-in user and token as the session holds them. */
    public final class Session {
        public final String userId = AuthState.this.userId;

        /** The signed-in user, or null for a guest. */
        public ProductResponse getUser() {
            return user;
        }

        public String getToken() {
            return AuthState.this.getToken();
        }
    }
}
