/*
 * Walks a movie screen's download button through its gates, rebuilding the settings and the
 * activity with the Downloads helpers each time. The click helper clears earlier dialogs, taps the
 * button, runs the looper for 200 ms, and returns the newest dialog, or null if none opened. This
 * way each assertion sees only what that one tap produced.
 */
package app.ui.listeners;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import app.downloads.Downloads;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The download button's gates (ClickRouter kind 5): downloads on, storage permission, links, access mode. */
@RunWith(AppTestRunner.class)
public class DownloadGateTest {

    private static Dialog click(MovieDetailsActivity activity) {
        // Without the reset, getLatestDialog could return a dialog from an earlier tap, and the
        // null case in the permission check could never be seen.
        ShadowDialog.reset();
        activity.binding.downloadButton.performClick();
        AppTestSupport.runUntil(() -> false, 200);
        return ShadowDialog.getLatestDialog();
    }

    private static String texts(Dialog dialog) {
        // Collects every text in the dialog's window, so a check can match a message without
        // knowing its view id.
        return AppTestSupport.texts(dialog.getWindow().getDecorView()).toString();
    }

    @Test
    public void downloadsOffOrWithoutLinksOrPermissionShowNoServers() throws Exception {
        Downloads.settings("enable_download", 0, "download_mode", "Free");
        MovieDetailsActivity activity = Downloads.movie(1);
        // With downloads turned off, the tap shows a message dialog instead of servers.
        assertTrue(texts(click(activity)).contains("Downloads are not available for this episode"));

        Downloads.settings("separate_download_links", 1, "download_mode", "Free");
        activity = Downloads.movie(2);
        // Movie 2, with separate download links on, gets the no-stream message.
        assertTrue(texts(click(activity)).contains("This title has no stream to download"));

        EasyPlexApp app = Downloads.settings("download_mode", "Free");
        shadowOf(app).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        activity = Downloads.movie(1);
        // With storage permission denied, no dialog opens and the button requests
        // WRITE_EXTERNAL_STORAGE instead.
        assertNull(click(activity));
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void premiumOnlyLetsOnlyMembersDownload() throws Exception {
        EasyPlexApp app = Downloads.settings("download_mode", "PremuimOnly");
        MovieDetailsActivity activity = Downloads.movie(1);
        // In PremuimOnly mode a non-member gets the get-code dialog, not the server list; each
        // call to click taps the button again.
        assertNull(click(activity).findViewById(R.id.rv_servers));
        assertNotNull(click(activity).findViewById(R.id.bt_getcode));

        // Storing 1 under premuim makes the user a member, and the next movie screen opened then
        // lists servers.
        app.appComponent.preferences.edit().putInt("premuim", 1).commit();
        activity = Downloads.movie(2);
        assertNotNull(click(activity).findViewById(R.id.rv_servers));
    }

    @Test
    public void withAdsUnlockOpensTheServersOnlyAfterTheReward() throws Exception {
        Downloads.settings("download_mode", "WithAdsUnlock", "default_rewarded_network", "Admob");
        MovieDetailsActivity activity = Downloads.movie(2);
        Dialog offer = click(activity);
        assertNull(offer.findViewById(R.id.rv_servers));

        offer.findViewById(R.id.view_watch_ads_to_play).performClick();
        // Before any rewarded ad has loaded, the watch button only shows a toast.
        assertEquals("The rewarded ad is not ready yet", ShadowToast.getTextOfLatestToast());

        RewardedAd ad = new RewardedAd();
        // The load callback is fired by hand with a new ad, so the next watch tap has an ad to
        // show.
        RewardedAd.loadCallback.onAdLoaded(ad);
        click(activity).findViewById(R.id.view_watch_ads_to_play).performClick();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.rv_servers));
        // Showing the ad opens nothing by itself; the server list appears only after
        // onUserEarnedReward.
        ad.rewardListener.onUserEarnedReward(null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rv_servers));
    }
}
