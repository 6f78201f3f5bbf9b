/*
 * Checks how the player uses the ad settings: with an ad tag saved in the config, the media item
 * carries it and the ads loader is the IMA one bound to this player, and its ad events set and
 * clear two controller flags. Setup combines the license preference from EasyPlexMainPlayerTest
 * with a SplashConfig parsed from JSON and saved through the app component before each test. A
 * user marked premium before the player opens gets no IMA loader.
 */
package com.telsavo.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.telsavo.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import player.PlayerController;

@RunWith(AppTestRunner.class)
public class PlayerAdsTest {

    /**
     * The ad tag is served by the test server at "vast".
     */
    static final String TAG = System.getProperty("telsavo.base.url") + "vast";

    @Before
    public void imaOn() {
        // licensed is an instance method, so a throwaway instance runs it.
        new EasyPlexMainPlayerTest().licensed();
        ((com.telsavo.EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(new com.google.gson.Gson()
                .fromJson("{\"ad_tag_url\":\"" + TAG + "\",\"ima_status\":1,\"ads_enabled\":1}", config.SplashConfig.class));
    }

    /**
     * Builds a minimal AdEvent of the given type whose ad is a lambda answering true, enough to
     * drive the listener directly.
     */
    static AdEvent event(AdEvent.AdEventType type) {
        return new AdEvent() {
            public AdEventType getType() {
                return type;
            }

            public Ad getAd() {
                return () -> true;
            }
        };
    }

    @Test
    public void adTagIsServedByTheImaLoaderWhoseEventsHoldTheEndOfPlaybackBack() {
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.open("0", EasyPlexMainPlayerTest.SAMPLE).get();
        PlayerController controller = (PlayerController) player.getPlayerController();

        assertTrue(EasyPlexMainPlayerTest.ready(player));
        assertEquals(TAG, player.player.getCurrentMediaItem().localConfiguration.adsConfiguration.adTagUri.toString());
        // The IMA loader is the one in use and is attached to this same player.
        assertSame(player.imaAdsLoader, player.adsLoader);
        assertSame(player.player, player.imaAdsLoader.player);
        // LOADED raises both flags; ALL_ADS_COMPLETED below lowers them again.
        player.imaAdsLoader.adEventListener.onAdEvent(event(AdEvent.AdEventType.LOADED));
        assertTrue(controller.isEnded.get() && controller.isCastButtonVisible.get());
        player.imaAdsLoader.adEventListener.onAdEvent(event(AdEvent.AdEventType.ALL_ADS_COMPLETED));
        assertTrue(!controller.isEnded.get() && !controller.isCastButtonVisible.get());
    }

    @Test
    public void premiumUserGetsNoAdsLoader() {
        // The premuim flag is written before the player is opened, so the player sees it when it
        // builds the loader.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("premuim", 1).commit();
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.open("0", EasyPlexMainPlayerTest.SAMPLE).get();

        assertTrue(EasyPlexMainPlayerTest.ready(player));
        assertNull(player.imaAdsLoader);
    }
}
