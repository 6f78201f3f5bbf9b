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
import playback.PlaybackRequest;
import player.PlayerController;

@RunWith(AppTestRunner.class)
public class EasyPlexMainPlayerTest {

    static final String SAMPLE = System.getProperty("telsavo.base.url") + "files/sample.mp4";

    @Before
    public void licensed() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppConstants.PURCHASE_KEY, AppConstants.PURCHASE_VALID).commit();
    }

    static ActivityController<EasyPlexMainPlayer> open(String source, String url) {
        return build(source, url).setup();
    }

    static ActivityController<EasyPlexMainPlayer> build(String source, String url) {
        PlaybackRequest request = PlaybackRequest.create("1", null, null, source, "Sample", url, null, null, null, null,
                "7", null, null, null, null, null, 0, null, null, null, 0, 0, null, "Server", 0f, null, "TestAgent", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", request);
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent);
    }

    static boolean ready(EasyPlexMainPlayer player) {
        return AppTestSupport.runUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, 15000);
    }

    static String get(String path) {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(System.getProperty("telsavo.base.url") + path).openStream())) {
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    @Test
    public void requestedStreamLoadsAndGetsReady() {
        EasyPlexMainPlayer player = open("0", SAMPLE + "?v=1").get();

        assertTrue(ready(player));
        assertEquals("Sample", player.binding.titleView.getText().toString());
    }

    @Test
    public void positionIsSavedOnStopAndRestoredOnTheNextStart() {
        ActivityController<EasyPlexMainPlayer> first = open("0", SAMPLE);
        assertTrue(ready(first.get()));
        first.get().player.pause();
        first.get().player.seekTo(1500);
        first.pause().stop();
        assertTrue(AppTestSupport.runUntil(() -> get("api/resume/1").contains("\"position\":\"1500\""), 15000));

        // The listener goes on the player built in onCreate, before the saved position can arrive.
        ActivityController<EasyPlexMainPlayer> next = build("0", SAMPLE).create();
        EasyPlexMainPlayer second = next.get();
        List<Long> seeks = new ArrayList<>();
        second.player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo now, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    seeks.add(now.positionMs);
                }
            }
        });
        next.start().postCreate(null).resume().visible();

        assertTrue(AppTestSupport.runUntil(() -> seeks.contains(1500L), 15000));
    }

    /** The player that the movie screen's Play opens for the title. */
    static EasyPlexMainPlayer playMovie(String id) {
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        android.app.Activity details = com.telsavo.ui.DetailsTestSupport.open(com.telsavo.ui.moviedetails.MovieDetailsActivity.class,
                "movie", com.telsavo.ui.DetailsTestSupport.media(id), "Comments:1");
        details.findViewById(com.telsavo.R.id.playButton).performClick();
        return (EasyPlexMainPlayer) AppTestSupport.follow(details);
    }

    /** The text the player's subtitle view draws. */
    static String subtitleShown(EasyPlexMainPlayer player) {
        android.view.View output = player.playerLayout.binding.playerView.getSubtitleView().getChildAt(0);
        StringBuilder text = new StringBuilder();
        try {
            java.lang.reflect.Field cues = output.getClass().getDeclaredField("cues");
            cues.setAccessible(true);
            for (Object cue : (List<?>) cues.get(output)) {
                text.append(((com.google.android.exoplayer2.text.Cue) cue).text);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return text.toString();
    }

    @Test
    public void movieSubtitleIsFetchedUnpackedAndShownOnTheSubtitleView() {
        EasyPlexMainPlayer player = playMovie("1");
        assertTrue(AppTestSupport.runUntil(() -> player.player.getCurrentMediaItem() != null
                && !player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.isEmpty(), 20000));
        player.playerLayout.findViewById(com.telsavo.R.id.optionsControl).performClick();
        player.optionsDialog.findViewById(com.telsavo.R.id.optionRestart).performClick(); // the clip is over by now

        assertTrue(AppTestSupport.runUntil(() -> subtitleShown(player).equals("Hello from the river."), 10000));
        assertEquals("English", ((PlayerController) player.getPlayerController()).getSubtitlesLabel());
    }

    @Test
    public void liveChannelStreamPlays() {
        EasyPlexMainPlayer player = open("streaming", System.getProperty("telsavo.base.url") + "files/live.m3u8").get();

        assertTrue(ready(player));
        assertTrue(player.player.isCurrentMediaItemLive());
    }

    @Test
    public void movieAtItsEndMovesOnToTheSuggestedMovie() {
        EasyPlexMainPlayer player = open("0", SAMPLE).get();

        assertTrue(AppTestSupport.runUntil(() -> player.currentMedia != null, 20000));
        assertEquals("River Run", player.currentMedia.title);
        assertEquals(android.view.View.VISIBLE, player.binding.nextEpisodeLayout.getVisibility());
    }

    /** Episode id of North Line's first season, at index in the season, as the episode panels open it. */
    static EasyPlexMainPlayer openEpisode(int id, String name, int index) {
        PlaybackRequest request = PlaybackRequest.create("4", null, null, "1", "North Line", SAMPLE, null, null, id, "1",
                String.valueOf(id), "41", name, "1", index, String.valueOf(id), 0, null, null, null, 0, 0, null, "Local", 0f, null,
                "TestAgent", 0);
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, new Intent(RuntimeEnvironment.getApplication(),
                EasyPlexMainPlayer.class).putExtra("easyplex_media_key", request)).setup().get();
    }

    @Test
    public void episodeAtItsEndMovesOnToTheNextEpisode() {
        EasyPlexMainPlayer player = openEpisode(411, "Departure", 0);

        assertTrue(AppTestSupport.runUntil(() -> "Arrival".equals(player.playbackController.currentRequest.episodeName), 30000));
        assertTrue(player.playbackController.currentRequest.url.endsWith("/files/sample.mp4"));
        assertTrue(ready(player));
    }

    @Test
    public void nextEpisodeControlPlaysTheFollowingEpisodeAndLeavesAfterTheSeasonsLast() {
        EasyPlexMainPlayer first = openEpisode(411, "Departure", 0);
        first.player.setPlayWhenReady(false);
        ((PlayerController) first.getPlayerController()).playNextEpisode();
        assertTrue(AppTestSupport.runUntil(() -> "Arrival".equals(first.playbackController.currentRequest.episodeName), 15000));

        EasyPlexMainPlayer last = openEpisode(412, "Arrival", 1);
        last.player.setPlayWhenReady(false);
        ((PlayerController) last.getPlayerController()).playNextEpisode();
        assertTrue(AppTestSupport.runUntil(last::isFinishing, 15000));
    }
}
