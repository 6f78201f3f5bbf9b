/*
 * Handles two dialog buttons around a media item, told apart by which constructor made the
 * listener. Kind 0 shows or loads a rewarded ad on the network named in config. The chosen
 * network's callback receives the item, handler and placement so it can act afterwards. Kind 1
 * opens the item's sources list directly. Both kinds close the dialog at the end.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads3.ViewUtils;
import app.ui.listeners.AdClickListener;
import app.ui.listeners.AdLoadedListener;
import app.ui.listeners.AdOpenedListener;
import app.ui.listeners.MultiActionListener;
import media.MediaItem2;

public final class RewardAdClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the reward-ad path and 1 for the direct sources path.
     */
    public final int kind;
    public final Dialog dialog;
    public final MediaItem2 item;
    public final String placement;
    public final DownloadController.DownloadHandler owner;

    /**
     * Creates the reward-ad listener (`kind` 0). It differs from the other constructor only in the
     * order of the string and media arguments.
     */
    public RewardAdClickListener(DownloadController.DownloadHandler downloadHandler, MediaItem2 mediaItem2, String str, Dialog dialog) {
        this.kind = 0;
        this.owner = downloadHandler;
        this.item = mediaItem2;
        this.placement = str;
        this.dialog = dialog;
    }

    /**
     * Creates the direct-open listener (`kind` 1), which skips any ad.
     */
    public RewardAdClickListener(DownloadController.DownloadHandler downloadHandler, String str, MediaItem2 mediaItem2, Dialog dialog) {
        this.kind = 1;
        this.owner = downloadHandler;
        this.placement = str;
        this.item = mediaItem2;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        String str = this.placement;
        MediaItem2 mediaItem2 = this.item;
        DownloadController.DownloadHandler downloadHandler = this.owner;
        switch (i) {
            case 0:
                DownloadController controller = downloadHandler.controller;
                // The loading toast appears before the network is chosen, so it shows even when no
                // branch matches.
                Toast.makeText(controller.context, R.string.loading_rewards, 0).show();
                // The name is compared with localized resource strings, as in the interstitial
                // flow. For example, a value equal to `R.string.admob` selects the AdMob branch.
                String rewardedNetwork = controller.configHolder.getConfig().getRewardedNetwork();
                Context context = controller.context;
                if (context.getString(R.string.applovin).equals(rewardedNetwork)) {
                    // Shows the AppLovin ad only if it is already loaded. The listener is attached
                    // either way.
                    if (controller.appLovinAd.isReady()) {
                        controller.appLovinAd.showAd();
                    }
                    controller.appLovinAd.setListener(new RewardedAdListener(mediaItem2, downloadHandler, str));
                } else if (context.getString(R.string.vungle).equals(rewardedNetwork)) {
                    // Vungle only loads here. The callback gets the item, handler and placement to
                    // carry the flow on after loading.
                    Vungle.loadAd(controller.configHolder.getConfig().getVunglePlacement(), new AdConfig(), new AdLoadCallback(mediaItem2, downloadHandler, str));
                } else if (context.getString(R.string.ironsource).equals(rewardedNetwork)) {
                    // IronSource shows first and then registers the listener that gets the item,
                    // handler and placement.
                    IronSource.showRewardedVideo(controller.configHolder.getConfig().getIronSourcePlacement());
                    IronSource.setLevelPlayRewardedVideoListener(new RewardedVideoListener2(mediaItem2, downloadHandler, str));
                } else if (context.getString(R.string.appnext).equals(rewardedNetwork)) {
                    // Creates a new Appnext rewarded video on each click, loading and then showing
                    // it right away. Only the close callback carries the item, handler and
                    // placement.
                    RewardedVideo rewardedVideo = new RewardedVideo(controller.context, controller.configHolder.getConfig().getAppnextPlacement());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(new AdLoadedListener(3));
                    rewardedVideo.setOnAdOpenedCallback(new AdOpenedListener(3));
                    rewardedVideo.setOnAdClickedCallback(new AdClickListener(3));
                    rewardedVideo.setOnAdClosedCallback(new AdClosedListener2(mediaItem2, downloadHandler, str));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorToastListener(downloadHandler, 1));
                    rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(11));
                } else if (context.getString(R.string.unityads).equals(rewardedNetwork)) {
                    // Unity loads the rewarded placement. The listener gets the item, handler and
                    // placement for what follows.
                    UnityAds.load(controller.configHolder.getConfig().getUnityRewardedPlacement(), new UnityAdLoadListener3(mediaItem2, downloadHandler, str));
                } else if (context.getString(R.string.admob).equals(rewardedNetwork)) {
                    RewardedAd rewardedAd = controller.rewardedAd;
                    // AdMob depends on the controller already holding a loaded ad. If there is
                    // none, the user only sees a toast.
                    if (rewardedAd == null) {
                        Toast.makeText(context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback2(downloadHandler));
                        // Shows the ad through the context cast to `BaseActivity`. The reward
                        // listener receives the handler, placement and item.
                        controller.rewardedAd.show((BaseActivity) context, new MultiActionListener(3, downloadHandler, str, mediaItem2));
                    }
                } else if (context.getString(R.string.facebook).equals(rewardedNetwork)) {
                    // The Facebook branch uses an interstitial built from the Facebook
                    // interstitial id. Its listener keeps the ad, handler, placement and item.
                    InterstitialAd interstitialAd = new InterstitialAd(context, controller.configHolder.getConfig().getFacebookInterstitialId());
                    InterstitialAdDismissListener listener = new InterstitialAdDismissListener(downloadHandler, interstitialAd, str, mediaItem2);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if (context.getString(R.string.appodeal).equals(rewardedNetwork)) {
                    // The context must be a `BaseActivity`, or the cast throws. The callbacks are
                    // set after the show call.
                    Appodeal.show((BaseActivity) context, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoStreamListener(mediaItem2, downloadHandler, str));
                }
                // The reward path dismisses the dialog, while the direct path below only hides it.
                dialog.dismiss();
                return;
            default:
                DownloadController controller2 = downloadHandler.controller;
                // Opens the item's sources with the controller's config and the captured placement
                // string.
                ViewUtils.openSources(controller2.context, mediaItem2, controller2.configHolder, str);
                dialog.hide();
                return;
        }
    }
}
