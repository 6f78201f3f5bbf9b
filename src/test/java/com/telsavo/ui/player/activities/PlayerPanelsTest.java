/*
 * Robolectric tests for the player screen's side panels and options dialog. Each test opens the
 * player in one of three ways: straight from an intent, through a details screen's play button, or
 * through helpers in EasyPlexMainPlayerTest. It then clicks a control in playerLayout and polls
 * with AppTestSupport.runUntil until the panel's RecyclerView has rows before tapping one. The
 * tests read playbackController.currentRequest to see which stream, episode or title now plays,
 * and read binding visibilities to see whether a panel closed. Most tests pause playback first, so
 * the short sample stream's end cannot start the up-next flow part way through.
 */
package com.telsavo.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads2.PlayerLinkAdapter;
import app.ads2.ServerListAdapter2;
import app.ads3.AppConstants;
import playback.PlaybackRequest;

@RunWith(AppTestRunner.class)
public class PlayerPanelsTest {

    /**
     * Builds the player from an intent with no details screen in between. The purchase marker is
     * committed to default shared preferences before the activity is built, so it is already
     * stored when setup() runs the create, start and resume steps.
     */
    static EasyPlexMainPlayer openEpisode() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppConstants.PURCHASE_KEY, AppConstants.PURCHASE_VALID).commit();
        // An episode request for "North Line" that streams SAMPLE; its "Local" server label is the
        // one row the servers test expects to see listed.
        PlaybackRequest request = PlaybackRequest.create("4", null, null, "1", "North Line",
                EasyPlexMainPlayerTest.SAMPLE, null, null, 41, null, "411", "North Line", "Departure", "1", 0, "411", 0, null,
                null, null, 0, 0, null, "Local", 0f, null, "TestAgent", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", request);
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup().get();
    }

    /**
     * Checks that each external player row in the chooser starts an intent addressed to that
     * player's package, with the SAMPLE URL as its data.
     */
    @Test
    public void chooseYourPlayerHandsTheStreamToVlcOrMx() {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity details = DetailsTestSupport.open(MovieDetailsActivity.class, "movie", DetailsTestSupport.media("1"), "Quiet Harbour");
        details.binding.playButton.performClick();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(details);
        // Row i of the chooser pairs with players[i]: the label passed to pick and the package the
        // started intent must carry.
        String[][] players = {{"VLC", "org.videolan.vlc"}, {"MX PLAYER", "com.mxtech.videoplayer.ad"}};
        for (int i = 0; i < players.length; i++) {
            // The options dialog and its launch row are opened again on every pass, so each pick
            // starts from a fresh chooser.
            player.playerLayout.findViewById(R.id.optionsControl).performClick();
            player.optionsDialog.findViewById(R.id.optionLaunch).performClick();
            DetailsTestSupport.pick(i, players[i][0]);
            Intent intent = shadowOf(player).getNextStartedActivity();
            assertEquals(players[i][1], intent.getPackage());
            assertEquals(EasyPlexMainPlayerTest.SAMPLE, intent.getDataString());
        }
    }

    /**
     * Picking the third server row, "Iplhd", and then "HD" plays live.m3u8. The servers option
     * then lists four rows with "Kanavid" second, and choosing its "360p" switches the stream to
     * SAMPLE.
     */
    @Test
    public void serversRowOfAMovieListsItsServersAndAHostRowPlaysThePickedQuality() {
        // Both host properties are set before prepare and open, so they are already in place when
        // the details screen and its server picks run; each points to a path under the test
        // server's base URL.
        System.setProperty("telsavo.host.iplhd", System.getProperty("telsavo.base.url") + "files/iplhd");
        System.setProperty("telsavo.host.kanavid", System.getProperty("telsavo.base.url") + "files/kanavid");
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity details = DetailsTestSupport.open(MovieDetailsActivity.class, "movie", DetailsTestSupport.media("3"), "River Run");
        details.binding.playButton.performClick();
        DetailsTestSupport.pick(2, "Iplhd");
        DetailsTestSupport.pick(0, "HD");
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(details);
        assertTrue(player.playbackController.currentRequest.url.endsWith("/files/live.m3u8"));

        player.playerLayout.findViewById(R.id.optionsControl).performClick();
        player.optionsDialog.findViewById(R.id.optionServers).performClick();
        RecyclerView list = player.binding.entriesRecyclerView;
        // Waits up to 10 s because the list fills asynchronously. The adapter type shows this is
        // the movie's server list, not the PlayerLinkAdapter the episode test expects.
        assertTrue(AppTestSupport.runUntil(() -> list.getAdapter() instanceof ServerListAdapter2 && list.getChildCount() == 4, 10000));
        assertTrue(AppTestSupport.texts(list).get(1).startsWith("Kanavid"));

        list.getChildAt(1).findViewById(R.id.server_title).performClick();
        DetailsTestSupport.pick(1, "360p");
        // A reference-free string comparison against SAMPLE, so it holds whether the new request
        // is built fresh or reused.
        assertTrue(AppTestSupport.runUntil(() -> EasyPlexMainPlayerTest.SAMPLE.equals(player.playbackController.currentRequest.url), 5000));
    }

    /**
     * Opening the episodes control shows the navigation layout with the season's two episodes;
     * tapping the second row's play button plays "Arrival" and hides the panel.
     */
    @Test
    public void seriesEpisodesPanelListsTheSeasonAndATapPlaysTheEpisode() {
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.playEpisode(0);
        player.player.setPlayWhenReady(false); // the episode's end would close the panels for the up-next screen

        player.playerLayout.findViewById(R.id.episodesControl).performClick();
        RecyclerView list = player.binding.episodesRecyclerView;
        // Two rows is the size of the fixture season; the adapter check rules out a count read
        // before the list has any adapter.
        assertTrue(AppTestSupport.runUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10000));
        assertEquals(View.VISIBLE, player.binding.navigationLayout.getVisibility());
        assertTrue(AppTestSupport.texts(list).contains("Arrival"));

        list.getChildAt(1).findViewById(R.id.episode_play_button).performClick();
        assertTrue(AppTestSupport.runUntil(() -> "Arrival".equals(player.playbackController.currentRequest.episodeName), 10000));
        assertEquals(View.GONE, player.binding.navigationLayout.getVisibility()); // the pick closed the panel
    }

    /** Moon Kite's first episode from its screen, then the Episodes panel's second: it plays as the anime's, the panel closed. */
    @Test
    public void animeEpisodesPanelPlaysTheEpisodeAsAnime() {
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.playAnimeEpisode("10", "1 - Lift Off");
        player.player.setPlayWhenReady(false);

        player.playerLayout.findViewById(R.id.episodesControl).performClick();
        RecyclerView list = player.binding.episodesRecyclerView;
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(list).contains("Landing"), 10000));
        list.getChildAt(1).findViewById(R.id.episode_play_button).performClick();
        assertTrue(AppTestSupport.runUntil(() -> "Landing".equals(player.playbackController.currentRequest.episodeName), 10000));
        // "anime" as playerSource shows the pick went through the anime path and not the series
        // one.
        assertEquals("anime", player.playbackController.currentRequest.playerSource);
        assertEquals(View.GONE, player.binding.navigationLayout.getVisibility());
    }

    /**
     * Moon Kite: Lift Off's end plays Landing; the Episodes panel's Season 2, "Night Wind", then counts down once, to
     * "Starfall" of the picked season, whose end leaves.
     */
    @Test
    public void anAnimesUpNextAfterASeasonPickedInThePanelPlaysThatSeasonsNext() {
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.playAnimeEpisode("10", "1 - Lift Off");
        // Waits up to 60 s for "Lift Off" to end on its own and up-next to move on to "Landing";
        // only then is playback paused.
        assertTrue(AppTestSupport.runUntil(() -> "Landing".equals(player.playbackController.currentRequest.episodeName), 60000));
        player.player.setPlayWhenReady(false);

        player.playerLayout.findViewById(R.id.episodesControl).performClick();
        // Selecting index 1 only makes sense once the spinner holds both seasons, so the count is
        // awaited first.
        assertTrue(AppTestSupport.runUntil(() -> player.binding.seasonSpinner.getCount() == 2, 10000));
        player.binding.seasonSpinner.setSelection(1);
        RecyclerView list = player.binding.episodesRecyclerView;
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(list).contains("Night Wind"), 10000));
        list.getChildAt(0).findViewById(R.id.episode_play_button).performClick();
        // The title view pads the season to two digits but not the episode number: season 2,
        // episode 1 reads "S02E1 : Night Wind".
        assertTrue(AppTestSupport.runUntil(() -> "S02E1 : Night Wind".equals(player.binding.titleView.getText().toString()), 10000));

        // The newly picked episode keeps playing here, so it reaches its end and the up-next card
        // counts down to "Starfall" using the shorter "EP2" form.
        assertTrue(AppTestSupport.runUntil(() -> "EP2 : Starfall".equals(player.binding.upNextTitle.getText().toString()), 60000));
        assertTrue(AppTestSupport.runUntil(() -> "S02E2 : Starfall".equals(player.binding.titleView.getText().toString()), 30000));
        // "Starfall" has no next episode in the picked season, so its end finishes the activity.
        assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000));
    }

    /** Tide Table's first episode counts down to the second; the panel's pick of the first stays, the card gone. */
    @Test
    public void anEpisodePickedWhileUpNextCountsDownPlaysAndTheCardGoes() {
        DetailsTestSupport.prepare(true);
        com.telsavo.ui.seriedetails.SerieDetailsActivity details = DetailsTestSupport.open(
                com.telsavo.ui.seriedetails.SerieDetailsActivity.class, "movie", DetailsTestSupport.media("11"), "1 - Low Water");
        DetailsTestSupport.clickText(details.binding.recyclerViewEpisodes.getChildAt(0), "Play");
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(details);
        // A non-empty countdown means the first episode has ended and up-next is running; the
        // request at that moment is kept to compare against.
        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        PlaybackRequest ended = player.playbackController.currentRequest;

        player.playerLayout.findViewById(R.id.episodesControl).performClick();
        RecyclerView list = player.binding.episodesRecyclerView;
        assertTrue(AppTestSupport.runUntil(() -> list.getChildCount() == 2, 10000));
        list.getChildAt(0).findViewById(R.id.episode_play_button).performClick();
        // Compares by reference, so even a new request for an episode already played counts as a
        // change.
        assertTrue(AppTestSupport.runUntil(() -> player.playbackController.currentRequest != ended, 10000));
        player.player.setPlayWhenReady(false);
        assertEquals(View.GONE, player.binding.nextEpisodeLayout.getVisibility());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(6, java.util.concurrent.TimeUnit.SECONDS); // past the countdown
        // Six seconds is more than the countdown needs, so had the card stayed, the next episode
        // would have replaced "Low Water" by now.
        assertEquals("Low Water", player.playbackController.currentRequest.episodeName);
    }

    /**
     * With a licence but no sign-in, the More panel lists one movie card; tapping it replaces the
     * request with "River Run" and updates the title view.
     */
    @Test
    public void aGuestPlaysAMovieOfTheMorePanel() {
        new EasyPlexMainPlayerTest().licensed();
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.open("0", EasyPlexMainPlayerTest.SAMPLE).get();
        player.player.setPlayWhenReady(false);
        PlaybackRequest first = player.playbackController.currentRequest;

        player.playerLayout.findViewById(R.id.moviesControl).performClick();
        RecyclerView list = player.binding.recyclerViewMedia;
        assertTrue(AppTestSupport.runUntil(() -> list.getAdapter() != null && list.getChildCount() == 1, 10000));
        list.getChildAt(0).findViewById(R.id.movie_card).performClick();
        assertTrue(AppTestSupport.runUntil(() -> player.playbackController.currentRequest != first, 10000));
        assertEquals("River Run", player.playbackController.currentRequest.title);
        assertEquals("River Run", player.binding.titleView.getText().toString());
    }

    /**
     * The genres control shows a filled list with "Action" already picked as the source label;
     * genresButton then hides the layout, the list, the spinner and the label.
     */
    @Test
    public void genresPanelShowsItsListWhileOpenAndCloseTakesBothAway() {
        EasyPlexMainPlayer player = EasyPlexMainPlayerTest.playEpisode(0);
        player.player.setPlayWhenReady(false);

        player.playerLayout.findViewById(R.id.genresControl).performClick();
        RecyclerView list = player.binding.recyclerView;
        assertTrue(AppTestSupport.runUntil(() -> list.isShown() && list.getChildCount() > 0, 10000));
        assertTrue(AppTestSupport.runUntil(() -> "Action".contentEquals(player.binding.sourceLabel.getText()), 5000)); // the pick
        player.binding.genresButton.performClick();
        // isShown is false when the view or any ancestor is not visible, so the poll passes
        // whether each view or only genresLayout was hidden.
        assertTrue(AppTestSupport.runUntil(() -> !player.binding.genresLayout.isShown() && !list.isShown()
                && !player.binding.genresSpinner.isShown() && !player.binding.sourceLabel.isShown(), 5000));
    }

    /**
     * For the intent-built episode, the servers option shows serversLayout with one link row,
     * "Local". Tapping it plays SAMPLE again through a new request and closes the layout.
     */
    @Test
    public void serversRowOfTheOptionsListsTheEpisodeLinksAndATapPlaysOne() {
        EasyPlexMainPlayer player = openEpisode();
        PlaybackRequest first = player.playbackController.currentRequest;

        player.playerLayout.findViewById(R.id.optionsControl).performClick();
        player.optionsDialog.findViewById(R.id.optionServers).performClick();
        RecyclerView list = player.binding.linksRecycler;
        assertEquals(View.VISIBLE, player.binding.serversLayout.getVisibility());
        assertTrue(AppTestSupport.runUntil(() -> list.getAdapter() instanceof PlayerLinkAdapter && list.getChildCount() == 1, 10000));
        assertTrue(AppTestSupport.texts(list).get(0).startsWith("Local"));

        list.getChildAt(0).findViewById(R.id.server_title).performClick();
        // Player.STATE_READY is 3 and STATE_ENDED is 4, so the comparison accepts a stream that is
        // ready or that already ended, as long as no error was raised.
        assertTrue(AppTestSupport.runUntil(() -> player.playbackController.currentRequest != first && player.player
                .getPlaybackState() >= com.google.android.exoplayer2.Player.STATE_READY && player.player.getPlayerError() == null, 15000));
        assertEquals(EasyPlexMainPlayerTest.SAMPLE, player.playbackController.currentRequest.url);
        assertEquals(View.GONE, player.binding.serversLayout.getVisibility());
    }
}
