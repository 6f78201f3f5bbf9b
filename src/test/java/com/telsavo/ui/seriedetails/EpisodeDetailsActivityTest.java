/*
 * Tests the up-next episode screen under a config that unlocks episodes by watching ads. show
 * clears the ad config holder, writes the config and the "premuim" flag, and opens the screen on
 * the first of the home response's latest episodes. open also presses next. The ad tests call the
 * captured InterstitialAd listener by hand to choose exactly when each ad event happens.
 */
package com.telsavo.ui.seriedetails;

import static com.telsavo.ui.DetailsTestSupport.playedUrl;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.episodes.Episode3;
import config.AdConfigHolder;

/** The up-next episode screen: with ads to unlock, the episode plays only once the interstitial is dismissed. */
@RunWith(AppTestRunner.class)
public class EpisodeDetailsActivityTest {

    /** Opens the screen on the server's latest episode, with the settings' Facebook ad and the user's premium flag. */
    private static EpisodeDetailsActivity open(int premium) {
        EpisodeDetailsActivity activity = show(premium);
        activity.binding.nextButton.performClick();
        return activity;
    }

    /**
     * Clearing the holder first drops any config from an earlier test before this test's JSON and
     * premium flag are committed.
     */
    private static EpisodeDetailsActivity show(int premium) {
        AdConfigHolder holder = ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent;
        holder.clear();
        holder.preferences.edit().putString(AdConfigHolder.KEY, "{\"watch_ads_to_unlock\":1,\"default_rewarded_network\":\"Facebook\"}")
                .putInt("premuim", premium).commit();
        JsonObject home = new Gson().fromJson(DetailsTestSupport.get("home"), JsonObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson(home.getAsJsonArray("latest_episodes").get(0), Episode3.class));
        EpisodeDetailsActivity activity = DetailsTestSupport.open(intent, EpisodeDetailsActivity.class, "Arrival");
        // Reset after the screen opens, so a non-null value later can only come from an ad created
        // after this point, such as one started by the next button.
        InterstitialAd.last = null;
        return activity;
    }

    @Test
    public void theEpisodePlaysOnlyOnceTheInterstitialIsDismissed() {
        EpisodeDetailsActivity activity = open(0);
        // Choosing to watch an ad starts the interstitial, whose listener the stub keeps in
        // InterstitialAd.last.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        InterstitialAd.last.listener.onAdLoaded(null);
        InterstitialAd.last.listener.onInterstitialDisplayed(null);
        // The load, display and error callbacks all leave the episode unplayed; only the dismissal
        // below starts it.
        InterstitialAd.last.listener.onError(null, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        InterstitialAd.last.listener.onInterstitialDismissed(null);
        assertTrue(playedUrl(activity).endsWith("/files/sample.mp4"));
    }

    @Test
    public void whenTheCountdownRunsOutTheEpisodePlays() {
        // Without the next button being pressed, the countdown runs on its own.
        EpisodeDetailsActivity activity = show(1);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Three seconds in, the countdown reads one second left; two more seconds take it past
        // zero and the episode starts.
        assertTrue(DetailsTestSupport.texts(activity).contains("Up Next in : 1 s"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(playedUrl(activity).endsWith("/files/sample.mp4"));
    }

    @Test
    public void aPremiumUserPlaysWithoutAnAd() {
        EpisodeDetailsActivity activity = open(1);
        assertTrue(playedUrl(activity).endsWith("/files/sample.mp4"));
        // With premium 1, next plays at once: no unlock dialog is shown and no interstitial is
        // created.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(InterstitialAd.last);
    }
}
