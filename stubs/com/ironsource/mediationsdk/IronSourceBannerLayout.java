/** Stand-in for IronSource's IronSourceBannerLayout (com.ironsource.sdk:mediationsdk, not served): an empty view. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    public LevelPlayBannerListener levelPlayBannerListener;

    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    /**
     * Only stored; no code here ever calls this listener.
     */
    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) {
        levelPlayBannerListener = listener;
    }

    public void removeBannerListener() {
        levelPlayBannerListener = null;
    }
}
