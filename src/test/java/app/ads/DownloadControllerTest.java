/*
 * Robolectric tests for the Play button on the featured slider of the home screen. Each test
 * writes ad settings and the "premuim" flag, starts the main activity and waits for the slider's
 * first page. It then either drives the stub callbacks of the chosen rewarded-ad network, checking
 * that only one specific callback opens the server list, or waits through the web-view ad with the
 * main looper. The last two tests cover a title whose data marks it premium-only, and a series
 * whose servers play directly, resolve through a host page, or fail with an Error toast.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.core.Ad;
import com.google.gson.Gson;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import app.ads3.AppConstants;
import app.home.DetailsFragment;
import config.AdConfigHolder;
import media.MediaItem2;

/**
 * The featured slider's play on home: a free title unlocks with the rewarded ad of the network the
 * settings name, and its sources open only from the callback that network's listener acts on; the
 * web-view ad plays the title after its 10 seconds.
 */
@RunWith(AppTestRunner.class)
public class DownloadControllerTest {

    /**
     * The home fragment's downloadController. Tests read the ad objects it created, or its
     * adHelper, from here.
     */
    private DownloadController featured;
    /**
     * The view holder of slider position 0. Its binding gives access to the Play button.
     */
    private DownloadController.DownloadHandler page;

    /** Opens home and presses play on a featured title. */
    private void play(String settings, int premium) {
        open(settings, premium);
        page.binding.actionButton.performClick();
    }

    /** Opens home with the settings and the user's premium flag, and finds the featured page. */
    private void open(String settings, int premium) {
        // The holder is cleared so that settings from an earlier test are not reused. commit()
        // makes sure setup reads the new values.
        AdConfigHolder holder = ((EasyPlexApp) RuntimeEnvironment.getApplication()).appComponent;
        holder.clear();
        holder.preferences.edit().putString(AdConfigHolder.KEY, settings).putInt("premuim", premium).commit();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        DetailsFragment home = (DetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("DetailsFragment");
        RecyclerView list = home.binding.featuredList;
        // The slider fills asynchronously, so the test waits up to 10000 ms for at least one page
        // before using position 0.
        assertTrue(AppTestSupport.runUntil(() -> list.getChildCount() > 0, 10000));
        featured = home.downloadController;
        page = (DownloadController.DownloadHandler) list.findViewHolderForAdapterPosition(0);
    }

    /** Plays with the rewarded network set and presses "watch an ad" in the unlock dialog. */
    private void watchAd(String network) {
        // Premium is 0, so a free user gets the unlock dialog instead of the server list.
        play("{\"watch_ads_to_unlock\":1,\"default_rewarded_network\":\"" + network + "\"}", 0);
        assertTrue(AppTestSupport.runUntil(() -> unlockDialog() != null, 10000));
        // The Admob path needs a loaded ad before the click. admobWithoutALoadedAdOnlyToasts
        // covers the click without one.
        if ("Admob".equals(network)) {
            RewardedAd.loadCallback.onAdLoaded(new RewardedAd());
        }
        unlockDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // Pressing "watch an ad" only starts the ad. The server list must not open until the
        // network's own callback arrives.
        assertFalse(sourcesShown());
    }

    private static Dialog unlockDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only while it is showing and contains the watch-ads button.
        // Any other dialog counts as no unlock dialog.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.view_watch_ads_to_play) != null ? dialog : null;
    }

    /** The title's server list, where the user picks what to play. */
    private static boolean sourcesShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The server list is recognised as a showing AlertDialog whose first item reads "Local".
        return dialog instanceof AlertDialog && dialog.isShowing()
                && "Local".equals(((AlertDialog) dialog).getListView().getAdapter().getItem(0).toString());
    }

    @Test
    public void appLovinUnlocksOnlyWhenTheVideoCompleted() {
        watchAd("AppLovin");
        // A failed display, or a reward reported before completion, must not unlock. Only
        // onRewardedVideoCompleted opens the sources.
        featured.appLovinAd.listener.onAdDisplayFailed(null, null);
        featured.appLovinAd.listener.onUserRewarded(null, null);
        assertFalse(sourcesShown());
        featured.appLovinAd.listener.onRewardedVideoCompleted(null);
        assertTrue(sourcesShown());
    }

    @Test
    public void vungleUnlocksOnlyWhenThePlayEnds() {
        watchAd("Vungle");
        // The single-argument onAdEnd and onError leave it locked. Only the three-argument onAdEnd
        // opens the sources.
        Vungle.loadCallback.onAdLoad("rewarded");
        Vungle.playCallback.onError("rewarded", null);
        Vungle.playCallback.onAdEnd("rewarded");
        assertFalse(sourcesShown());
        Vungle.playCallback.onAdEnd("rewarded", true, false);
        assertTrue(sourcesShown());
    }

    @Test
    public void ironSourceUnlocksOnlyWhenRewarded() {
        watchAd("Ironsource");
        IronSource.levelPlayRewardedVideoListener.onAdShowFailed(null, null);
        // Closing the ad without a reward leaves it locked. Only onAdRewarded unlocks.
        IronSource.levelPlayRewardedVideoListener.onAdClosed(null);
        assertFalse(sourcesShown());
        IronSource.levelPlayRewardedVideoListener.onAdRewarded(null, null);
        assertTrue(sourcesShown());
    }

    @Test
    public void appnextUnlocksWhenClosedAndToastsItsError() {
        watchAd("AppNext");
        // The error message is shown unchanged as a toast. The later close still unlocks, so for
        // this network closing is the trigger even after an error.
        Ad.last.onAdError.adError("No ads");
        assertEquals("No ads", ShadowToast.getTextOfLatestToast());
        assertFalse(sourcesShown());
        Ad.last.onAdClosed.onAdClosed();
        assertTrue(sourcesShown());
    }

    @Test
    public void unityUnlocksOnlyWhenTheShowCompleted() {
        watchAd("UnityAds");
        UnityAds.loadListener.onUnityAdsAdLoaded("rewarded");
        UnityAds.showListener.onUnityAdsShowFailure("rewarded", null, "failed");
        assertFalse(sourcesShown());
        UnityAds.showListener.onUnityAdsShowComplete("rewarded", null);
        assertTrue(sourcesShown());
    }

    @Test
    public void admobUnlocksOnlyWhenTheRewardIsEarned() {
        watchAd("Admob");
        RewardedAd ad = featured.rewardedAd;
        // Dismissing the ad without an earned reward keeps the sources closed.
        ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
        assertFalse(sourcesShown());
        ad.rewardListener.onUserEarnedReward(null);
        assertTrue(sourcesShown());
    }

    @Test
    public void admobWithoutALoadedAdOnlyToasts() {
        play("{\"watch_ads_to_unlock\":1,\"default_rewarded_network\":\"Admob\"}", 0);
        assertTrue(AppTestSupport.runUntil(() -> unlockDialog() != null, 10000));
        unlockDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        // Without a loaded rewarded ad, the click only produces this toast. No sources open.
        assertEquals("The rewarded ad wasn't ready yet", ShadowToast.getTextOfLatestToast());
        assertFalse(sourcesShown());
    }

    @Test
    public void facebookUnlocksOnlyWhenTheAdIsDismissed() {
        watchAd("Facebook");
        // Errors and the displayed callback leave it locked. Only onInterstitialDismissed opens
        // the sources.
        InterstitialAd.last.listener.onError(null, null);
        InterstitialAd.last.listener.onInterstitialDisplayed(null);
        assertFalse(sourcesShown());
        InterstitialAd.last.listener.onInterstitialDismissed(null);
        assertTrue(sourcesShown());
    }

    @Test
    public void appodealUnlocksOnlyWhenTheVideoFinished() {
        watchAd("Appodeal");
        // Both a failed show and a closed video leave it locked. Only onRewardedVideoFinished
        // unlocks.
        Appodeal.rewardedVideoCallbacks.onRewardedVideoShowFailed();
        Appodeal.rewardedVideoCallbacks.onRewardedVideoClosed(false);
        assertFalse(sourcesShown());
        Appodeal.rewardedVideoCallbacks.onRewardedVideoFinished(1, "coins");
        assertTrue(sourcesShown());
    }

    @Test
    public void aPremiumUserPlaysWithoutAnAd() {
        // Premium is 1, so the sources open directly. The ad helper is hidden and no AppLovin ad
        // is ever created.
        play("{\"watch_ads_to_unlock\":1,\"default_rewarded_network\":\"AppLovin\"}", 1);
        assertTrue(AppTestSupport.runUntil(DownloadControllerTest::sourcesShown, 10000));
        assertTrue(featured.adHelper.hidden);
        assertTrue(featured.appLovinAd == null);
    }

    @Test
    public void theWebViewAdShowsTenSecondsThenPlays() {
        play("{\"webview_ads\":1,\"watch_ads_to_unlock\":1,\"default_rewarded_network\":\"AppLovin\"}", 0);
        assertTrue(AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.webViewVideoBeforeAds) != null, 10000));
        WebView web = ShadowDialog.getLatestDialog().findViewById(R.id.webViewVideoBeforeAds);
        // After 5 s of main-looper time, the web view has loaded BASE_URL + "webview" and the
        // sources are still closed. Another 6 s brings the total to 11 s, past the 10 s wait, so
        // the sources then show.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(AppConstants.BASE_URL + "webview", shadowOf(web).getLastLoadedUrl());
        assertFalse(sourcesShown());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(sourcesShown());
        // The web-view path plays without creating a rewarded ad.
        assertTrue(featured.appLovinAd == null);
    }

    @Test
    public void aPremiumTitleIsNeverUnlockedByAnAd() throws Exception {
        open("{\"watch_ads_to_unlock\":1,\"default_rewarded_network\":\"AppLovin\"}", 0);
        // Fetches media 2 from the stub server and feeds it straight into the page's
        // EpisodeLinkSubscriber. This drives the same path the Play button takes, with a title
        // whose data marks it premium-only.
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("telsavo.base.url") + "api/media/2").openStream())) {
            new EpisodeLinkSubscriber(page).onNext(new Gson().fromJson(in, MediaItem2.class));
        }
        // Even though watch_ads_to_unlock is 1, no unlock dialog appears. The latest dialog
        // carries the premium-only message instead.
        assertNull(unlockDialog());
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(featured.context.getString(R.string.premium_only_message)));
    }

    /**
     * The slider's served series: North Line's Play, then "Local" in its server list, plays its first episode, titled,
     * and up next its second (season id 41, number 1); in Signal Box's list "Kanavid" (a host page) asks for the quality
     * and plays the resolved video as the first episode, up next into the second; "Lost" (unreadable) says Error.
     */
    @Test
    public void aSeriesPlayPlaysItsFirstEpisodeAndUpNextFromAPlainServerOrAHostPage() {
        // Points the host resolver for "Kanavid" at a stub page, so the quality list and the
        // resolved video come from the local server.
        System.setProperty("telsavo.host.kanavid", System.getProperty("telsavo.base.url") + "files/kanavid");
        com.telsavo.ui.DetailsTestSupport.prepare(true);
        BaseActivity activity = com.telsavo.ListsSupport.main();
        RecyclerView list = ((DetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("DetailsFragment")).binding.featuredList;
        assertTrue(AppTestSupport.runUntil(() -> list.getChildCount() > 0, 10000));
        // Slide 1 is North Line. "Local" at index 0 of its server list plays directly.
        slide(list, 1).performClick();
        com.telsavo.ui.DetailsTestSupport.pick(0, "Local");
        com.telsavo.ui.player.activities.EasyPlexMainPlayer player = playing(activity);
        assertEquals("S01E1 : Departure", player.binding.titleView.getText().toString());
        com.telsavo.ui.player.activities.EasyPlexMainPlayerTest.assertUpNextThenLeaves(player, "S01E2 : Arrival");

        // Slide 3 is Signal Box. Index 1 is "Kanavid", whose page needs a quality choice, here
        // "720p", before playback starts.
        slide(list, 3).performClick();
        com.telsavo.ui.DetailsTestSupport.pick(1, "Kanavid");
        com.telsavo.ui.DetailsTestSupport.pick(0, "720p");
        com.telsavo.ui.player.activities.EasyPlexMainPlayer resolved = playing(activity);
        // The player's current request must carry the URL resolved from the host page, not the
        // page address.
        assertEquals(System.getProperty("telsavo.base.url") + "files/sample.mp4", resolved.playbackController.currentRequest.getUrl());
        assertEquals("S01E1 : Switch", resolved.binding.titleView.getText().toString());
        // The episode controls show for a resolved episode too, so up next works on this path.
        assertEquals(android.view.View.VISIBLE, resolved.playerLayout.findViewById(com.telsavo.R.id.episodesControl).getVisibility());
        com.telsavo.ui.player.activities.EasyPlexMainPlayerTest.assertUpNextThenLeaves(resolved, "S01E2 : Junction");

        slide(list, 3).performClick();
        // Index 2 is "Lost". Its link cannot be read, and the only result is an "Error" toast
        // within 10000 ms.
        com.telsavo.ui.DetailsTestSupport.pick(2, "Lost");
        assertTrue(AppTestSupport.runUntil(() -> "Error".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The Play button of the slider's page at the position, once it shows. */
    public static android.view.View slide(RecyclerView list, int position) {
        // Scrolling first lets the RecyclerView create the holder for that position. The test then
        // waits for the holder before reading its Play button.
        list.scrollToPosition(position);
        assertTrue(AppTestSupport.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 10000));
        return ((DownloadController.DownloadHandler) list.findViewHolderForAdapterPosition(position)).binding.actionButton;
    }

    /** The player the activity started last, once it plays. */
    private static com.telsavo.ui.player.activities.EasyPlexMainPlayer playing(BaseActivity activity) {
        // The player is started through an intent, so the test waits for one, follows it into a
        // player activity, then consumes it so the next call sees only the next start.
        assertTrue(AppTestSupport.runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000));
        com.telsavo.ui.player.activities.EasyPlexMainPlayer player = (com.telsavo.ui.player.activities.EasyPlexMainPlayer) AppTestSupport.follow(activity);
        shadowOf(activity).getNextStartedActivity();
        // Waits up to 15000 ms for ExoPlayer to reach STATE_READY, so title and up-next checks run
        // against a loaded stream.
        assertTrue(AppTestSupport.runUntil(() -> player.player.getPlaybackState() == com.google.android.exoplayer2.Player.STATE_READY, 15000));
        return player;
    }
}
