package com.telsavo.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;
import com.telsavo.ui.DetailsTestSupport;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import playback.PlaybackRequest;
import server.TestBackend;

@RunWith(AppTestRunner.class)
public class MovieDetailsActivityTest {

    private MovieDetailsActivity open(String id, String title) throws Exception {
        return DetailsTestSupport.open(MovieDetailsActivity.class, "movie", DetailsTestSupport.media(id), title);
    }

    private static int votes(String id) {
        try {
            return new Gson().fromJson(DetailsTestSupport.get("media/" + id), JsonObject.class).get("vote_count").getAsInt();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void opensFromItsIntentAndShowsTheMovieWithCastRelatedAndComments() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");

        java.util.List<String> texts = AppTestSupport.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("River Run", "2021", "Action",
                "A chase along the river.", "Ana Reyes", "Tom Okafor", "Quiet Harbour", "Laugh Track", "Comments:1")));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutAPassedLicenceCheckTheScreenClosesTheApp() throws Exception {
        DetailsTestSupport.prepare(false);
        MovieDetailsActivity activity = open("1", "River Run");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void playButtonStartsThePlayerOnTheMoviesStream() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");

        activity.binding.playButton.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EasyPlexMainPlayer.class.getName(), next.getComponent().getClassName());
        PlaybackRequest request = next.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getUrl(), request.getUrl().endsWith("/files/sample.mp4"));
    }

    @Test
    public void premiumMovieAsksForASubscriptionInsteadOfPlaying() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("2", "River Run");

        activity.binding.playButton.performClick();
        AppTestSupport.runUntil(() -> false, 300);

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ratingIsSentToTheServer() throws Exception {
        DetailsTestSupport.prepare(true);
        DetailsTestSupport.login();
        MovieDetailsActivity activity = open("3", "River Run");
        int before = votes("3");

        activity.binding.rateButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_report).performClick();

        assertTrue(AppTestSupport.runUntil(() -> activity.getString(R.string.rating_sent).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(before + 1, votes("3"));
    }

    @Test
    public void commentIsPostedAndListedWhenSignedIn() throws Exception {
        DetailsTestSupport.prepare(true);
        DetailsTestSupport.login();
        MovieDetailsActivity activity = open("1", "River Run");

        activity.binding.commentsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("Great chase scenes."), 5000));
        ((EditText) dialog.findViewById(R.id.comment_message)).setText("Loved the ending.");
        dialog.findViewById(R.id.add_comment_btn).performClick();

        assertTrue(AppTestSupport.runUntil(() -> "Comment added successfully".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(DetailsTestSupport.get("media/1/comments").contains("Loved the ending."));
        assertTrue(AppTestSupport.runUntil(() -> AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("Loved the ending."), 5000));
    }

    @Test
    public void signedOutUserCanNeitherRateNorComment() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("1", "River Run");

        activity.binding.rateButton.performClick();
        assertEquals(activity.getString(R.string.review_require_login), ShadowToast.getTextOfLatestToast());
        activity.binding.commentsButton.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void favouriteButtonTogglesTheWatchlist() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("1", "River Run");

        activity.binding.favoriteButton.performClick();
        assertEquals(activity.getString(R.string.added_mylist) + "River Run", ShadowToast.getTextOfLatestToast());
        assertTrue(AppTestSupport.runUntil(() -> activity.movieRepository.session.isInWatchlist(1), 3000));
        activity.binding.favoriteButton.performClick();
        assertEquals(activity.getString(R.string.removed_mylist) + "River Run", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportIsSentToTheServer() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");

        activity.binding.reportButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_post)).setText("Sound is out of sync.");
        dialog.findViewById(R.id.view_report).performClick();

        assertTrue(AppTestSupport.runUntil(() -> TestBackend.SERVER.reports().toString().contains("Sound is out of sync."), 5000));
        assertTrue(TestBackend.SERVER.reports().toString().contains("River Run"));
    }

    @Test
    public void downloadButtonOpensTheDownloadChoiceOnceStorageIsAllowed() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");
        activity.binding.downloadButton.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity.binding.downloadButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.runUntil(() -> false, 300);
        assertTrue(AppTestSupport.texts(dialog.getWindow().getDecorView()).toString(),
                AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("Local"));
    }

    @Test
    public void shareButtonSendsTheTitle() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("1", "Quiet Harbour");

        activity.binding.shareButton.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("River Run"));
    }

    @Test
    public void trailerNeedsATrailerAndKeepsToWifiWhenTheUserAskedSo() throws Exception {
        DetailsTestSupport.prepare(true);
        MovieDetailsActivity activity = open("2", "River Run");
        activity.binding.trailerButton.performClick();
        assertEquals(activity.getString(R.string.trailer_not_found), ShadowToast.getTextOfLatestToast());

        DetailsTestSupport.prefs().edit().putBoolean("wifi_check", true).commit();
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cellular);
        MovieDetailsActivity movie = open("1", "Quiet Harbour");
        movie.binding.trailerButton.performClick();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(movie).getNextStartedActivity());
    }
}
