/*
 * Reacts to Appodeal banner events for one activity by revealing its banner view once an ad loads;
 * every other banner event is ignored.
 */
package ads;

import com.appodeal.ads.BannerCallbacks;
import com.telsavo.ui.base.BaseActivity;

public final class AppodealBannerListener implements BannerCallbacks {
    public final BaseActivity activity;

    public AppodealBannerListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // com.appodeal.ads.BannerCallbacks
    public final void onBannerClicked() {
    }

    @Override // com.appodeal.ads.BannerCallbacks
    public final void onBannerExpired() {
    }

    @Override // com.appodeal.ads.BannerCallbacks
    public final void onBannerFailedToLoad() {
    }

    @Override // com.appodeal.ads.BannerCallbacks
    public final void onBannerLoaded(int i, boolean z) {
        // Visibility 0 is View.VISIBLE, so the banner view in the activity's binding appears only
        // after a load succeeds. The load arguments are not used.
        this.activity.binding.appodealBannerView.setVisibility(0);
    }

    @Override // com.appodeal.ads.BannerCallbacks
    public final void onBannerShowFailed() {
    }

    @Override // com.appodeal.ads.BannerCallbacks
    public final void onBannerShown() {
    }
}
