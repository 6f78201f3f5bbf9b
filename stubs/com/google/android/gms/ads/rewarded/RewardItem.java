/** Stand-in for AdMob's RewardItem (com.google.android.gms:play-services-ads, not served). */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
