/*
 * Builds one StreamingSourceAdapter row on a bare AppCompatActivity and drives its play flow under
 * Robolectric. A server list comes first, followed by a player sheet, a gate dialog for ads or
 * premium, a quality list for hosted links, or an error. openRow writes the purchase flag, the ad
 * settings and the member flag to the default preferences before the activity and adapter are
 * built. The Before method sets up a plain player_type 1 row, which some tests replace. Episodes
 * are parsed from JSON holding at most one video, and the expected link is the sample file on the
 * test backend.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads3.AppConstants;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import media.MediaItem2;
import series.Episode;

/** The stream flow of an episode row: server list, then the player-choice sheet. */
@RunWith(AppTestRunner.class)
public class StreamingSourceAdapterTest {

    /**
     * The base URL comes from a system property, so the link points at the running test backend.
     */
    static final String LINK = System.getProperty("telsavo.base.url") + "files/sample.mp4";

    AppCompatActivity activity;
    StreamingSourceAdapter.StreamingSourceHolder holder;

    @Before
    public void openRow() {
        // The default row is player type 1, for a serie that is not premium, seen by a non-member.
        openRow("{\"player_type\":1}", 0, 0);
    }

    /** A season row with these settings, for a serie of that premium flag, seen by a member or not. */
    void openRow(String settings, int premium, int member) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit stores the values synchronously, before the config holders below are built from
        // the same preferences.
        prefs.edit().putString(AppConstants.PURCHASE_KEY, AppConstants.PURCHASE_VALID)
                .putString(AdConfigHolder.KEY, settings).putInt("premuim", member).commit();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        StreamingSourceAdapter adapter = new StreamingSourceAdapter("5", "1", "1", "S1", prefs, new AuthState(prefs),
                new AdConfigHolder(prefs), null, "Show", "", new CommentConfig(prefs), activity, "",
                new Gson().fromJson("{\"id\":5,\"premuim\":" + premium + "}", MediaItem2.class), "", "");
        // The view holder is created directly with a throwaway parent; no RecyclerView binds it.
        holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
    }

    static Episode episode(String video) {
        // The video string is placed inside the JSON array, so an empty string gives an episode
        // with no videos.
        return new Gson().fromJson("{\"id\":7,\"name\":\"Pilot\",\"videos\":[" + video + "]}", Episode.class);
    }

    /**
     * DIRECT carries a user agent and a referer so the external-player test can check that both
     * reach the intent headers.
     */
    static final String DIRECT = "{\"server\":\"Local\",\"link\":\"" + LINK + "\",\"user_agent\":\"ChosenAgent\",\"referer\":\"http://ref.test/\"}";

    /** Taps play on the row and picks the first server. */
    void pickServer(Episode episode) {
        holder.showEpisodeOptions(episode, 0);
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the first server; idling the main looper runs the work posted by the click
        // before the next dialog is read.
        servers.getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void builtInPlayerChosenInTheSheetPlaysTheLink() {
        pickServer(episode(DIRECT));
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();

        // The built-in player choice leads to EasyPlexMainPlayer, whose playback request holds the
        // link and player source 1.
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(activity);

        // The short sample may already have played to its end.
        assertTrue(AppTestSupport.runUntil(() -> player.player.getPlaybackState() >= Player.STATE_READY, 15000));
        assertEquals(null, player.player.getPlayerError());
        assertEquals(LINK, player.playbackRequest.url);
        assertEquals("1", player.playbackRequest.playerSource);
    }

    @Test
    public void externalPlayerGetsTheLinkWithTheChosenHeaders() {
        pickServer(episode(DIRECT));
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();

        Intent vlc = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals(LINK, vlc.getDataString());
        // VLC receives the headers as a bundle under the Android HTTP headers extra, keyed by
        // header name.
        Bundle headers = vlc.getBundleExtra("android.media.intent.extra.HTTP_HEADERS");
        assertEquals("ChosenAgent", headers.getString("User-Agent"));
        assertEquals("http://ref.test/", headers.getString("Referer"));
    }

    static String hosted(String id) {
        // The property maps the Kanavid host to the backend's files/kanavid path before the link
        // is built; supported_hosts 1 marks the link for resolving.
        System.setProperty("telsavo.host.kanavid", System.getProperty("telsavo.base.url") + "files/kanavid");
        return "{\"server\":\"Kanavid\",\"link\":\"https://kanavid.xyz/v/" + id + "\",\"supported_hosts\":1}";
    }

    @Test
    public void hostedLinkIsResolvedAndThePickedQualityPlays() {
        pickServer(episode(hosted("abc12")));
        // Resolving abc12 is asynchronous, so the wait ends once the newest dialog is a two-item
        // list; item 1, 360p, leads to the sample link.
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2, 10000));
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("360p", qualities.getListView().getAdapter().getItem(1).toString());
        qualities.getListView().performItemClick(null, 1, 1);

        EasyPlexMainPlayer player = (EasyPlexMainPlayer) AppTestSupport.follow(activity);

        assertEquals(LINK, player.playbackRequest.url);
    }

    @Test
    public void hostAnswerWithoutSourcesShowsAnError() {
        pickServer(episode(hosted("gone")));

        // For the gone id the host answers without sources, so an Error toast appears and no
        // activity is started.
        assertTrue(AppTestSupport.runUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playGateOffersTheAdUnlockOrPremiumAndLetsMembersThrough() {
        // Each openRow replaces the activity and holder. The three cases are the ad unlock, a
        // premium serie for a non-member, and a member, who gets the one-server list without any
        // player starting.
        openRow("{\"player_type\":1,\"watch_ads_to_unlock\":1}", 0, 0);
        holder.showEpisodeOptions(episode(DIRECT), 0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).isShown());

        openRow("{\"player_type\":1}", 1, 0);
        holder.showEpisodeOptions(episode(DIRECT), 0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_getcode).isShown());

        openRow("{\"player_type\":1}", 1, 1);
        holder.showEpisodeOptions(episode(DIRECT), 0);
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void episodeWithoutStreamsShowsTheNoStreamDialog() {
        // An episode with no videos opens a dialog but starts no activity.
        holder.showEpisodeOptions(episode(""), 0);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
