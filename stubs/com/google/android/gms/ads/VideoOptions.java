/** Stand-in for AdMob's VideoOptions (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
