package com.telsavo;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the main screen from the start and one of its tabs, as a user does. */
public final class ListsSupport {
    private ListsSupport() {
    }

    /** The splash, which fetches and saves the settings, up to where it opens the main screen. */
    public static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000);
        return splash;
    }

    /** Splash, then the main screen. */
    public static BaseActivity main() {
        SplashActivity splash = splash();
        BaseActivity base = (BaseActivity) AppTestSupport.follow(splash);
        shadowOf(splash).getNextStartedActivity();
        return base;
    }

    /** Selects the bottom tab and returns the fragment it shows once loaded. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(BaseActivity base, int id) {
        base.binding.navigation.setSelectedItemId(id);
        AppTestSupport.runUntil(() -> false, 1500);
        return (T) base.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The app's stored state (settings, sign-in). */
    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
