package app.ads4;

import android.app.Activity;

import com.telsavo.R;

/** Puts the app theme on a screen before its views are inflated. */
public final class ThemeApplier {

    public static void apply(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}
