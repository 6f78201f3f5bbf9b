/*
 * Reads app settings from the default SharedPreferences. Each getter looks up its key from a
 * string resource and falls back to a default when the key is unset. prefs, preferences and
 * sharedPreferences all point at the same instance. Defaults such as the user agent and download
 * directories are computed on every call, even when a stored value exists and is returned instead.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;

import com.telsavo.R;

import presets.UserAgentPresets;
import filesystem.DataSourceFactory;
import services.ImageLoader;
import services.UserAgentProvider;
import util.Timeouts;

public final class PreferenceStore implements RingtoneSettings {
    public final Context context;
    public final SharedPreferences prefs, preferences, sharedPreferences;

    public PreferenceStore(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.preferences = this.sharedPreferences = this.prefs;
    }

    public String getNotifySound() {
        Context context = this.context;
        // When unset, this falls back to the default ringtone URI string held in Defaults.
        return this.prefs.getString(context.getString(R.string.pref_key_notify_sound), Defaults.ringtone);
    }

    public boolean isEnableRoaming() {
        Context context = this.context;
        return this.prefs.getBoolean(context.getString(R.string.pref_key_enable_roaming), true);
    }

    public String getUserAgent() {
        Context context = this.context;
        // The default is built before the lookup. It starts as the WebView default user agent for
        // the provider's context. If WebView throws UnsupportedOperationException, the http.agent
        // system property is used, and if that is null, the first preset is used.
        UserAgentProvider provider = ImageLoader.getUserAgentProvider(context);
        String defaultUserAgent;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(provider.context);
        } catch (UnsupportedOperationException e) {
            defaultUserAgent = System.getProperty("http.agent");
        }
        return this.prefs.getString(context.getString(R.string.pref_key_user_agent), defaultUserAgent == null ? UserAgentPresets.presets[0].userAgent : defaultUserAgent);
    }

    public int getTimeout() {
        Context context = this.context;
        // The default timeout here is the literal 20000.
        return this.prefs.getInt(context.getString(R.string.pref_key_timeout), 20000);
    }

    public String getMoveAfterDownloadPath() {
        Context context = this.context;
        return this.prefs.getString(context.getString(R.string.pref_key_move_after_download_in), "file://" + ((DataSourceFactory) ImageLoader.getDataSourceFactory(context)).getDefaultDownloadDir());
    }

    public String getMoveAfterDownloadDir() {
        // Alias of getMoveAfterDownloadPath; both return the same value.
        return getMoveAfterDownloadPath();
    }

    public String getSaveDownloadsPath() {
        Context context = this.context;
        return this.prefs.getString(context.getString(R.string.pref_key_save_downloads_in), "file://" + ((DataSourceFactory) ImageLoader.getDataSourceFactory(context)).getDefaultDownloadDir());
    }

    public boolean isDownloadOnlyWhenCharging() {
        Context context = this.context;
        return this.prefs.getBoolean(context.getString(R.string.pref_key_download_only_when_charging), false);
    }

    public boolean isUnmeteredConnectionsOnly() {
        Context context = this.context;
        return this.prefs.getBoolean(context.getString(R.string.pref_key_umnetered_connections_only), false);
    }

    public boolean isCpuDoNotSleep() {
        Context context = this.context;
        return this.prefs.getBoolean(context.getString(R.string.pref_key_cpu_do_not_sleep), false);
    }

    public int getTheme() {
        Context context = this.context;
        // The default comes from parsing the light-theme resource string, so a non-numeric value
        // there throws NumberFormatException.
        return this.prefs.getInt(context.getString(R.string.pref_key_theme), Integer.parseInt(context.getString(R.string.pref_theme_light_value)));
    }

    public boolean isBatteryControl() {
        Context context = this.context;
        return this.prefs.getBoolean(context.getString(R.string.pref_key_battery_control), false);
    }

    public boolean isCustomBatteryControl() {
        Context context = this.context;
        return this.prefs.getBoolean(context.getString(R.string.pref_key_custom_battery_control), false);
    }

    /**
     * Holds values computed once, when the class is first used: the default ringtone URI as a
     * string and a timeout taken from Timeouts.
     */
    public static final class Defaults {
        public static final String ringtone = RingtoneManager.getDefaultUri(2).toString();
        public static final int timeout = Timeouts.defaultTimeout();
    }
}
