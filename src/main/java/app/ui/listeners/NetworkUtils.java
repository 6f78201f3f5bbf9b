package app.ui.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Network checks behind the "wifi_check" (Wi-Fi only) preference: the listeners show the Wi-Fi
 * warning instead of playing when the check says so.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return null;
        }
        return manager.getNetworkCapabilities(manager.getActiveNetwork());
    }

    /** True when the active network is a cellular (mobile data) one. */
    public static boolean isOnMobileData(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    /** Same as {@link #isOnMobileData(Context)}. */
    public static boolean isMobileNetwork(Context context) {
        return isOnMobileData(context);
    }
}
