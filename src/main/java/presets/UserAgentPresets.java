/*
 * Holds a fixed pair of named user agent strings and a factory for the downloader's preference
 * store.
 */
package presets;

import android.content.Context;

import app.prefs.PreferenceStore;

/** The download user agents offered by default, and the downloader's settings store. */
public final class UserAgentPresets {

    /** A named user agent string. */
    public static final class Preset {
        public final String name;
        public final String userAgent;

        public Preset(String name, String userAgent) {
            this.name = name;
            this.userAgent = userAgent;
        }
    }

    /**
     * Android comes first, then Desktop. The array is public and mutable, so any caller can
     * replace its entries.
     */
    public static final Preset[] presets = {
            new Preset("Android", "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0 Mobile Safari/537.36"),
            new Preset("Desktop", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0 Safari/537.36"),
    };

    /**
     * Builds a new PreferenceStore on every call; no instance is cached.
     */
    public static PreferenceStore getSettingsRepository(Context context) {
        return new PreferenceStore(context);
    }
}
