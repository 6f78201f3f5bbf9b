package com.telsavo.ui.seriedetails;

import static com.telsavo.AppTestSupport.runUntil;
import static com.telsavo.ui.DetailsTestSupport.prepare;
import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.episodes.Episode3;

@RunWith(AppTestRunner.class)
public class SerieDetailsActivityTest {

    private static SerieDetailsActivity open() {
        return DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");
    }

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
    public void favouriteButtonTogglesTheSignedInUsersFavouriteOnTheServer() throws Exception {
        prepare(true);
        DetailsTestSupport.login();
        SerieDetailsActivity activity = open();
        activity.binding.favoriteButton.performClick();
        assertTrue(runUntil(() -> favourite(), 5000));
        activity.binding.favoriteButton.performClick();
        assertTrue(runUntil(() -> !favourite(), 5000));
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
        activity.authManager.refreshState();
        activity.binding.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String size = activity.getString(R.string.comments_size);
        assertTrue(runUntil(() -> texts(dialog).toString().contains(size), 5000));
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Good pilot.");
        dialog.findViewById(R.id.add_comment_btn).performClick();
        assertTrue(runUntil(() -> DetailsTestSupport.get("media/4/comments").contains("Good pilot."), 5000));
        assertTrue(runUntil(() -> texts(dialog).contains("Good pilot."), 5000));

        int votes = votes();
        activity.binding.shareButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_report).performClick();
        assertTrue(runUntil(() -> votes() == votes + 1, 5000));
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

    @Test
    public void episodeScreenOpensFromItsNotificationIntent() {
        prepare(true);
        JsonObject home = new Gson().fromJson(DetailsTestSupport.get("home"), JsonObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson(home.getAsJsonArray("latest_episodes").get(0), Episode3.class));
        EpisodeDetailsActivity activity = DetailsTestSupport.open(intent, EpisodeDetailsActivity.class, "Arrival");
        assertTrue(texts(activity).containsAll(Arrays.asList("Arrival", "North Line S1 E2")));
    }
}
