/*
 * Tests the anime details screen against the test server. Each test opens it through open(), which
 * stores settings with a passed licence check and passes item 6's JSON as the "movie" extra. It
 * then waits until the first episode row shows. Taps on binding views drive the screen, and
 * results are read back through server GETs, the local cache store, toasts, the latest dialog and
 * intents the activity started. DetailsTestSupport.login registers a new user on each call, so
 * signed-in tests start without earlier comments or favourites.
 */
package com.telsavo.ui.animes;

import static com.telsavo.AppTestSupport.runUntil;
import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.player.cast.ExpandedControlsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.TestBackend;

@RunWith(AppTestRunner.class)
public class AnimeDetailsActivityTest {

    /**
     * prepare runs on every call, so a second open in the same test stores the settings again
     * before building a new activity.
     */
    private static AnimeDetailsActivity open() {
        DetailsTestSupport.prepare(true);
        // The wait for the "1 - First Flight" row is up to 8 s and is not asserted here; the
        // tests' own assertions catch a screen that never loaded.
        return DetailsTestSupport.open(AnimeDetailsActivity.class, "movie", DetailsTestSupport.media("6"), "1 - First Flight");
    }

    @Test
    public void opensFromItsIntentAndListsTheSeasonsEpisodesFromTheServer() {
        AnimeDetailsActivity activity = open();
        // The list itself is the failure message, so a failing run prints every visible text.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList("Sky Fox", "A fox that flies.", "Season 1", "1 - First Flight")));
    }

    @Test
    public void episodesEmbedServerOpensTheEmbedScreen() {
        AnimeDetailsActivity activity = open();
        // The first child exists only because open waited for the episode row to show.
        activity.binding.episodesList.getChildAt(0).findViewById(R.id.episode_play).performClick();
        // This waits up to 10 s for the server list, then picks row 1, which must read "Web".
        DetailsTestSupport.pick(1, "Web");
        EmbedActivity embed = (EmbedActivity) AppTestSupport.follow(activity);
        assertTrue(shadowOf(embed.binding.webView).getLastLoadedUrl().endsWith("/files/embed.html"));
    }

    @Test
    public void withADeviceConnectedAnEpisodesPlayOffersTheDevicesQueue() {
        AnimeDetailsActivity activity = open();
        // This starts a cast session, so an episode's play offers the device queue. The finally
        // block ends it even when an assertion fails.
        CastContext.getSharedInstance().getSessionManager().startSession();
        try {
            // "Add to queue" runs first and "Play now" second, so two items end up queued.
            for (String choice : new String[] {"Add to queue", "Play now"}) {
                activity.binding.episodesList.getChildAt(0).findViewById(R.id.episode_play).performClick();
                DetailsTestSupport.pick(0, "Local");
                // tapPopupRow returns false until the popup window exists, so runUntil retries it.
                assertTrue(runUntil(() -> DetailsTestSupport.tapPopupRow(choice), 5000));
            }
            assertEquals(2, DetailsTestSupport.castQueue().size());
            assertEquals("First Flight", DetailsTestSupport.castQueue().get(1).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
            // Playing on the device starts the expanded controls screen, read from the activity's
            // started intents.
            assertEquals(ExpandedControlsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    /** The screen binds the comments dialog to the trailerButton view (labelled "Comments"). */
    @Test
    public void commentIsPostedAndListedWhenSignedInAndRefusedWhenSignedOut() throws Exception {
        AnimeDetailsActivity activity = open();
        activity.binding.trailerButton.performClick();
        // While signed out, the tap opens no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        DetailsTestSupport.login();
        // The screen was opened before login, so its auth state is refreshed to pick up the stored
        // token.
        activity.authState.refreshState();
        activity.binding.trailerButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String size = activity.getString(R.string.comments_size);
        // The dialog's comments_size text must show before typing, up to 5 s.
        assertTrue(runUntil(() -> texts(dialog).toString().contains(size), 5000));
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Great flight.");
        dialog.findViewById(R.id.add_comment_btn).performClick();

        // The comment is checked on the server first, then in the dialog's list.
        assertTrue(runUntil(() -> DetailsTestSupport.get("media/6/comments").contains("Great flight."), 5000));
        assertTrue(runUntil(() -> texts(dialog).contains("Great flight."), 5000));
    }

    @Test
    public void favouriteButtonTogglesTheLocalWatchlist() {
        AnimeDetailsActivity activity = open();
        activity.binding.favoriteButton.performClick();
        // The toast is the added_mylist string with the title appended directly.
        assertEquals(activity.getString(R.string.added_mylist) + "Sky Fox", ShadowToast.getTextOfLatestToast());
        // The cache write is polled, up to 3 s.
        assertTrue(runUntil(() -> activity.dataManager.cacheStore.hasAnime(6), 3000));
        // Opened again, the anime shows as listed and the first touch removes it.
        AnimeDetailsActivity again = open();
        assertEquals(R.drawable.ic_in_favorite, shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId());
        again.binding.favoriteButton.performClick();
        assertEquals(activity.getString(R.string.removed_mylist) + "Sky Fox", ShadowToast.getTextOfLatestToast());
        // The first activity's dataManager reads the same cache store the second one changed.
        assertTrue(runUntil(() -> !activity.dataManager.cacheStore.hasAnime(6), 3000));
    }

    @Test
    public void signedInTheFavouriteGoesToTheServer() throws Exception {
        // Signing in before open means the screen starts signed in.
        DetailsTestSupport.login();
        AnimeDetailsActivity activity = open();
        activity.binding.favoriteButton.performClick();
        assertTrue(runUntil(() -> DetailsTestSupport.get("favorites/6").contains("\"in_favorites\":1"), 5000));
        // Signed in, the toast is this fixed text rather than added_mylist plus the title.
        assertTrue(runUntil(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()), 3000));
        AnimeDetailsActivity again = open();
        // The result is not asserted; this only waits up to 5 s for the icon to show the server's
        // listed state before the toggle.
        runUntil(() -> again.binding.favoriteButton.getDrawable() != null
                && shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_in_favorite, 5000);
        again.binding.favoriteButton.performClick();
        assertTrue(runUntil(() -> DetailsTestSupport.get("favorites/6").contains("\"in_favorites\":0"), 5000));
        // The signed-in path never writes the local cache, so it stays without item 6.
        assertFalse(activity.dataManager.cacheStore.hasAnime(6));
    }

    @Test
    public void reportButtonSendsTheReportAndShareOffersTheTitle() {
        AnimeDetailsActivity activity = open();
        // clickText clicks every TextView whose text equals "Report", not only the first.
        DetailsTestSupport.clickText(activity.getWindow().getDecorView(), "Report");
        assertTrue(DetailsTestSupport.report("Subtitles are missing."));
        // The same report payload must carry the title field.
        assertTrue(TestBackend.SERVER.reports().toString().contains("\"title\":\"Sky Fox\""));

        DetailsTestSupport.clickText(activity.getWindow().getDecorView(), "Share");
        // Share starts a chooser that wraps the send intent holding the text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("Sky Fox"));
    }

    /** The screen binds the trailer to the commentsButton view (labelled "Trailer"). */
    @Test
    public void trailerPlaysTheDirectLinkInTheAppsPlayerAndATitleWithoutOneSaysSo() {
        AnimeDetailsActivity skyFox = open();
        skyFox.binding.commentsButton.performClick();
        // playedUrl waits up to 5 s for the player intent and reads the URL from its
        // PlaybackRequest extra.
        assertTrue(DetailsTestSupport.playedUrl(skyFox).endsWith("/files/sample.mp4"));

        // Item 9 is opened the same way, waiting for its own first episode row.
        AnimeDetailsActivity paleDrum = DetailsTestSupport.open(AnimeDetailsActivity.class, "movie", DetailsTestSupport.media("9"), "1 - First Beat");
        paleDrum.binding.commentsButton.performClick();
        // The no-trailer dialog must show and no activity may have been started.
        assertTrue(DetailsTestSupport.saysNoTrailer(paleDrum));
    }
}
