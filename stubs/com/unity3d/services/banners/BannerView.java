/** Stand-in for Unity Ads' BannerView (com.unity3d.ads:unity-ads). */
package com.unity3d.services.banners;

public class BannerView {
    public void destroy() {
    }

    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerShown(BannerView view);

        void onBannerClick(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo info);

        void onBannerLeftApplication(BannerView view);
    }
}
