/*
 * Tests for the live-channel details screen, opened for channel 7 "Harbour News" from an intent.
 * They cover what it shows, playing the live stream, the licence gate that closes it, sharing with
 * the app's download link, the watchlist square, and the report form reaching the server. open()
 * prepares the shared details setup with a passed licence before each use.
 */
package com.telsavo.ui.streaming;

import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class StreamingetailsActivityTest {

    private static StreamingetailsActivity open() {
        // true is the passed-licence case. The licence test below shows that false makes the
        // screen close itself.
        DetailsTestSupport.prepare(true);
        return DetailsTestSupport.open(StreamingetailsActivity.class, "movie", DetailsTestSupport.media("7"), "Harbour News");
    }

    @Test
    public void opensFromItsIntentAndShowsTheChannel() {
        StreamingetailsActivity activity = open();
        // The channel's name, category and description must all appear among the screen's texts.
        // The full list is printed when it fails.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList("Harbour News", "News", "Live news.")));
    }

    @Test
    public void playButtonStartsThePlayerOnTheLiveStream() {
        StreamingetailsActivity activity = open();
        activity.binding.playButton.performClick();
        // The player receives the live stream's address, checked only by its ending.
        assertTrue(DetailsTestSupport.playedUrl(activity).endsWith("/files/live.m3u8"));
    }

    @Test
    public void theChannelStaysOpenBehindAPassedLicenceAndClosesWithoutIt() {
        assertFalse(open().isFinishing());
        DetailsTestSupport.prepare(false);
        // A different channel, 8, is used so that nothing from the first screen carries over.
        assertTrue(DetailsTestSupport.open(StreamingetailsActivity.class, "movie", DetailsTestSupport.media("8"), "Cartoon Live").isFinishing());
    }

    @Test
    public void shareSendsTheChannelWithTheAppsDownloadLink() {
        StreamingetailsActivity activity = open();
        // Share is found by its visible text rather than by view id.
        DetailsTestSupport.clickText(activity.getWindow().getDecorView(), "Share");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text names the channel and ends with the app's download link.
        assertTrue(text, text.startsWith("Seen  'Harbour News' on Telsavo") && text.endsWith("/files/update.apk"));
    }

    @Test
    public void theWatchlistSquareAddsTheChannelAndRemovesItAgain() {
        StreamingetailsActivity activity = open();
        // The first press adds and the second removes. Each toast is checked right after its
        // click, while the store updates asynchronously, hence the waits.
        activity.binding.trailerButton.performClick();
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.runUntil(() -> activity.dataManager.alertStore.isFavorite(7), 5000));
        activity.binding.trailerButton.performClick();
        assertEquals("Removed From Watchlist", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.runUntil(() -> !activity.dataManager.alertStore.isFavorite(7), 5000));
    }

    @Test
    public void reportFormReachesTheReports() {
        StreamingetailsActivity activity = open();
        DetailsTestSupport.clickText(activity.getWindow().getDecorView(), "Report");
        // report() fills and sends the form and reports whether it was sent.
        assertTrue(DetailsTestSupport.report("The stream freezes."));
        // The stored report identifies the channel by its title.
        assertTrue(TestBackend.SERVER.reports().toString().contains("\"title\":\"Harbour News\""));
    }
}
