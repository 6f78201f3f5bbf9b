/*
 * Exercises the movie details screen against the test server's catalogue. Each test prepares the
 * app through DetailsTestSupport, opens a title by its media id and clicks a binding button. It
 * then checks what was started, toasted, shown in a dialog or written to the server. Some tests
 * first change the saved server settings or sign in, because playing, rating, commenting and
 * favourites depend on config, account and premium state. Waits go through runUntil because most
 * answers arrive from the network asynchronously.
 */
package com.telsavo.ui.moviedetails;

import static com.telsavo.AppTestSupport.runUntil;
import static com.telsavo.ui.DetailsTestSupport.get;
import static com.telsavo.ui.DetailsTestSupport.pick;
import static com.telsavo.ui.DetailsTestSupport.playedUrl;
import static com.telsavo.ui.DetailsTestSupport.prepare;
import static com.telsavo.ui.DetailsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telsavo.AppTestRunner;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.login.LoginActivityTest;
import com.telsavo.ui.settings.SettingsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import config.SplashConfig;
import server.TestBackend;

@RunWith(AppTestRunner.class)
public class MovieDetailsActivityTest {

    private static MovieDetailsActivity open(String id, String shows) {
        // The second argument is a text the screen is expected to show once its data has loaded;
        // the helper uses it to wait.
        return DetailsTestSupport.open(MovieDetailsActivity.class, "movie", DetailsTestSupport.media(id), shows);
    }

    private static int votes(String id) {
        // Reads vote_count from the server's JSON for this media id, so a rating can be checked by
        // the change in count.
        return new Gson().fromJson(get("media/" + id), JsonObject.class).get("vote_count").getAsInt();
    }

    private static boolean toast(String text) {
        // Polls for up to 5 seconds until the latest toast has exactly this text.
        return runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void opensFromItsIntentAndShowsTheMovieWithCastRelatedAndComments() {
        // prepare(true) sets the app up so its licence check passes; with false the screen
        // finishes at once, as the next test shows.
        prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");

        // The list of texts is the failure message, so a miss shows what the screen did display.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(Arrays.asList("River Run", "2021", "Action",
                "A chase along the river.", "Ana Reyes", "Tom Okafor", "Quiet Harbour", "Laugh Track", "Comments: 1")));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void withoutAPassedLicenceCheckTheScreenClosesTheApp() {
        prepare(false);
        assertTrue(open("1", "River Run").isFinishing());
    }

    @Test
    public void playButtonStartsThePlayerOnTheMoviesStream() {
        prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");
        activity.binding.playButton.performClick();
        assertTrue(playedUrl(activity).endsWith("/files/sample.mp4"));
    }

    @Test
    public void eachServerGoesThroughItsStreamPath() {
        prepare(true);
        for (String host : new String[] {"kanavid", "iplhd"}) {
            // Each server host name is pointed at a path under the test server's base URL, so its
            // stream lookup resolves locally.
            System.setProperty("telsavo.host." + host, System.getProperty("telsavo.base.url") + "files/" + host);
        }
        MovieDetailsActivity activity = open("3", "River Run");

        activity.binding.playButton.performClick();
        // With several servers, play opens a chooser, and pick selects an item by position with
        // its expected label. The Embed server starts EmbedActivity with the page link instead of
        // the player.
        pick(0, "Embed");
        Intent embed = shadowOf(activity).getNextStartedActivity();
        assertEquals(EmbedActivity.class.getName(), embed.getComponent().getClassName());
        assertTrue(embed.getStringExtra("link").endsWith("/files/embed.html"));

        activity.binding.playButton.performClick();
        // Kanavid's answer offers qualities, and choosing 360p plays the MP4 file.
        pick(1, "Kanavid");
        pick(1, "360p");
        assertTrue(playedUrl(activity).endsWith("/files/sample.mp4"));

        activity.binding.playButton.performClick();
        pick(2, "Iplhd");
        // Iplhd's HD entry resolves to an HLS playlist.
        pick(0, "HD");
        assertTrue(playedUrl(activity).endsWith("/files/live.m3u8"));

        activity.binding.playButton.performClick();
        pick(3, "Lost"); // its host answers without a link
        assertTrue(toast("Error"));
        // Besides the error toast, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withThePlayerChooserOnASheetOffersVlcAndTheAppsPlayer() {
        prepare(true);
        JsonObject params = new Gson().fromJson(get("params"), JsonObject.class);
        // player_chooser 1 makes play show a sheet of players instead of starting the app's player
        // at once.
        params.addProperty("player_chooser", 1);
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(new Gson().fromJson(params, SplashConfig.class));
        MovieDetailsActivity activity = open("1", "Quiet Harbour");
        activity.binding.playButton.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();

        sheet.findViewById(R.id.vlc).performClick();
        Intent vlc = shadowOf(activity).getNextStartedActivity();
        // The VLC choice targets the VLC package and passes the stream URL as the intent data.
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertTrue(vlc.getDataString().endsWith("/files/sample.mp4"));

        sheet.findViewById(R.id.easyplexPlayer).performClick();
        assertTrue(playedUrl(activity).endsWith("/files/sample.mp4"));
        // Choosing the app's player also closes the sheet.
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void premiumMovieAsksForASubscriptionInsteadOfPlaying() {
        prepare(true);
        MovieDetailsActivity activity = open("2", "River Run");
        activity.binding.playButton.performClick();
        // Without a premium account, the premium title starts nothing and shows a dialog instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The server's settings with "watch ads to unlock" on: a free title is offered with an ad first. */
    private static void adsUnlock() {
        prepare(true);
        JsonObject params = new Gson().fromJson(get("params"), JsonObject.class);
        // Only this flag changes; the rest of the server's settings stay as served.
        params.addProperty("watch_ads_to_unlock", 1);
        ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent.saveConfig(new Gson().fromJson(params, SplashConfig.class));
    }

    @Test
    public void aSignedInPremiumMemberPlaysTheFreeAndThePremiumTitleWithoutAnAd() {
        // premuim 1 with an expiry far ahead makes this user a premium member once signed in.
        LoginActivityTest.signedIn(961, "member961@telsavo.test", "premuim", "1", "expired_in", "2099-12-31");
        adsUnlock();

        MovieDetailsActivity free = open("1", "Quiet Harbour");
        free.binding.playButton.performClick();
        assertTrue(playedUrl(free).endsWith("/files/sample.mp4"));
        MovieDetailsActivity premium = open("2", "River Run");
        premium.binding.playButton.performClick();
        assertTrue(playedUrl(premium).endsWith("/files/sample.mp4"));
        // Neither title opened a dialog, so no ad offer or subscription prompt came up.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void goPremiumInTheAdOfferOpensTheSettingsWhereThePlansAre() {
        // The user is signed out here, so the free title gets the ad offer dialog.
        adsUnlock();
        MovieDetailsActivity activity = open("1", "Quiet Harbour");
        activity.binding.playButton.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();

        offer.findViewById(R.id.text_view_go_pro).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Leaving for the settings also dismisses the offer.
        assertTrue(!offer.isShowing());
    }

    @Test
    public void ratingIsSentToTheServer() throws Exception {
        prepare(true);
        // Rating needs a signed-in user.
        DetailsTestSupport.login();
        MovieDetailsActivity activity = open("3", "River Run");
        int before = votes("3");
        // Count and average are read before rating so the expected new average can be computed.
        double average = DetailsTestSupport.average("3");

        activity.binding.rateButton.performClick();
        DetailsTestSupport.rate(ShadowDialog.getLatestDialog(), 7);

        assertTrue(toast(activity.getString(R.string.rating_sent)));
        assertEquals(before + 1, votes("3"));
        // The stored 5.9 and the new 7 are halved with the half kept (12.9 rounds to 13, sent as 6.5).
        assertEquals((average * before + Math.round(average + 7) / 2.0) / (before + 1), DetailsTestSupport.average("3"), 1e-9);
    }

    @Test
    public void commentIsPostedAndListedWhenSignedIn() throws Exception {
        prepare(true);
        DetailsTestSupport.login();
        MovieDetailsActivity activity = open("3", "River Run");

        activity.binding.commentsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The comments dialog loads its list from the server; waiting for the count label makes
        // sure it has loaded before typing.
        assertTrue(runUntil(() -> texts(dialog).toString().contains(activity.getString(R.string.comments_size)), 5000));
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Loved the ending.");
        dialog.findViewById(R.id.add_comment_btn).performClick();

        assertTrue(toast("Comment added successfully"));
        // The comment must reach the server, and the dialog's list is then reloaded to show it.
        assertTrue(get("media/3/comments").contains("Loved the ending."));
        assertTrue(runUntil(() -> texts(dialog).contains("Loved the ending."), 5000));
    }

    @Test
    public void signedOutUserCanNeitherRateNorComment() {
        prepare(true);
        MovieDetailsActivity activity = open("1", "River Run");
        activity.binding.rateButton.performClick();
        // The refusal is immediate: a toast asks the user to log in.
        assertEquals(activity.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());
        activity.binding.commentsButton.performClick();
        // When signed out, the comments dialog does not open at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void favouriteButtonTogglesTheWatchlist() {
        prepare(true);
        MovieDetailsActivity activity = open("1", "River Run");
        activity.binding.favoriteButton.performClick();
        assertEquals("Added to My List: River Run", ShadowToast.getTextOfLatestToast());
        // The session's watchlist is written asynchronously, hence the wait.
        assertTrue(runUntil(() -> activity.movieRepository.session.isInWatchlist(1), 3000));
        activity.binding.favoriteButton.performClick();
        // A second click removes the title again.
        assertEquals(activity.getString(R.string.removed_mylist) + "River Run", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInTheServersFavouriteShowsOnTheScreenAndItsTapRemovesIt() throws Exception {
        prepare(true);
        DetailsTestSupport.login();
        // When signed in, the favourite goes to the server, whose favorites/3 answer reports
        // in_favorites 1 once it has arrived.
        open("3", "River Run").binding.favoriteButton.performClick();
        assertTrue(runUntil(() -> get("favorites/3").contains("\"in_favorites\":1"), 5000));

        MovieDetailsActivity again = open("3", "River Run");
        // A new screen reads the server's state and shows the in-favourite icon; the check
        // compares the resource the drawable was created from.
        assertTrue(runUntil(() -> shadowOf(again.binding.favoriteButton.getDrawable()).getCreatedFromResId() == R.drawable.ic_in_favorite, 5000));
        again.binding.favoriteButton.performClick();
        // Tapping it again clears the server's flag.
        assertTrue(runUntil(() -> get("favorites/3").contains("\"in_favorites\":0"), 5000));
    }

    @Test
    public void reportIsSentToTheServer() {
        prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");
        activity.binding.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_post)).setText("Sound is out of sync.");
        dialog.findViewById(R.id.view_report).performClick();

        assertTrue(runUntil(() -> TestBackend.SERVER.reports().toString().contains("Sound is out of sync."), 5000));
        // The report carries both the typed text and the title.
        assertTrue(TestBackend.SERVER.reports().toString().contains("River Run"));
    }

    @Test
    public void downloadButtonOpensTheDownloadChoiceOnceStorageIsAllowed() {
        prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");
        activity.binding.downloadButton.performClick();
        // Without the storage permission, the first click shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.binding.downloadButton.performClick();
        // After the grant, the download choice offers a Local option.
        assertTrue(runUntil(() -> texts(ShadowDialog.getLatestDialog()).contains("Local"), 3000));
    }

    @Test
    public void shareButtonSendsTheTitle() {
        prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");
        activity.binding.shareButton.performClick();
        // Sharing goes through a chooser, so the send intent is the one wrapped in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("River Run"));
    }

    @Test
    public void trailerNeedsATrailerAndKeepsToWifiWhenTheUserAskedSo() {
        prepare(true);
        MovieDetailsActivity activity = open("2", "River Run");
        // Title 2 has no trailer, so the click only toasts.
        activity.binding.trailerButton.performClick();
        assertEquals(activity.getString(R.string.trailer_not_found), ShadowToast.getTextOfLatestToast());

        // commit() writes the preference at once, before the next screen reads it.
        DetailsTestSupport.prefs().edit().putBoolean("wifi_check", true).commit();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // The active network now reports only cellular transport, so with wifi_check on, the
        // trailer is held back.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cellular);
        MovieDetailsActivity movie = open("1", "Quiet Harbour");
        movie.binding.trailerButton.performClick();
        // A dialog shows and no player is started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(movie).getNextStartedActivity());
    }

    @Test
    public void trailerPlaysAYoutubeIdInTheYoutubeScreenAndAnEmptyOneSaysThereIsNone() {
        prepare(true);
        MovieDetailsActivity laughTrack = open("3", "River Run");
        laughTrack.binding.trailerButton.performClick();
        // The trailer's YouTube id is handed to the YouTube screen unchanged.
        assertEquals("M7lc1UVf-VE", DetailsTestSupport.youtubeId(laughTrack));

        MovieDetailsActivity riverRun = open("1", "Quiet Harbour");
        riverRun.binding.trailerButton.performClick();
        // A title whose trailer id is empty is reported as having none.
        assertTrue(DetailsTestSupport.saysNoTrailer(riverRun));
    }
}
