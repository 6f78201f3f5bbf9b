/** Stand-in for Appnext's Appnext (com.appnext.sdk:ads, not served). */
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }
}
