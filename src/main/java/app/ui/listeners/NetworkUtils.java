package app.ui.listeners;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * Network checks behind the "wifi_check" (Wi-Fi only) preference: the listeners show the Wi-Fi
 * warning instead of playing when the check says so. The VPN check feeds the "vpn_check" setting's block.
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

    /** True when the active network runs through a VPN. */
    public static boolean isOnVpn(Context context) {
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** Same as {@link #isOnMobileData(Context)}. */
    public static boolean isMobileNetwork(Context context) {
        return isOnMobileData(context);
    }
}
