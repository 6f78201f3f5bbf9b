package androidx.appcompat.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;

/** Premium flag, cast session and store-link helpers of the app (outlined by the build under this name). */
public final class z_2 {

    /** The signed-in user's premium flag (1 = member), stored under the key "premuim". */
    public static int c(SharedPreferences preferences) {
        return preferences.getInt("premuim", 0);
    }

    public static int c(AuthState state) {
        return c(state.preferences);
    }

    public static int c(CommentConfig config) {
        return c(config.preferences);
    }

    public static int c(AdConfigHolder holder) {
        return c(holder.preferences);
    }

    public static int c(Context context) {
        return c(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /** The current cast session, or null. */
    public static CastSession d(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
    }

    /** Points the intent at the url and starts it. */
    public static void n(String url, Intent intent, Context context, Intent started) {
        intent.setData(Uri.parse(url));
        context.startActivity(started);
    }
}
