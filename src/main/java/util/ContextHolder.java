package util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context, for code that has no other way to reach it.
 */
public final class ContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private ContextHolder() {
    }
}
