/*
 * Robolectric tests for the home screen's Continue watching row. Each test prepares the served
 * data and opens the main activity. It finds the home fragment by tag, starts playback from a home
 * row, the slider or a details screen, and builds the player from the intent that screen queued.
 * After playing and leaving, it polls the row until the expected titles show. playAndLeave holds
 * the shared start, build, play, back and destroy steps. Lists, saves and playback finish
 * asynchronously, so every check goes through AppTestSupport.runUntil with a timeout in
 * milliseconds.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.ListsSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class HistoryTest {

    @Test
    public void aWatchedMovieShowsInContinueWatchingUntilHistoryIsCleared() {
        // Runs before the main activity is built, so the rows the home loads read the prepared
        // data.
        DetailsTestSupport.prepare(true);
        BaseActivity base = ListsSupport.main();
        // The cast assumes the fragment under this tag is a DetailsFragment; any other type throws
        // ClassCastException here.
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        RecyclerView trending = home.binding.trendingRecyclerView; // River Run first
        // Rows fill asynchronously, so this waits up to 8000 ms for a first child before clicking
        // position 0.
        assertTrue(AppTestSupport.runUntil(() -> trending.getChildCount() > 0, 8000));
        trending.getChildAt(0).performClick();
        android.app.Activity details = AppTestSupport.follow(base);
        // Consumes the details intent from base's queue so it is not read again as a later start.
        shadowOf(base).getNextStartedActivity();
        // The result is not asserted; the play click below is attempted whether or not the title
        // appeared.
        AppTestSupport.runUntil(() -> DetailsTestSupport.texts(details).contains("Quiet Harbour"), 8000);
        details.findViewById(R.id.playButton).performClick();
        // The player is built from the intent the Play click queued, so it gets exactly the extras
        // the details screen sent.
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(details).getNextStartedActivity()).setup();
        EasyPlexMainPlayer player = screen.get();
        // A non-empty countdown text means playback reached its end and the up-next suggestion is
        // counting.
        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        player.onBackPressed(); // at its end, while the suggested movie counts down
        screen.pause().stop().destroy();
        // Advancing 6 s after destroy covers the countdown; the null check proves leaving
        // cancelled it rather than letting it start the suggested movie.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // past the countdown: leaving stopped it
        assertNull(shadowOf(player).getNextStartedActivity());

        // equals on the text list requires exactly one card, reading the movie's name.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(home.binding.continueWatchingRecyclerView).equals(List.of("River Run")), 5000));
        home.binding.clearHistoryButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_getcode).performClick();
        // Both the empty adapter and the GONE layout are checked: clearing empties the list and
        // hides the whole section.
        assertTrue(AppTestSupport.runUntil(() -> home.binding.continueWatchingRecyclerView.getAdapter().getItemCount() == 0, 5000));
        assertEquals(View.GONE, home.binding.continueWatchingLayout.getVisibility());
    }

    /** North Line from the home's Top 10: its first episode, up next the season's last, which leaves. */
    @Test
    public void aWatchedEpisodeShowsItsSerieInContinueWatching() {
        DetailsTestSupport.prepare(true);
        BaseActivity base = ListsSupport.main();
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        RecyclerView top = home.binding.topTenRecyclerView;
        assertTrue(AppTestSupport.runUntil(() -> top.getChildCount() > 0, 8000));
        top.getChildAt(0).performClick();
        android.app.Activity details = AppTestSupport.follow(base);
        shadowOf(base).getNextStartedActivity();
        AppTestSupport.runUntil(() -> DetailsTestSupport.texts(details).contains("1 - Departure"), 8000);
        DetailsTestSupport.clickText(((com.telsavo.ui.seriedetails.SerieDetailsActivity) details).binding.recyclerViewEpisodes.getChildAt(0), "Play");
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(details).getNextStartedActivity()).setup();
        EasyPlexMainPlayer player = screen.get();
        // The request's episode name turning to "Arrival" shows playback moved on to the up-next
        // episode. Since that is the season's last, the player then finishes on its own.
        assertTrue(AppTestSupport.runUntil(() -> "Arrival".equals(player.playbackController.currentRequest.episodeName), 60000));
        assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000));
        screen.pause().stop().destroy();

        // The card reads the serie's name, not an episode name.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(home.binding.continueWatchingRecyclerView).equals(List.of("North Line")), 5000));
    }

    /** The player the activity started, played until the consumer is done with it, then left. */
    static void playAndLeave(android.app.Activity from, java.util.function.Consumer<EasyPlexMainPlayer> play) {
        // peek leaves the intent queued; the get below then consumes it to build the player.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(from).getNextStartedActivity()).setup();
        play.accept(screen.get());
        // Back is pressed before the lifecycle teardown, as a user leaving would, so the player's
        // leave handling runs first.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
    }

    /** North Line's episode from the home's Latest episodes row; Quiet Harbour with its plain subtitle picked in the player. */
    @Test
    public void continueWatchingReadsTheTitleOfALatestEpisodeAndOfAMovieWithAPickedSubtitle() {
        // Signs a member in before the home is built; the arguments pass to
        // LoginActivityTest.signedIn as written.
        com.telsavo.ui.login.LoginActivityTest.signedIn(985, "member985@telsavo.test", "premuim", "1", "expired_in", "2099-12-31");
        DetailsTestSupport.prepare(true);
        BaseActivity base = ListsSupport.main();
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        RecyclerView latest = home.binding.episodesRecycler;
        assertTrue(AppTestSupport.runUntil(() -> latest.getChildCount() > 0, 8000));
        latest.getChildAt(0).findViewById(R.id.latest_episode_play).performClick();
        // In ExoPlayer, state 3 is READY and 4 is ENDED, so >= 3 waits until the media is ready or
        // already done.
        playAndLeave(base, player -> assertTrue(AppTestSupport.runUntil(() -> player.player.getPlaybackState() >= 3, 10000)));

        android.app.Activity details = DetailsTestSupport.open(com.telsavo.ui.moviedetails.MovieDetailsActivity.class,
                "movie", DetailsTestSupport.media("2"), "Quiet Harbour");
        details.findViewById(R.id.playButton).performClick();
        playAndLeave(details, player -> {
            // Pausing keeps playback from moving on while the subtitle is picked.
            player.player.setPlayWhenReady(false);
            // The request reference is kept so the identity check below can tell when the player
            // builds a new request with the subtitle.
            Object first = player.playbackController.currentRequest;
            player.playerLayout.findViewById(R.id.subtitlesControl).performClick();
            View list = player.binding.serversRecyclerView;
            assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(list).equals(List.of("English")), 10000));
            DetailsTestSupport.clickText(list, "English");
            // A different request object, not an equal one, proves the player reloaded after the
            // pick.
            assertTrue(AppTestSupport.runUntil(() -> player.playbackController.currentRequest != first, 10000));
        });

        RecyclerView row = home.binding.continueWatchingRecyclerView;
        // The size and containsAll checks together demand exactly these two cards in any order.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(row).size() == 2
                && AppTestSupport.texts(row).containsAll(List.of("North Line", "Quiet Harbour")), 5000));
    }

    /**
     * North Line's Season 2 "Return" (the stand-in serves each field the serie screen reads) and Moon Kite's first
     * episode, each played from its screen, then resumed there (Watch, Resume): the player shows the title (Return, the
     * season's last, leaves it), and Continue watching keeps one card per title, reading its name.
     */
    @Test
    public void watchAndResumePlayWithTheTitleShownAndContinueWatchingKeepsOneCardPerTitle() {
        DetailsTestSupport.prepare(true);
        BaseActivity base = ListsSupport.main();
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        // Shared readiness check; andThen chains each extra assertion to run after it, in order.
        java.util.function.Consumer<EasyPlexMainPlayer> ready = player ->
                assertTrue(AppTestSupport.runUntil(() -> player.player.getPlaybackState() >= 3, 10000));
        com.telsavo.ui.seriedetails.SerieDetailsActivity serie = DetailsTestSupport.open(
                com.telsavo.ui.seriedetails.SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "1 - Departure");
        // Position 1 is the second season; the wait confirms its episodes replaced the first
        // season's list.
        serie.binding.seasonSpinner.setSelection(1);
        assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.texts(serie).contains("1 - Return"), 5000));
        DetailsTestSupport.clickText(serie.binding.recyclerViewEpisodes.getChildAt(0), "Play");
        playAndLeave(serie, ready);
        com.telsavo.ui.seriedetails.SerieDetailsActivity watch = DetailsTestSupport.open(
                com.telsavo.ui.seriedetails.SerieDetailsActivity.class, "movie", DetailsTestSupport.media("4"), "1 - Departure");
        // The Watch button shows only once the earlier play left something to go back to, so this
        // waits for it.
        assertTrue(AppTestSupport.runUntil(() -> watch.binding.watchButton.isShown(), 8000));
        watch.binding.watchButton.performClick();
        // Resuming must show the serie's title and season "2". Return is the season's last, so the
        // player then finishes itself.
        playAndLeave(watch, ready.andThen(player -> assertEquals("North Line", player.binding.titleView.getText().toString()))
                .andThen(player -> assertEquals("2", player.playbackController.currentRequest.seasonNumber))
                .andThen(player -> assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000)))); // the season's last

        com.telsavo.ui.animes.AnimeDetailsActivity anime = DetailsTestSupport.open(
                com.telsavo.ui.animes.AnimeDetailsActivity.class, "movie", DetailsTestSupport.media("10"), "1 - Lift Off");
        anime.binding.episodesList.getChildAt(0).findViewById(R.id.episode_play).performClick();
        // The episode's play click needs this pick before the player start is queued; playAndLeave
        // then waits for that start.
        DetailsTestSupport.pick(0, "Local");
        playAndLeave(anime, ready);
        com.telsavo.ui.animes.AnimeDetailsActivity resume = DetailsTestSupport.open(
                com.telsavo.ui.animes.AnimeDetailsActivity.class, "movie", DetailsTestSupport.media("10"), "1 - Lift Off");
        assertTrue(AppTestSupport.runUntil(() -> resume.binding.resumePlay.isShown(), 8000));
        resume.binding.resumePlay.performClick();
        // The resumed player shows the episode name, while the request carries the series title
        // and season that up next uses.
        playAndLeave(resume, ready.andThen(player -> assertEquals("Lift Off", player.binding.titleView.getText().toString()))
                .andThen(player -> assertEquals(List.of("101", "1"), java.util.Arrays.asList(player.playbackController.currentRequest.seriesTitle,
                        player.playbackController.currentRequest.seasonNumber)))); // up next's season

        RecyclerView row = home.binding.continueWatchingRecyclerView;
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(row).containsAll(List.of("North Line", "Moon Kite")), 5000));
        // runUntil returns false if the condition never holds, so this proves the count stays at 2
        // for the full 5 s and no late save adds a duplicate card.
        assertFalse(AppTestSupport.runUntil(() -> row.getAdapter().getItemCount() != 2, 5000)); // once the last save is in
    }

    /**
     * North Line, then Signal Box, each started from the featured slider: the second begins at 0 after the first was
     * left mid-episode (each keeps its resume point under its episode's id), and each card reads the serie's name.
     */
    @Test
    public void seriesStartedFromTheSliderResumeTheirOwnEpisodesAndAreListedByName() {
        DetailsTestSupport.prepare(true);
        BaseActivity base = ListsSupport.main();
        DetailsFragment home = (DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        RecyclerView slider = home.binding.featuredList;
        assertTrue(AppTestSupport.runUntil(() -> slider.getChildCount() > 0, 10000));
        // Position 1 of the slider is North Line; position 3 below is Signal Box.
        app.ads.DownloadControllerTest.slide(slider, 1).performClick();
        DetailsTestSupport.pick(0, "Local");
        playAndLeave(base, player -> {
            assertTrue(AppTestSupport.runUntil(() -> player.player.getPlaybackState() >= 3, 10000));
            player.player.pause();
            // Seeking to 1500 ms while paused sets the resume point that playAndLeave's back press
            // saves.
            player.player.seekTo(1500);
        });
        // Waits until the stored resume entry holds the 1500 position, so the next check cannot
        // pass merely because the save had not happened yet.
        assertTrue(AppTestSupport.runUntil(() -> DetailsTestSupport.get("resume/411").contains("\"position\":\"1500\""), 10000));

        // The old dialog is kept so the wait below can tell when the second slide's own chooser
        // opens.
        Dialog first = ShadowDialog.getLatestDialog();
        app.ads.DownloadControllerTest.slide(slider, 3).performClick();
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != first, 10000));
        DetailsTestSupport.pick(0, "Local");
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(base).peekNextStartedActivity() != null, 10000));
        // Only create() runs here, so the listener is attached before start and resume begin
        // playback and no initial seek is missed.
        ActivityController<EasyPlexMainPlayer> screen = Robolectric.buildActivity(EasyPlexMainPlayer.class,
                shadowOf(base).getNextStartedActivity()).create();
        List<Long> seeks = new java.util.ArrayList<>();
        screen.get().player.addListener(new com.google.android.exoplayer2.Player.Listener() {
            @Override
            public void onPositionDiscontinuity(com.google.android.exoplayer2.Player.PositionInfo old,
                    com.google.android.exoplayer2.Player.PositionInfo now, int reason) {
                seeks.add(now.positionMs);
            }
        });
        screen.start().postCreate(null).resume().visible();
        assertTrue(AppTestSupport.runUntil(() -> !seeks.isEmpty(), 10000));
        // Exactly one jump, to 0: Signal Box did not pick up North Line's 1500, since each keeps
        // its own resume point under its episode's id.
        assertEquals(List.of(0L), seeks);
        screen.get().onBackPressed();
        screen.pause().stop().destroy();

        RecyclerView row = home.binding.continueWatchingRecyclerView;
        // Both series appear once each, each card reading its serie's name.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(row).size() == 2
                && AppTestSupport.texts(row).containsAll(List.of("North Line", "Signal Box")), 5000));
    }
}
