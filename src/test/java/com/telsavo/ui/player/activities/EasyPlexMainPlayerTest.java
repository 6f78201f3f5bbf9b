/*
 * Robolectric tests for the EasyPlexMainPlayer screen. The player is opened either straight from
 * an Intent carrying a PlaybackRequest (build and open), or the way a user reaches it, from a
 * details screen or a home row through DetailsTestSupport and AppTestSupport.follow. Every check
 * waits on AppTestSupport.runUntil with a time limit in milliseconds, because playback, lookups
 * and countdowns finish asynchronously. The tests share state outside the class: default
 * preferences (licensed runs before each test), the telsavo.base.url test server, the
 * telsavo.host.kanavid property some tests set, and the RxJavaPlugins hooks that one test installs
 * and resets.
 */
package com.telsavo.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.Player;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ads3.AppConstants;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import playback.PlaybackRequest;
import player.PlayerController;

@RunWith(AppTestRunner.class)
public class EasyPlexMainPlayerTest {

    /**
     * The path is appended with no separator, so telsavo.base.url must end with a slash; the other
     * server URLs in this class are built the same way.
     */
    static final String SAMPLE = System.getProperty("telsavo.base.url") + "files/sample.mp4";

    @Before
    public void licensed() {
        // commit writes synchronously, so the purchase value is stored before any activity in the
        // test reads it; PlayerAdsTest also calls this method for the same purpose.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppConstants.PURCHASE_KEY, AppConstants.PURCHASE_VALID).commit();
    }

    static ActivityController<EasyPlexMainPlayer> open(String source, String url) {
        // setup drives the full lifecycle (create, start, postCreate, resume, visible) in one
        // call.
        return build(source, url).setup();
    }

    static ActivityController<EasyPlexMainPlayer> build(String source, String url) {
        // Only the arguments that vary (source and url) come from the caller; the fixed "1" is the
        // id that the resume test's api/resume/1 lookup also uses.
        PlaybackRequest request = PlaybackRequest.create("1", null, null, source, "Sample", url, null, null, null, null,
                "7", null, null, null, null, null, 0, null, null, null, 0, 0, null, "Server", 0f, null, "TestAgent", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", request);
        // Returns an unstarted controller, so a caller can act between create and start, as the
        // resume test does.
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent);
    }

    static boolean ready(EasyPlexMainPlayer player) {
        // Passes only if the ExoPlayer instance reaches STATE_READY within 15 seconds.
        return AppTestSupport.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, 15000);
    }

    static String get(String path) {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(System.getProperty("telsavo.base.url") + path).openStream())) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response body as one token.
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            // A failed request yields an empty string rather than an exception, so a runUntil that
            // polls this keeps retrying until its time limit.
            return "";
        }
    }

    @Test
    public void requestedStreamLoadsAndGetsReady() {
        // The query string makes this URL differ from SAMPLE while it still reaches the same file.
        EasyPlexMainPlayer player = open("0", SAMPLE + "?v=1").get();

        assertTrue(ready(player));
        // The title shown comes from the request's "Sample" argument.
        assertEquals("Sample", player.binding.titleView.getText().toString());
    }

    @Test
    public void positionIsSavedOnStopAndRestoredOnTheNextStart() {
        ActivityController<EasyPlexMainPlayer> first = open("0", SAMPLE);
        assertTrue(ready(first.get()));
        // Pausing first keeps the position at exactly 1500 ms after the seek, so the saved value
        // can be matched as a string.
        first.get().player.pause();
        first.get().player.seekTo(1500);
        // Stopping the activity is what triggers the save; the check then polls the server until
        // the resume record holds 1500.
        first.pause().stop();
        assertTrue(AppTestSupport.runUntil(() -> get("api/resume/1").contains("\"position\":\"1500\""), 15000));

        // The listener goes on the player built in onCreate, before the saved position can arrive.
        ActivityController<EasyPlexMainPlayer> next = build("0", SAMPLE).create();
        EasyPlexMainPlayer second = next.get();
        // Only seek discontinuities are recorded, so the test passes only when the restored
        // position of 1500 ms arrives as a seek.
        List<Long> seeks = new ArrayList<>();
        second.player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo now, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    seeks.add(now.positionMs);
                }
            }
        });
        // Completes the rest of the lifecycle in the same order setup would, now with the listener
        // in place.
        next.start().postCreate(null).resume().visible();

        assertTrue(AppTestSupport.runUntil(() -> seeks.contains(1500L), 15000));
    }

    /** The player that the movie screen's Play opens for the title. */
    static EasyPlexMainPlayer playMovie(String id) {
        // Puts the shared details fixtures in place before the movie screen opens.
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        android.app.Activity details = com.telsavo.ui.DetailsTestSupport.open(com.telsavo.ui.moviedetails.MovieDetailsActivity.class,
                "movie", com.telsavo.ui.DetailsTestSupport.media(id), "Quiet Harbour");
        details.findViewById(com.telsavo.R.id.playButton).performClick();
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(details);
        // Removes the player's Intent from the details activity's started queue, so later checks
        // on that queue see only new starts.
        org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        return player;
    }

    /** The text the player's subtitle view draws. */
    static String subtitleShown(EasyPlexMainPlayer player) {
        // The first child of the subtitle view is the view that draws the cues.
        android.view.View output = player.playerLayout.binding.playerView.getSubtitleView().getChildAt(0);
        StringBuilder text = new StringBuilder();
        try {
            // The cues are read from the private "cues" field by reflection, and the text of each
            // cue is joined in order; an empty list gives "".
            java.lang.reflect.Field cues = output.getClass().getDeclaredField("cues");
            cues.setAccessible(true);
            for (Object cue : (List<?>) cues.get(output)) {
                text.append(((com.google.android.exoplayer2.text.Cue) cue).text);
            }
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test rather than returning a blank line.
            throw new AssertionError(e);
        }
        return text.toString();
    }

    /** Once the subtitle is on the player's item, plays the clip again (Options, Start over) and waits for the line. */
    static boolean showsAfterStartOver(EasyPlexMainPlayer player, String line) {
        // Waits up to 60 s for a current item that carries at least one subtitle configuration;
        // the null check comes first because no item may be loaded yet.
        assertTrue(AppTestSupport.runUntil(() -> player.player.getCurrentMediaItem() != null
                && !player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.isEmpty(), 60000));
        player.playerLayout.findViewById(com.telsavo.R.id.optionsControl).performClick();
        player.optionsDialog.findViewById(com.telsavo.R.id.optionRestart).performClick(); // the clip may be over by now
        // Because && short-circuits, the "English" label is checked only after the line has
        // appeared within 30 s.
        return AppTestSupport.runUntil(() -> subtitleShown(player).equals(line), 30000)
                && "English".equals(((PlayerController) player.getPlayerController()).getSubtitlesLabel());
    }

    @Test
    public void movieSubtitleIsFetchedUnpackedAndShownOnTheSubtitleView() {
        // Movie 1's subtitle arrives packed and has to be fetched and unpacked before its line can
        // show.
        assertTrue(showsAfterStartOver(playMovie("1"), "Hello from the river."));
    }

    @Test
    public void seriesEpisodePlainSubtitleIsShownOnTheSubtitleView() {
        // Row 0 of Glass City's first season has a plain (unpacked) subtitle.
        assertTrue(showsAfterStartOver(playEpisode(0), "Hello from the train."));
    }

    /** The player that Sky Fox's screen opens for its episode's Play (server Local). */
    static EasyPlexMainPlayer playAnimeEpisode() {
        // Fixes the title id "6" and the label its screen is opened with.
        return playAnimeEpisode("6", "1 - First Flight");
    }

    /** The player that the anime's screen opens for its first episode's Play (server Local). */
    static EasyPlexMainPlayer playAnimeEpisode(String id, String shows) {
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        com.telsavo.ui.animes.AnimeDetailsActivity details = com.telsavo.ui.DetailsTestSupport.open(com.telsavo.ui.animes.AnimeDetailsActivity.class,
                "movie", com.telsavo.ui.DetailsTestSupport.media(id), shows);
        // Plays the first row of the episode list, then chooses the Local server in the server
        // pick that follows.
        details.binding.episodesList.getChildAt(0).findViewById(com.telsavo.R.id.episode_play).performClick();
        com.telsavo.ui.DetailsTestSupport.pick(0, "Local");
        return (EasyPlexMainPlayer) AppTestSupport.follow(details);
    }

    /** Sky Fox's season id is no number, as a backend's may be. */
    @Test
    public void animeEpisodeZippedSubtitleIsUnpackedAndShownOnTheSubtitleView() {
        EasyPlexMainPlayer player = playAnimeEpisode();
        // The anime source means the subtitle lookup goes through the anime path rather than the
        // series one.
        assertEquals("anime", ((PlayerController) player.getPlayerController()).getPlayerSource()); // the anime lookup
        assertTrue(showsAfterStartOver(player, "Hello from the river."));
    }

    /** After the automatic subtitle, the Subtitles control lists the playing episode's subtitles; English is picked. */
    static boolean pickedFromTheSubtitlesPanelShows(EasyPlexMainPlayer player, String line) {
        assertTrue(AppTestSupport.runUntil(() -> player.player.getCurrentMediaItem() != null
                && !player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.isEmpty(), 60000));
        // The request in use is kept by reference, so a later check can tell when the pick has
        // replaced it.
        PlaybackRequest automatic = player.playbackController.currentRequest;
        player.player.setPlayWhenReady(false); // at the clip's end up next would take the screen
        player.playerLayout.findViewById(com.telsavo.R.id.subtitlesControl).performClick();
        // The subtitles panel reuses the servers list view.
        android.view.View list = player.binding.serversRecyclerView;
        // The list must hold exactly one entry, "English", which shows the panel lists only the
        // playing episode's subtitle.
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(list).equals(List.of("English")), 10000));
        com.telsavo.ui.DetailsTestSupport.clickText(list, "English");
        // Reference inequality: the check passes once the controller holds a new request object,
        // not when fields change.
        assertTrue(AppTestSupport.runUntil(() -> player.playbackController.currentRequest != automatic, 10000));
        return showsAfterStartOver(player, line);
    }

    @Test
    public void subtitlesPanelOfASeriesEpisodeListsItsPlainSubtitleAndThePickShowsItsLine() {
        // The same series episode as the automatic test, now with its subtitle picked by hand.
        assertTrue(pickedFromTheSubtitlesPanelShows(playEpisode(0), "Hello from the train."));
    }

    /** Quiet Harbour (premium, a member plays it) has a plain subtitle and no automatic one. */
    @Test
    public void subtitlesPanelOfAMovieListsItsSubtitleAndThePickShowsItsLine() {
        // Signs in a member with the arguments shown, so the premium title 2 can be played.
        com.telsavo.ui.login.LoginActivityTest.signedIn(925, "member925@telsavo.test", "premuim", "1", "expired_in", "2099-12-31");
        EasyPlexMainPlayer player = playMovie("2");
        // Pausing keeps the clip from reaching its end, which would bring up the next screen while
        // the panel is in use.
        player.player.setPlayWhenReady(false);
        assertEquals(android.view.View.GONE, player.playerLayout.findViewById(com.telsavo.R.id.episodesControl).getVisibility()); // no seasons to list
        player.playerLayout.findViewById(com.telsavo.R.id.subtitlesControl).performClick();
        android.view.View list = player.binding.serversRecyclerView;
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(list).equals(List.of("English")), 10000));
        com.telsavo.ui.DetailsTestSupport.clickText(list, "English");
        // Unlike the episode version, nothing waits for an automatic subtitle, since this movie
        // has none; the pick alone puts the subtitle on the item.
        assertTrue(showsAfterStartOver(player, "Hello from the train."));
    }

    @Test
    public void subtitlesPanelOfAnAnimeEpisodeListsItsZippedSubtitleAndThePickShowsItsLine() {
        // The anime subtitle is packed, so choosing it from the panel also goes through the
        // unpacking.
        assertTrue(pickedFromTheSubtitlesPanelShows(playAnimeEpisode(), "Hello from the river."));
    }

    @Test
    public void backWhileTheSubtitleLookupRunsEndsTheLookupWithTheScreen() {
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        android.app.Activity details = com.telsavo.ui.DetailsTestSupport.open(com.telsavo.ui.moviedetails.MovieDetailsActivity.class,
                "movie", com.telsavo.ui.DetailsTestSupport.media("1"), "Quiet Harbour");
        // The latch is released only after back has been pressed, so every lookup answers after
        // the screen is gone.
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1); // the lookups answer after it
        // Each IO task runs on its own thread that blocks on the latch; this hook replaces
        // RxJava's IO scheduler for the whole process.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> new Thread(() -> {
            try {
                left.await();
                task.run();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }).start()));
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a device
        // Errors that RxJava cannot deliver are collected here instead of being passed to its
        // default handling.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            details.findViewById(com.telsavo.R.id.playButton).performClick();
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(details);
            // Back is pressed first and the latch is released second; swapping them would let the
            // lookups finish while the screen is still open.
            player.onBackPressed();
            left.countDown();
            // A condition that never holds just lets two seconds pass for the delayed lookups to
            // run.
            AppTestSupport.runUntil(() -> false, 2000);
            // Comparing the string form makes a failure print the collected errors.
            assertEquals("[]", crashes.toString());
            assertTrue(player.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the blocking scheduler and the error handler
            // do not leak into later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void liveChannelStreamPlays() {
        // The streaming source with an HLS playlist; the live flag comes from the stream itself.
        EasyPlexMainPlayer player = open("streaming", System.getProperty("telsavo.base.url") + "files/live.m3u8").get();

        assertTrue(ready(player));
        assertTrue(player.player.isCurrentMediaItemLive());
    }

    @Test
    public void movieAtItsEndCountsDownToTheSuggestedMovieThenOpensIt() {
        EasyPlexMainPlayer player = playMovie("1");

        // A non-empty countdown text shows the up-next card has started; the 60 s limit covers
        // playing the clip to its end.
        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        assertEquals("Laugh Track", player.binding.upNextTitle.getText().toString());
        // Waits for the countdown to run out and start the suggested movie's activity.
        assertTrue(AppTestSupport.runUntil(() -> org.robolectric.Shadows.shadowOf(player).peekNextStartedActivity() != null, 30000));
        // getNextStartedActivity also removes that Intent from the queue.
        assertTrue(org.robolectric.Shadows.shadowOf(player).getNextStartedActivity().getStringExtra("link").endsWith("/files/embed.html"));
        assertEquals(android.view.View.GONE, player.binding.nextEpisodeLayout.getVisibility()); // the card went with it
    }

    /** The player that North Line's screen opens for the episode row's Play (season 1). */
    static EasyPlexMainPlayer playEpisode(int row) {
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        // Title 4 (Glass City) opened on its first season's episode list.
        com.telsavo.ui.seriedetails.SerieDetailsActivity details = com.telsavo.ui.DetailsTestSupport.open(
                com.telsavo.ui.seriedetails.SerieDetailsActivity.class, "movie", com.telsavo.ui.DetailsTestSupport.media("4"), "Glass City");
        // Each episode row has its own Play control, found by its text.
        com.telsavo.ui.DetailsTestSupport.clickText(details.binding.recyclerViewEpisodes.getChildAt(row), "Play");
        return (EasyPlexMainPlayer) AppTestSupport.follow(details);
    }

    @Test
    public void episodeAtItsEndCountsDownToTheNextEpisodeAndTheSeasonsLastLeaves() {
        EasyPlexMainPlayer player = playEpisode(0);

        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        assertEquals("The last stop.", player.binding.upNextOverview.getText().toString());
        assertEquals("Seasons: 1", player.binding.upNextSeasons.getText().toString());
        // Departure's countdown ends by replacing the request with the next episode, Arrival.
        assertTrue(AppTestSupport.runUntil(() -> "Arrival".equals(player.playbackController.currentRequest.episodeName), 30000));
        // Arrival is the season's last, so its end closes the player.
        assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000));
    }

    /** With Autoplay switched off in Settings, an episode's end leaves the player without counting down to the next. */
    @Test
    public void withAutoplayOffAnEpisodesEndLeavesWithoutUpNext() {
        // Turns Autoplay off in a separate Settings activity before the player exists, so the
        // player reads the setting when it starts.
        org.robolectric.Robolectric.buildActivity(com.telsavo.ui.settings.SettingsActivity.class).setup().get()
                .binding.autoplaySwitch.setChecked(false);
        EasyPlexMainPlayer player = playEpisode(0);

        assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000));
        // The countdown never shows any text, and the request is still the first episode when the
        // player closes.
        assertEquals("", player.binding.upNextCountdown.getText().toString());
        assertEquals("Departure", player.playbackController.currentRequest.episodeName);
    }

    @Test
    public void upNextButtonPlaysTheFollowingEpisodeAtOnce() {
        EasyPlexMainPlayer player = playEpisode(0);
        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));

        // Time is read on the same clock as the countdown, just before the button is pressed.
        long clicked = android.os.SystemClock.uptimeMillis();
        player.binding.nextEpisodeButton.performClick();
        assertTrue(AppTestSupport.runUntil(() -> "Arrival".equals(player.playbackController.currentRequest.episodeName), 30000));
        assertTrue(android.os.SystemClock.uptimeMillis() - clicked < 4000); // before the 5 s countdown would
    }

    /** Tide Table's second episode, then the Episodes panel's first: its end counts down to the second, which leaves. */
    @Test
    public void anEpisodeStartedFromTheEpisodesPanelCountsDownToTheNextWhoseEndLeaves() {
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        com.telsavo.ui.seriedetails.SerieDetailsActivity details = com.telsavo.ui.DetailsTestSupport.open(
                com.telsavo.ui.seriedetails.SerieDetailsActivity.class, "movie", com.telsavo.ui.DetailsTestSupport.media("11"), "2 - High Water");
        // Row 1 starts the second episode, so the panel below has an earlier one to start.
        com.telsavo.ui.DetailsTestSupport.clickText(details.binding.recyclerViewEpisodes.getChildAt(1), "Play");
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(details);
        // Paused, so the second episode does not end while the Episodes panel is in use.
        player.player.setPlayWhenReady(false);
        player.playerLayout.findViewById(com.telsavo.R.id.episodesControl).performClick();
        androidx.recyclerview.widget.RecyclerView list = player.binding.episodesRecyclerView;
        // The panel shows the season's two episodes; index 0 is the first.
        assertTrue(AppTestSupport.runUntil(() -> list.getChildCount() == 2, 10000));
        list.getChildAt(0).findViewById(com.telsavo.R.id.episode_play_button).performClick();

        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        // The first episode's end counts down to the second, now marked EP2.
        assertEquals("EP2 : High Water", player.binding.upNextTitle.getText().toString());
        assertTrue(AppTestSupport.runUntil(() -> "High Water".equals(player.playbackController.currentRequest.episodeName), 30000));
        // The card is hidden once the next episode has started.
        assertEquals(android.view.View.GONE, player.binding.nextEpisodeLayout.getVisibility());
        // High Water is the season's last, so its end closes the player.
        assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000));
    }

    /**
     * Moon Kite's three episodes (season id 101, number 1): each up next plays the following one as anime, the card and
     * the next episode's title read the season number, and the season's last leaves.
     */
    @Test
    public void anAnimeEpisodeAtItsEndCountsDownToTheNextWhichPlaysAsAnime() {
        // Moon Kite (title 10), opened with its first episode's label, played through its three
        // episodes.
        EasyPlexMainPlayer player = playAnimeEpisode("10", "1 - Lift Off");

        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        assertEquals("EP2 : Landing", player.binding.upNextTitle.getText().toString());
        assertEquals("Seasons: 1", player.binding.upNextSeasons.getText().toString());
        assertTrue(AppTestSupport.runUntil(() -> "Landing".equals(player.playbackController.currentRequest.episodeName), 30000));
        // The player title reads S01 from the season number, not from the season id 101.
        assertEquals("S01E2 : Landing", player.binding.titleView.getText().toString());
        assertEquals("anime", player.playbackController.currentRequest.playerSource);
        // A second up next reaches the third episode, and the anime source is kept on both hops.
        assertTrue(AppTestSupport.runUntil(() -> "Full Moon".equals(player.playbackController.currentRequest.episodeName), 60000));
        assertEquals("anime", player.playbackController.currentRequest.playerSource);
        assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000));
    }

    /**
     * The home's Latest episodes and Latest animes rows: Departure and Lift Off (season id 101) count down to their season's
     * next, the card and the next title reading the season number; Arrival and First Flight, each its season's last, leave.
     */
    @Test
    public void anEpisodeStartedFromALatestRowPlaysUpNextAndTheSeasonsLastLeaves() {
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        // Opens the main screen, whose home fragment holds both Latest rows.
        com.telsavo.ui.base.BaseActivity base = com.telsavo.ListsSupport.main();
        app.home.DetailsFragment home = (app.home.DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        // The episodes row is tried first, then the animes row, each with the same steps.
        for (androidx.recyclerview.widget.RecyclerView row : List.of(home.binding.episodesRecycler, home.binding.latestEpisodesRecyclerView)) {
            assertTrue(AppTestSupport.runUntil(() -> row.getChildCount() > 1, 8000));
            // Child 1 is played before child 0: its end must count down into the next title, while
            // child 0's only has to close the player.
            for (int i = 1; i >= 0; i--) {
                row.getChildAt(i).findViewById(com.telsavo.R.id.latest_episode_play).performClick();
                // Waits for the player Intent; row items start it only after their own lookup.
                assertTrue(AppTestSupport.runUntil(() -> org.robolectric.Shadows.shadowOf(base).peekNextStartedActivity() != null, 5000));
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(base);
                // Consumes that Intent, so the next iteration's wait sees only the new start.
                org.robolectric.Shadows.shadowOf(base).getNextStartedActivity();
                if (i == 1) {
                    // Identity comparison picks the next title expected for the row being tried.
                    assertUpNextThenLeaves(player, row == home.binding.episodesRecycler ? "S01E2 : Arrival" : "S01E2 : Landing");
                }
                assertTrue(AppTestSupport.runUntil(player::isFinishing, 60000));
            }
        }
    }

    /** The episode's end counts down on a card reading "Seasons: 1", then plays the next (its title given), and the season's end leaves. */
    public static void assertUpNextThenLeaves(EasyPlexMainPlayer player, String nextTitle) {
        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        assertEquals("Seasons: 1", player.binding.upNextSeasons.getText().toString());
        // The title changing to nextTitle shows that the countdown started the next episode.
        assertTrue(AppTestSupport.runUntil(() -> nextTitle.equals(player.binding.titleView.getText().toString()), 30000));
        // The longer limit covers playing the next episode through to its end.
        assertTrue(AppTestSupport.runUntil(player::isFinishing, 120000));
    }

    /** The next episode's first video is on a host page (Kanavid): its quality dialog comes up, and the pick plays the resolved video. */
    static void upNextPicksTheResolvedQuality(EasyPlexMainPlayer player, String nextTitle) {
        // Keeps the latest dialog by reference, so a quality dialog shown later is recognised as
        // new.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.runUntil(() -> player.binding.upNextCountdown.getText().length() > 0, 60000));
        assertTrue(AppTestSupport.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before, 30000));
        // Chooses the 720p entry of that dialog.
        com.telsavo.ui.DetailsTestSupport.pick(0, "720p");
        assertTrue(AppTestSupport.runUntil(() -> nextTitle.equals(player.binding.titleView.getText().toString())
                && player.player.getPlaybackState() == Player.STATE_READY, 15000));
        // The resolved video's URL is the sample file the host page points to.
        assertEquals(SAMPLE, player.playbackController.currentRequest.getUrl());
    }

    /** Up next into Tide Table's "Flood" (Season 2), started from its screen: the host page is resolved and its video plays. */
    @Test
    public void upNextIntoASerieEpisodeOnAHostPagePlaysTheResolvedVideo() {
        // Points the kanavid host at the test server's files; the property stays set for the rest
        // of the JVM.
        System.setProperty("telsavo.host.kanavid", System.getProperty("telsavo.base.url") + "files/kanavid");
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        com.telsavo.ui.seriedetails.SerieDetailsActivity details = com.telsavo.ui.DetailsTestSupport.open(
                com.telsavo.ui.seriedetails.SerieDetailsActivity.class, "movie", com.telsavo.ui.DetailsTestSupport.media("11"), "2 - High Water");
        // The second season is chosen; its list is ready once "1 - Ebb" appears, and row 0 is then
        // played.
        details.binding.seasonSpinner.setSelection(1);
        assertTrue(AppTestSupport.runUntil(() -> com.telsavo.ui.DetailsTestSupport.texts(details).contains("1 - Ebb"), 5000));
        com.telsavo.ui.DetailsTestSupport.clickText(details.binding.recyclerViewEpisodes.getChildAt(0), "Play");
        upNextPicksTheResolvedQuality((EasyPlexMainPlayer) AppTestSupport.follow(details), "S02E2 : Flood");
    }

    /**
     * Pale Drum from its screen through two up nexts, each counted down once: into "Second Beat" (a host page) one quality
     * list, whose pick plays it as anime; into "Last Beat" (a page the resolver can't read) one Error.
     */
    @Test
    public void anAnimesUpNextCountsDownOncePerEndIntoAHostPageAndAnUnreadablePage() {
        System.setProperty("telsavo.host.kanavid", System.getProperty("telsavo.base.url") + "files/kanavid");
        EasyPlexMainPlayer anime = playAnimeEpisode("9", "1 - First Beat");
        // Dialogs shown so far are counted so that only dialogs from the up nexts are checked.
        int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        upNextPicksTheResolvedQuality(anime, "S01E2 : Second Beat");
        assertEquals("anime", anime.playbackController.currentRequest.playerSource);
        // The second up next reaches a page that cannot be resolved and shows an "Error" toast.
        assertTrue(AppTestSupport.runUntil(() -> "Error".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 60000));
        // Waits three more seconds so that a repeated countdown, dialog or toast would have time
        // to appear.
        AppTestSupport.runUntil(() -> false, 3000);
        // Exactly one new dialog and one toast show that each end was counted down only once.
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size() - dialogs);
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /** The home's Latest episodes and Latest animes rows: Tide Table's "Ebb" and Pale Drum's "First Beat" count down into a host page's video. */
    @Test
    public void upNextFromALatestRowIntoAnEpisodeOnAHostPagePlaysTheResolvedVideo() {
        System.setProperty("telsavo.host.kanavid", System.getProperty("telsavo.base.url") + "files/kanavid");
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        com.telsavo.ui.base.BaseActivity base = com.telsavo.ListsSupport.main();
        app.home.DetailsFragment home = (app.home.DetailsFragment) base.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        for (androidx.recyclerview.widget.RecyclerView row : List.of(home.binding.episodesRecycler, home.binding.latestEpisodesRecyclerView)) {
            assertTrue(AppTestSupport.runUntil(() -> row.getChildCount() > 1, 8000));
            // Item 2 may be off screen, so the row is scrolled first and the wait is for its view
            // holder to be bound.
            row.scrollToPosition(2);
            assertTrue(AppTestSupport.runUntil(() -> row.findViewHolderForAdapterPosition(2) != null, 5000));
            row.findViewHolderForAdapterPosition(2).itemView.findViewById(com.telsavo.R.id.latest_episode_play).performClick();
            assertTrue(AppTestSupport.runUntil(() -> org.robolectric.Shadows.shadowOf(base).peekNextStartedActivity() != null, 5000));
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(base);
            org.robolectric.Shadows.shadowOf(base).getNextStartedActivity();
            upNextPicksTheResolvedQuality(player, row == home.binding.episodesRecycler ? "S02E2 : Flood" : "S01E2 : Second Beat");
            // Leaves the player before the next row is tried.
            player.onBackPressed();
        }
    }
}
