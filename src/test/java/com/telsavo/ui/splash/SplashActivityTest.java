/*
 * Tests for the splash screen's start-up. It fetches the server's config, saves it and moves on to
 * the main screen. It closes at once when a saved config asks for a VPN check and the active
 * network is a VPN. It stays put with an error toast when the server cannot be reached.
 */
package com.telsavo.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.gson.Gson;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;

import config.AdConfigHolder;
import config.SplashConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startFetchesAndSavesTheConfigThenOpensTheMainScreen() {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The config fetch is asynchronous, so the test waits up to 10 s for the next activity to
        // start.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        assertEquals(BaseActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The API key from the fetched config reaches the app's settings.
        assertEquals("local-api-key", app.appComponent.getSettings().getApiKey());
        // The raw config is also stored under AdConfigHolder.KEY, and the check is that it
        // contains the same key.
        assertTrue(app.appComponent.preferences.getString(AdConfigHolder.KEY, "").contains("local-api-key"));
    }

    @Test
    public void withTheVpnCheckOnAVpnNetworkClosesTheAppAtStart() {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        // The check flag has to be saved before the splash is built, because the decision is made
        // during setup.
        app.appComponent.saveConfig(new Gson().fromJson("{\"vpn_check\":1}", SplashConfig.class));
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        // The active network is made to report VPN transport, which is what the check inspects.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), vpn);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The screen is already finishing right after setup, with no wait, so the check runs
        // synchronously at start.
        assertTrue(splash.isFinishing());
        assertEquals(app.getString(R.string.vpn_message), ShadowToast.getTextOfLatestToast());
        // Gives any delayed start a full second to happen; none must follow the VPN exit.
        AppTestSupport.runUntil(() -> false, 1000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsTheErrorAndStaysOnTheSplash() throws Exception {
        // The port is kept so the backend can come back on the same address for later tests.
        int port = TestBackend.port();
        TestBackend.SERVER.stop();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            assertTrue(AppTestSupport.runUntil(() -> ShadowToast.getLatestToast() != null, 10000));
            // The message is compared exactly as the app spells it, including the double space.
            assertEquals("Error Loading Api  , please check your correct api adress !", ShadowToast.getTextOfLatestToast());
            AppTestSupport.runUntil(() -> false, 1000);
            assertNull(shadowOf(splash).peekNextStartedActivity());
        } finally {
            // Restarting in finally keeps the shared backend up even when an assert above fails.
            TestBackend.SERVER.start(port);
        }
    }
}
