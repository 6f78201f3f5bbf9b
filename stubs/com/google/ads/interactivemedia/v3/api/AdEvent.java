/** Stand-in for the IMA SDK's AdEvent (com.google.ads.interactivemedia.v3:interactivemedia, not on the classpath). */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    enum AdEventType {
        LOADED, ALL_ADS_COMPLETED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }
}
