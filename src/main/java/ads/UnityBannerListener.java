/*
 * Handles Unity Ads banner events for one activity. It shows or hides the banner container in the
 * activity's binding depending on whether loading succeeded, and destroys the banner once the user
 * leaves the app through it.
 */
package ads;

import com.telsavo.ui.base.BaseActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public final class UnityBannerListener implements BannerView.IListener {
    public final BaseActivity activity;

    public UnityBannerListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerClick(BannerView bannerView) {
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
        timber.log.Timber.d("Banner Error%s", new Object[]{bannerErrorInfo});
        // Visibility 8 is View.GONE, so a failed banner takes up no layout space. The error info
        // is only logged.
        this.activity.binding.unityBannerContainer.setVisibility(8);
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerLeftApplication(BannerView bannerView) {
        // The BannerView given to the callback is destroyed. The container's visibility is left
        // unchanged.
        bannerView.destroy();
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerLoaded(BannerView bannerView) {
        // Visibility 0 is View.VISIBLE, so the container appears only after a successful load.
        this.activity.binding.unityBannerContainer.setVisibility(0);
        timber.log.Timber.d("ready", new Object[0]);
    }

    @Override // com.unity3d.services.banners.BannerView.IListener
    public final void onBannerShown(BannerView bannerView) {
    }
}
