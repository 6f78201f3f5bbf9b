/** Stand-in for Appnext's OnAdClicked (com.appnext.sdk:ads, not served). */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
