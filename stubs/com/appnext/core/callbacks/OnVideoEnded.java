/** Stand-in for Appnext's OnVideoEnded (com.appnext.sdk:ads, not served). */
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
