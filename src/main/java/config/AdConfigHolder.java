package config;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Holds the app settings fetched from the backend at start-up and keeps a local copy of them in the
 * shared preferences, so the last known settings are there before the next fetch.
 */
public class AdConfigHolder {

    public static final String KEY = "app_settings";

    public final SharedPreferences preferences;
    private final Gson gson = new Gson();
    private SplashConfig settings;

    public AdConfigHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The current settings; empty settings until the first fetch was saved. */
    public SplashConfig getSettings() {
        if (settings == null) {
            String json = preferences.getString(KEY, null);
            settings = json == null ? null : gson.fromJson(json, SplashConfig.class);
            if (settings == null) {
                settings = new SplashConfig();
            }
        }
        return settings;
    }

    public SplashConfig getConfig() {
        return getSettings();
    }

    public SplashConfig getCurrent() {
        return getSettings();
    }

    public SplashConfig current() {
        return getSettings();
    }

    public SplashConfig getAdsSettings() {
        return getSettings();
    }

    public SplashConfig get() {
        return getSettings();
    }

    public SplashConfig getPreferences() {
        return getSettings();
    }

    /** Forgets the stored settings (sign-out); they are fetched again at the next start. */
    public void clear() {
        settings = null;
        preferences.edit().remove(KEY).apply();
    }

    /** Stores the settings fetched from the backend. */
    public void saveConfig(SplashConfig config) {
        settings = config;
        preferences.edit().putString(KEY, gson.toJson(config)).apply();
    }
}
