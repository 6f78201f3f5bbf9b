/** Stand-in for Appnext's OnAdClosed (com.appnext.sdk:ads, not served). */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
