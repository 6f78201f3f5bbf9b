package system;

import android.content.Context;

/** Access to device facts that need the application context (the download manager's system facade). */
public final class SystemHelpers {

    /** Holds the application context the device queries run against. */
    public static final class SystemInfo {
        public final Context appContext;

        public SystemInfo(Context appContext) {
            this.appContext = appContext;
        }
    }

    public static SystemInfo getSystemInfo(Context context) {
        return new SystemInfo(context.getApplicationContext());
    }
}
