/** Stand-in for the IMA SDK's Ad (com.google.ads.interactivemedia.v3:interactivemedia, not on the classpath). */
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    boolean isSkippable();
}
