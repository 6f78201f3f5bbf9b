/** Stand-in for Unity Ads' BannerErrorInfo (com.unity3d.ads:unity-ads). */
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
