/** Stand-in for Facebook Audience Network's AudienceNetworkAds (com.facebook.android:audience-network-sdk). */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
