package utils;

/** App-wide helpers of the download manager's settings (only its class-init marker is read). */
public final class AppUtils {
    public static final int CLASS_INIT = 0;

    private AppUtils() {
    }
}
