/** Stand-in for Appnext's OnAdError (com.appnext.sdk:ads, not served). */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
