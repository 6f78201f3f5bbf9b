/*
 * Checks, under Robolectric, that the home fragment's native-ad listener puts a loaded AppLovin
 * view into the ad container, and that a second loaded view takes the place of the first instead
 * of being added beside it.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.telsavo.AppTestRunner;
import com.telsavo.EasyPlexApp;
import com.telsavo.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.AdConfigHolder;

/** The native ad on home: AppLovin's loaded view takes the ad place, a later one replaces it. */
@RunWith(AppTestRunner.class)
public class NativeAdListenerTest {

    @Test
    public void aLoadedNativeAdFillsTheAdPlace() {
        AdConfigHolder holder = ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent;
        holder.clear();
        // The config naming AppLovin as the default network is written with commit, and the holder
        // is cleared, before the activity is built, so the home fragment is set up with this
        // setting.
        holder.preferences.edit().putString(AdConfigHolder.KEY, "{\"default_network\":\"AppLovin\"}").commit();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DetailsFragment home = (DetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        MaxNativeAdView first = new MaxNativeAdView(activity);
        MaxNativeAdView second = new MaxNativeAdView(activity);
        // The listener is called directly, twice in a row, with no ad object, so no network load
        // happens.
        home.nativeAdLoader.listener.onNativeAdLoaded(first, null);
        home.nativeAdLoader.listener.onNativeAdLoaded(second, null);
        // One child that is the second view shows the container is emptied before each add; if
        // views were appended there would be two children.
        assertEquals(1, home.binding.nativeAdContainer.getChildCount());
        assertSame(second, home.binding.nativeAdContainer.getChildAt(0));
    }
}
