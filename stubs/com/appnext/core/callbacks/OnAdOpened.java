/** Stand-in for Appnext's OnAdOpened (com.appnext.sdk:ads, not served). */
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
