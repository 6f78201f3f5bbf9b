package com.telsavo.ui.seriedetails;

import static com.telsavo.AppTestSupport.runUntil;
import static com.telsavo.ui.DetailsTestSupport.prepare;
import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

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
