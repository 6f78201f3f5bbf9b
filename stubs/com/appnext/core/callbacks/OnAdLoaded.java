/** Stand-in for Appnext's OnAdLoaded (com.appnext.sdk:ads, not served). */
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String bannerId, AppnextAdCreativeType type);
}
