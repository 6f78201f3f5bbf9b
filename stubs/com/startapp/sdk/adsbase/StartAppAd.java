/** Stand-in for StartApp's StartAppAd (com.startapp:inapp-sdk). */
package com.startapp.sdk.adsbase;

import android.content.Context;

/** Shows nothing. */
public class StartAppAd {
    public static void showAd(Context context) {
    }
}
