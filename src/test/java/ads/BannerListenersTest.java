/*
 * Robolectric tests that write a banner network name into the ad settings, start the main
 * activity, then fire the listener callbacks the activity registered on the stub SDK classes. Each
 * test checks the visibility of the matching banner view. One test uses a network with no banner
 * and checks that no banner appears.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.telsavo.AppTestRunner;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.AdConfigHolder;

/** The main screen's banner: the network the settings name, shown once its listener hears it loaded. */
@RunWith(AppTestRunner.class)
public class BannerListenersTest {

    /**
     * Clearing the holder first stops settings cached from an earlier test from winning. commit()
     * writes synchronously, so the activity's setup reads the new network.
     */
    private static BaseActivity open(String network) {
        AdConfigHolder holder = ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent;
        holder.clear();
        holder.preferences.edit().putString(AdConfigHolder.KEY, "{\"default_network\":\"" + network + "\"}").commit();
        return Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void appodealBannerShowsWhenLoaded() {
        BaseActivity activity = open("Appodeal");
        assertEquals(R.id.appodealBannerView, Appodeal.bannerViewId);
        // The banner stays hidden until its load callback arrives.
        assertEquals(View.GONE, activity.binding.appodealBannerView.getVisibility());
        Appodeal.bannerCallbacks.onBannerLoaded(50, false);
        assertEquals(View.VISIBLE, activity.binding.appodealBannerView.getVisibility());
    }

    @Test
    public void unityBannerShowsWhenLoadedAndHidesWhenItFails() {
        BaseActivity activity = open("UnityAds");
        // The activity adds the Unity banner as the first child of its container. The test reaches
        // the registered listener through that view.
        BannerView banner = (BannerView) activity.binding.unityBannerContainer.getChildAt(0);
        banner.listener.onBannerLoaded(banner);
        assertEquals(View.VISIBLE, activity.binding.unityBannerContainer.getVisibility());
        banner.listener.onBannerFailedToLoad(banner, null);
        assertEquals(View.GONE, activity.binding.unityBannerContainer.getVisibility());
    }

    @Test
    public void ironSourceBannerShowsWhenLoadedAndLetsGoWhenTheUserLeaves() {
        BaseActivity activity = open("Ironsource");
        IronSourceBannerLayout banner = activity.ironSourceBannerLayout;
        // Forced to GONE first, so the VISIBLE checked next can only come from the onAdLoaded
        // callback.
        banner.setVisibility(View.GONE);
        banner.levelPlayBannerListener.onAdLoaded(null);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.levelPlayBannerListener.onAdLeftApplication(null);
        // After the user leaves the app, the banner's listener field is cleared.
        assertNull(banner.levelPlayBannerListener);
    }

    @Test
    public void anotherNetworkPutsNoBannerUp() {
        BaseActivity activity = open("Vungle");
        assertNull(activity.ironSourceBannerLayout);
        assertEquals(0, activity.binding.unityBannerContainer.getChildCount());
        // Appodeal may never have registered callbacks, or its banner view may simply stay hidden.
        // Either way, no banner is shown.
        assertTrue(Appodeal.bannerCallbacks == null || activity.binding.appodealBannerView.getVisibility() == View.GONE);
    }
}
