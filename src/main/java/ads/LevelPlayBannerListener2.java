/*
 * Handles IronSource LevelPlay banner events for one activity. It shows the activity's banner
 * layout when an ad loads and detaches the listener when the user leaves the app through the ad.
 * All other events are ignored.
 */
package ads;

import com.telsavo.ui.base.BaseActivity;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public final class LevelPlayBannerListener2 implements LevelPlayBannerListener {
    public final BaseActivity activity;

    public LevelPlayBannerListener2(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdClicked(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdLeftApplication(AdInfo adInfo) {
        // Removing the listener from the banner layout means later events for that layout no
        // longer reach this object or its activity.
        this.activity.ironSourceBannerLayout.removeBannerListener();
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdLoaded(AdInfo adInfo) {
        // Visibility 0 is View.VISIBLE. The layout stays in whatever state it was in until a
        // banner actually loads.
        this.activity.ironSourceBannerLayout.setVisibility(0);
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdScreenDismissed(AdInfo adInfo) {
    }

    @Override // com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
    public final void onAdScreenPresented(AdInfo adInfo) {
    }
}
