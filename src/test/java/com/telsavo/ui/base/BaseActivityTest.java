/*
 * Tests the main screen with its bottom navigation. open() reaches it as a launch does: it runs
 * SplashActivity until it starts something and then follows that intent. One test instead builds
 * BaseActivity directly after storing a sign-in and settings. Assertions read the navigation menu
 * and its visible labels, the fragment in R.id.container with its tag, and the banner container's
 * child count.
 */
package com.telsavo.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.splash.SplashActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.genres.BrowseFragment;
import app.home.DetailsFragment;
import app.search.SearchFragment;
import config.SplashConfig;
import ld.LiveFragment;
import zb.DownloadFragment;

@RunWith(AppTestRunner.class)
public class BaseActivityTest {

    /** The main screen as the program reaches it: Splash, then what it starts. */
    public static BaseActivity open() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Unlike ListsSupport.splash, this asserts, so a splash that starts nothing within 10 s
        // fails here.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        // The cast fails with ClassCastException if the splash started a screen other than
        // BaseActivity.
        return (BaseActivity) AppTestSupport.follow(splash);
    }

    private static Fragment shown(BaseActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void mainScreenOpensFromSplashWithItsTabsOverTheHomeScreen() {
        BaseActivity main = open();

        Menu tabs = main.binding.navigation.getMenu();
        // Five tabs; indexes 0 and 4 are the first and the last.
        assertEquals(5, tabs.size());
        assertEquals("Home", tabs.getItem(0).getTitle().toString());
        assertEquals("Live TV", tabs.getItem(4).getTitle().toString());
        // Every tab shows its label, not only the selected one.
        assertEquals(java.util.Arrays.asList("Home", "Browse", "Search", "Downloads", "Live TV"),
                AppTestSupport.texts(main.binding.navigation));
        assertTrue(shown(main) instanceof DetailsFragment);
    }

    @Test
    public void aSignedInPremiumMemberGetsNoBannerWhereAFreeUserGetsOne() {
        // The premium flag "1" runs first and "0" second, in one test.
        for (String premuim : new String[] {"1", "0"}) {
            // The user ids differ per pass, 971 and then 970, and each pass uses its own email.
            LoginActivityTest.signedIn(970 + Integer.parseInt(premuim), "banner" + premuim + "@telsavo.test",
                    "premuim", premuim, "expired_in", "2099-12-31");
            ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(
                    new Gson().fromJson("{\"default_network\":\"UnityAds\"}", SplashConfig.class));
            // Built directly, so it reads the user and settings stored just before, not settings
            // fetched by a splash.
            BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
            // Premium "1" expects no banner child; "0" expects exactly one.
            assertEquals("1".equals(premuim) ? 0 : 1, main.binding.unityBannerContainer.getChildCount());
            // The home's user refresh lands before the next user signs in.
            assertTrue(AppTestSupport.runUntil(() -> ((DetailsFragment) shown(main)).profileBinding.userName.getText().length() > 0, 10000));
        }
    }

    @Test
    public void eachTabOpensItsFragmentAndHomeComesBack() {
        BaseActivity main = open();
        // The ids and screens arrays pair up by index, and Home comes last so the loop ends back
        // on it.
        int[] ids = {R.id.navigation_browse, R.id.navigation_search, R.id.navigation_download, R.id.navigation_live,
                R.id.navigation_home};
        Class<?>[] screens = {BrowseFragment.class, SearchFragment.class, DownloadFragment.class, LiveFragment.class,
                DetailsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            main.binding.navigation.setSelectedItemId(ids[i]);
            // A 300 ms looper run lets the fragment transaction commit before the container is
            // read.
            AppTestSupport.runUntil(() -> false, 300);
            assertEquals(screens[i], shown(main).getClass());
            // Each fragment is tagged with its class's simple name, e.g. "BrowseFragment".
            assertEquals(screens[i].getSimpleName(), shown(main).getTag());
        }
    }

    /** Home's toolbar fade listens to the window's scrolling; once another tab replaces Home, a scroll there leaves it be. */
    @Test
    public void aTabThatReplacedHomeScrollsWithoutTheHomeToolbar() {
        BaseActivity main = open();
        main.binding.navigation.setSelectedItemId(R.id.navigation_browse);
        AppTestSupport.runUntil(() -> false, 300);
        // A drawn frame tells the window's scroll listeners; Robolectric draws none, so they are told as a frame would.
        ReflectionHelpers.callInstanceMethod(main.getWindow().getDecorView().getViewTreeObserver(), "dispatchOnScrollChanged");
        // The test passes only if the dispatch throws nothing and Browse is still the fragment in
        // the container.
        assertEquals(BrowseFragment.class, shown(main).getClass());
    }
}
