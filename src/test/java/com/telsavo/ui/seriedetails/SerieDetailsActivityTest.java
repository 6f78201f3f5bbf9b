/*
 * Tests for the series details screen, mostly on media "4" (North Line) through open(), with media
 * "5" for the premium episode, trailer and report cases. Each test calls prepare first, which
 * takes a flag that decides whether the licence check passes. The tests check server-side effects
 * by reading the test backend through DetailsTestSupport.get and TestBackend.SERVER, and screen
 * effects through toasts, dialogs and texts. The helpers menu and list find the popup list opened
 * by an episode row's More button and click one of its items.
 */
package com.telsavo.ui.seriedetails;

import static com.telsavo.AppTestSupport.runUntil;
import static com.telsavo.ui.DetailsTestSupport.prepare;
import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.SplashConfig;
import server.TestBackend;

@RunWith(AppTestRunner.class)
public class SerieDetailsActivityTest {

    private static SerieDetailsActivity open() {
        return DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");
    }

    /**
     * True when the server's favourites entry for media 4 reports in_favorites as 1.
     */
    private static boolean favourite() {
        return DetailsTestSupport.get("favorites/4").contains("\"in_favorites\":1");
    }

    @Test
    public void opensFromItsIntentAndListsTheFirstSeasonsEpisodes() {
        prepare(true);
        SerieDetailsActivity activity = open();
        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList("North Line", "Seasons: 2",
                "Trains and people.", "Season 1", "1 - Departure", "2 - Arrival", "Glass City")));
    }

    @Test
    public void seasonSwitchListsThatSeasonsEpisodes() {
        prepare(true);
        SerieDetailsActivity activity = open();
        activity.binding.seasonSpinner.setSelection(1);
        assertTrue(runUntil(() -> texts(activity).contains("1 - Return"), 5000));
        assertFalse(texts(activity).contains("1 - Departure"));
    }

    @Test
    public void withoutAPassedLicenceCheckASeasonPickClosesTheApp() {
        prepare(false);
        assertTrue(open().isFinishing());
    }

    @Test
    public void favouriteButtonTogglesTheSignedInUsersFavouriteOnTheServerAndSaysWhichItDid() throws Exception {
        prepare(true);
        DetailsTestSupport.login();
        SerieDetailsActivity activity = open();
        activity.binding.favoriteButton.performClick();
        assertTrue(runUntil(() -> favourite(), 5000));
        assertTrue(runUntil(() -> "Added To Watchlist".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Opened again, the screen shows the serie listed and its first touch removes it.
        SerieDetailsActivity again = open();
        // Not asserted: it only waits, up to 5 s, for the button to show the in-favourite icon
        // before the second touch.
        runUntil(() -> shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_in_favorite, 5000);
        again.binding.favoriteButton.performClick();
        assertTrue(runUntil(() -> !favourite(), 5000));
        assertTrue(runUntil(() -> activity.getString(R.string.remove_watch_list).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** The screen binds comments to reportButton and the rating dialog to shareButton (labelled so). */
    @Test
    public void signedOutNeitherCommentsNorRatesSignedInCommentsAndRates() throws Exception {
        prepare(true);
        SerieDetailsActivity activity = open();
        activity.binding.reportButton.performClick();
        activity.binding.shareButton.performClick();
        assertEquals(activity.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        DetailsTestSupport.login();
        // The screen was opened while signed out, so its auth state is refreshed to see the new
        // login.
        activity.authManager.refreshState();
        activity.binding.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String size = activity.getString(R.string.comments_size);
        assertTrue(runUntil(() -> texts(dialog).toString().contains(size), 5000));
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Good pilot.");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(runUntil(() -> DetailsTestSupport.get("media/4/comments").contains("Good pilot."), 5000));
        assertTrue(runUntil(() -> texts(dialog).contains("Good pilot."), 5000));

        // The vote count and average are read before rating, because the expected new average is
        // computed from them.
        int votes = votes();
        double average = DetailsTestSupport.average("4");
        activity.binding.shareButton.performClick();
        DetailsTestSupport.rate(ShadowDialog.getLatestDialog(), 7);
        // The vote count rising by exactly one shows the server recorded the rating before the
        // average is compared.
        assertTrue(runUntil(() -> votes() == votes + 1, 5000));
        // The stored average and the new 7 are halved with the half kept (8.1 + 7 rounds to 15, sent as 7.5).
        assertEquals((average * votes + Math.round(average + 7) / 2.0) / (votes + 1), DetailsTestSupport.average("4"), 1e-9);
    }

    private static int votes() {
        return new Gson().fromJson(DetailsTestSupport.get("media/4"), JsonObject.class).get("vote_count").getAsInt();
    }

    @Test
    public void episodePlayButtonStartsThePlayerOnTheEpisodesStream() {
        prepare(true);
        SerieDetailsActivity activity = open();
        DetailsTestSupport.clickText(activity.binding.recyclerViewEpisodes.getChildAt(1), "Play");
        assertTrue(DetailsTestSupport.playedUrl(activity).endsWith("/files/sample.mp4"));
    }

    /** Opens the episode row's More menu and clicks the item with that title in the popup's list. */
    private static void menu(SerieDetailsActivity activity, int row, String item) {
        DetailsTestSupport.clickText(activity.binding.recyclerViewEpisodes.getChildAt(row), "More");
        // The More popup is the newest window, so the search starts from the last window view.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = list(windows.get(windows.size() - 1));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item whose title matches is clicked, so duplicate titles would each be
            // clicked.
            if (item.contentEquals(((MenuItem) list.getAdapter().getItem(i)).getTitle())) {
                // Passes a null view with position and id both set to i.
                list.performItemClick(null, i, i);
            }
        }
    }

    /**
     * Depth-first search that returns the first ListView found, or null when there is none; the
     * loop stops as soon as a child yields one.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        ListView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = list(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void episodeMenuPlaysBehindThePremiumGateAndReportsTheEpisode() {
        prepare(true);
        SerieDetailsActivity activity = open();
        menu(activity, 1, "Play");
        // The episode's play dialog gates free episodes too; its play icon starts the player on
        // the sample stream.
        ShadowDialog.getLatestDialog().findViewById(R.id.PlayButtonIcon).performClick();
        assertTrue(DetailsTestSupport.playedUrl(activity).endsWith("/files/sample.mp4"));
        menu(activity, 0, "Report");
        assertTrue(DetailsTestSupport.report("Departure stutters."));
        assertTrue(TestBackend.SERVER.reports().toString().contains("Departure"));

        SerieDetailsActivity premium = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("5"), "1 - Pilot");
        menu(premium, 0, "Play");
        ShadowDialog.getLatestDialog().findViewById(R.id.PlayButtonIcon).performClick();
        // For an episode of the premium series, no activity starts and the dialog shows the
        // premium-only message.
        assertNull(shadowOf(premium).getNextStartedActivity());
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains(premium.getString(R.string.premium_only_message)));
    }

    @Test
    public void reportFormOfEachSerieReachesTheReports() {
        prepare(true);
        // Each row holds the media id, the title the report must carry and the text passed to
        // open.
        for (String[] serie : new String[][] {{"4", "North Line", "1 - Departure"}, {"5", "Glass City", "1 - Pilot"}}) {
            SerieDetailsActivity activity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media(serie[0]), serie[2]);
            DetailsTestSupport.clickText(activity.getWindow().getDecorView(), "Report");
            assertTrue(DetailsTestSupport.report("Audio drops in " + serie[1]));
            // Matching the quoted title field checks that the report went out for that series and
            // not just any report mentioning it.
            assertTrue(TestBackend.SERVER.reports().toString().contains("\"title\":\"" + serie[1] + "\""));
        }
    }

    /** The screen binds the trailer to backButton; trailer_source "Youtube" plays the id, "All" offers both. */
    @Test
    public void trailerFollowsTheTrailerSourceAndATitleWithoutOneSaysSo() {
        prepare(true);
        SerieDetailsActivity northLine = open();
        northLine.binding.backButton.performClick();
        // North Line has no trailer, so the trailer button reports that instead of playing.
        assertTrue(DetailsTestSupport.saysNoTrailer(northLine));

        SerieDetailsActivity glassCity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("5"), "1 - Pilot");
        glassCity.binding.backButton.performClick();
        assertEquals("M7lc1UVf-VE", DetailsTestSupport.youtubeId(glassCity));

        JsonObject params = new Gson().fromJson(DetailsTestSupport.get("params"), JsonObject.class);
        params.addProperty("trailer_source", "All");
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(new Gson().fromJson(params, SplashConfig.class));
        glassCity.binding.backButton.performClick();
        DetailsTestSupport.pick(1, "Trailer");
        assertTrue(DetailsTestSupport.playedUrl(glassCity).endsWith("/files/sample.mp4"));
    }

    /** North Line left during its first episode: its screen shows Watch with the title it resumes. */
    @Test
    public void aSerieLeftDuringAnEpisodeShowsWatchWithTheTitleItResumes() {
        prepare(true);
        SerieDetailsActivity activity = open();
        DetailsTestSupport.clickText(activity.binding.recyclerViewEpisodes.getChildAt(0), "Play");
        // The player is built from the intent the Play click started, so it plays the first
        // episode.
        ActivityController<EasyPlexMainPlayer> player = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        player.get().onBackPressed();
        // Back and then pause, stop and destroy take the player through the full teardown that
        // leaving it causes.
        player.pause().stop().destroy();

        SerieDetailsActivity again = open();
        // The reopened screen shows the Watch button and the series title it resumes.
        assertTrue(runUntil(() -> again.binding.watchButton.isShown(), 5000));
        assertTrue(again.binding.titleView.isShown());
        assertEquals("North Line", again.binding.titleView.getText().toString());
    }
}
