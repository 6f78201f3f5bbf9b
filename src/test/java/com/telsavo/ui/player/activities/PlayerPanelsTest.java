package com.telsavo.ui.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads2.PlayerLinkAdapter;
import app.ads3.AppConstants;
import playback.PlaybackRequest;

@RunWith(AppTestRunner.class)
public class PlayerPanelsTest {

    static EasyPlexMainPlayer openEpisode() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppConstants.PURCHASE_KEY, AppConstants.PURCHASE_VALID).commit();
        PlaybackRequest request = PlaybackRequest.create("4", null, null, "1", "North Line",
                EasyPlexMainPlayerTest.SAMPLE, null, null, 41, null, "411", "North Line", "Departure", "1", 0, "411", 0, null,
                null, null, 0, 0, null, "Local", 0f, null, "TestAgent", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EasyPlexMainPlayer.class)
                .putExtra("easyplex_media_key", request);
        return Robolectric.buildActivity(EasyPlexMainPlayer.class, intent).setup().get();
    }

    @Test
    public void seriesEpisodesPanelListsTheSeasonAndATapPlaysTheEpisode() {
        EasyPlexMainPlayer player = openEpisode();
        player.player.setPlayWhenReady(false); // the episode's end would close the panels for the up-next screen

        player.playerLayout.findViewById(R.id.episodesControl).performClick();
        RecyclerView list = player.binding.episodesRecyclerView;
        assertTrue(AppTestSupport.runUntil(() -> list.getAdapter() != null && list.getChildCount() == 2, 10000));
        assertEquals(View.VISIBLE, player.binding.navigationLayout.getVisibility());
        assertTrue(AppTestSupport.texts(list).contains("Arrival"));

        list.getChildAt(1).findViewById(R.id.episode_play_button).performClick();
        assertTrue(AppTestSupport.runUntil(() -> "Arrival".equals(player.playbackController.currentRequest.episodeName), 10000));
    }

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
        assertTrue(AppTestSupport.runUntil(() -> player.playbackController.currentRequest != first && player.player
                .getPlaybackState() >= com.google.android.exoplayer2.Player.STATE_READY && player.player.getPlayerError() == null, 15000));
        assertEquals(EasyPlexMainPlayerTest.SAMPLE, player.playbackController.currentRequest.url);
        assertEquals(View.GONE, player.binding.serversLayout.getVisibility());
    }
}
