/** Stand-in for IronSource's ISBannerSize (com.ironsource.sdk:mediationsdk, not served). */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
