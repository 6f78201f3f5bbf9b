package com.telsavo.ui.seriedetails;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ui.DetailsTestSupport;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.episodes.Episode3;

@RunWith(AppTestRunner.class)
public class SerieDetailsActivityTest {

    private static List<String> texts(android.app.Activity activity) {
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void opensFromItsIntentAndListsTheFirstSeasonsEpisodes() throws Exception {
        DetailsTestSupport.prepare(true);
        SerieDetailsActivity activity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");

        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList("North Line", "Seasons: 2",
                "Trains and people.", "Season 1", "1 - Departure", "2 - Arrival", "Glass City")));
    }

    @Test
    public void seasonSwitchListsThatSeasonsEpisodes() throws Exception {
        DetailsTestSupport.prepare(true);
        SerieDetailsActivity activity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "1 - Departure");

        activity.binding.seasonSpinner.setSelection(1);

        assertTrue(AppTestSupport.runUntil(() -> texts(activity).contains("1 - Return"), 5000));
        assertFalse(texts(activity).contains("1 - Departure"));
    }

    @Test
    public void withoutAPassedLicenceCheckASeasonPickClosesTheApp() throws Exception {
        DetailsTestSupport.prepare(false);
        SerieDetailsActivity activity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "1 - Departure");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void episodeScreenOpensFromItsNotificationIntent() throws Exception {
        DetailsTestSupport.prepare(true);
        JsonObject home = new Gson().fromJson(DetailsTestSupport.get("home"), JsonObject.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class)
                .putExtra("movie", new Gson().fromJson(home.getAsJsonArray("latest_episodes").get(0), Episode3.class));
        EpisodeDetailsActivity activity = Robolectric.buildActivity(EpisodeDetailsActivity.class, intent).setup().get();

        assertTrue(texts(activity).containsAll(Arrays.asList("Arrival", "North Line S1 E2")));
    }

    @Test
    public void favouriteButtonTogglesTheSignedInUsersFavouriteOnTheServer() throws Exception {
        DetailsTestSupport.prepare(true);
        DetailsTestSupport.login();
        SerieDetailsActivity activity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");

        activity.binding.favoriteButton.performClick();
        assertTrue(AppTestSupport.runUntil(() -> favourite("4"), 5000));
        activity.binding.favoriteButton.performClick();
        assertTrue(AppTestSupport.runUntil(() -> !favourite("4"), 5000));
    }

    @Test
    public void episodePlayButtonStartsThePlayerOnTheEpisodesStream() throws Exception {
        DetailsTestSupport.prepare(true);
        SerieDetailsActivity activity = DetailsTestSupport.open(SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "Glass City");
        android.view.ViewGroup row = (android.view.ViewGroup) activity.binding.recyclerViewEpisodes.getChildAt(1);

        clickText(row, "Play");

        assertTrue(AppTestSupport.runUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null, 5000));
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        playback.PlaybackRequest request = next.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getUrl().endsWith("/files/sample.mp4"));
    }

    private static void clickText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) clickText(((android.view.ViewGroup) view).getChildAt(i), text);
        }
    }

    private static boolean favourite(String id) {
        try {
            return DetailsTestSupport.get("favorites/" + id).contains("\"in_favorites\":1");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
