/*
 * Looks up the base activity's views once, when constructed: the fragment container, three
 * banner-ad holders and the bottom navigation. Callers then reach these views through final fields
 * instead of searching the tree again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of activity_base: the fragment container, the banner places and the bottom navigation. */
public final class ActivityBaseBinding extends PlainBinding {
    /**
     * Each banner holder has its own id, and findViewById returns null for an id missing from the
     * inflated layout, so a holder absent from a layout variant leaves its field null.
     */
    public final FrameLayout container, appodealBannerView, unityBannerContainer, ironSourceBannerContainer;
    public final BottomNavigationView navigation;

    public ActivityBaseBinding(Object component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        appodealBannerView = root.findViewById(R.id.appodealBannerView);
        unityBannerContainer = root.findViewById(R.id.unityBannerContainer);
        ironSourceBannerContainer = root.findViewById(R.id.ironSourceBannerContainer);
        navigation = root.findViewById(R.id.navigation);
    }
}
