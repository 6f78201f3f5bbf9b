/*
 * Routes taps on dialog buttons to one of seven behaviours chosen by the action code. It unpacks
 * arg1 to arg3 by casting them to the types that behaviour expects. Action 0 submits feedback
 * text. Actions 1, 3, 4 and 5 read the configured ad network name from settings, start an ad on
 * the matching SDK and pass the episode or media item to that SDK's listeners. Actions 2 and 6
 * start a stream. Every action from 0 to 6 treats arg3 as a Dialog, and any other action does
 * nothing.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import app.model.HomeResponse;
import media.MediaItem2;
import config.AdConfigHolder;
import app.ads2.AdListener2;
import app.player.adapters.AdmobLoadCallback;
import app.ads2.AdmobInterstitialLoadCallback;
import app.ads2.IronSourceAdClosedListener;
import app.ads2.AppLovinHiddenListener;
import app.ads2.UnityAdsLoadListener2;
import app.ads2.VunglePlayCallback2;
import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;
import app.ads2.AppodealCallbacks;
import app.ads2.AppodealInterstitialCallbacks;
import app.ads2.FacebookDismissListener;
import app.player.adapters.MaxAdCompletionListener;
import app.player.adapters.UnityLoadListener;
import player.PlayerController;
import app.player.callbacks.AdErrorHandler;
import app.player.callbacks.AppLovinAdListener;
import app.player.callbacks.AppnextAdClickedListener;
import app.player.callbacks.AppnextAdClosedListener2;
import app.player.callbacks.AppnextAdLoadedListener;
import app.player.callbacks.AppnextAdOpenedListener;
import app.player.callbacks.AppodealInterstitialListener;
import app.player.callbacks.InterstitialLoadCallback;
import app.player.callbacks.VunglePlayAdCallback;
import app.ads.AdCallback;
import app.ads.AdClosedListener;
import app.ads.AdErrorToastListener;
import app.ads.DownloadQueue;
import app.ads.EpisodeAdapter;
import app.ads.InterstitialListener2;
import app.ads.IronSourceRewardListener;
import app.ads.RewardedAdCompletionListener;
import app.ads.RewardedVideoCallback;
import app.ads.UnityAdsLoadListener;
import app.ads.VungleLoadCallback;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect;
import app.ui.listeners.AdClickListener;
import app.ui.listeners.AdLoadedListener;
import app.ui.listeners.AdOpenedListener;
import app.ui.listeners.CallbackDispatcher;
import app.ui.listeners.StatusObserver;
import app.ads3.ViewUtils;


import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.UnityAdLoadListener;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class AdDialogClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; only 0 to 6 have behaviour, so any other value makes
     * the click a no-op.
     */
    public final int action;
    /**
     * Loosely typed payload. arg1 is the owner (fragment, handler, view holder, player activity or
     * ad-helper callback), arg2 is the input field or the item acted on, and arg3 is the dialog.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Nothing is checked here, so the caller must pair action with arguments of the types its case
     * casts to; a mismatch only throws ClassCastException when the button is clicked.
     */
    public AdDialogClickListener(int action, Object arg1, Object arg2, Object arg3) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case ends in its own return, so no case falls through into the next.
        switch (this.action) {
            // Feedback submit: arg1 is the fragment and arg2 the text field. arg3 is handed to the
            // result observer instead of being closed here.
            case 0:
                DetailsFragment homeFragment2 = (DetailsFragment) this.arg1;
                EditText editText = (EditText) this.arg2;
                Dialog dialog = (Dialog) this.arg3;
                homeFragment2.getClass();
                editText.getText();
                // Nothing is sent when the field yields no text, and in that case the dialog stays
                // open.
                if (editText.getText() != null) {
                    String userName = homeFragment2.userSessionManager.getUser().getName();
                    // TextUtils.isEmpty is true for both null and an empty string, so a user
                    // without a name is reported as "User".
                    if (!TextUtils.isEmpty(userName)) {
                        homeFragment2.feedbackViewModel.sendFeedback(userName, editText.getText().toString());
                    } else {
                        homeFragment2.feedbackViewModel.sendFeedback("User", editText.getText().toString());
                    }
                    // StatusObserver kind 1 gets the fragment and the dialog. Because it is bound
                    // to the activity's lifecycle, it stops receiving results once the activity is
                    // destroyed.
                    homeFragment2.feedbackViewModel.feedbackResult.observe(homeFragment2.requireActivity(), new StatusObserver(1, homeFragment2, dialog));
                    return;
                }
                return;
            // Rewarded-ad branch for an episode. arg1 is the details handler, whose outer
            // DownloadQueue holds the settings, context and ad objects. arg2 is the episode passed
            // to the SDK listeners.
            case 1:
                DownloadQueue.DetailsHandler detailsHandler = (DownloadQueue.DetailsHandler) this.arg1;
                Episode3 episode = (Episode3) this.arg2;
                Dialog dialog2 = (Dialog) this.arg3;
                DownloadQueue downloadQueue = detailsHandler.outer;
                // A null or unknown network name matches no branch, because equals on a resource
                // string returns false for it; only the dismiss below then runs.
                String rewardNetwork = downloadQueue.settingsManager.getSettings().getAdNetwork();
                // The applovin, admob and appodeal branches cast context to BaseActivity, so
                // DownloadQueue.context must be one.
                if (downloadQueue.context.getString(R.string.applovin).equals(rewardNetwork)) {
                    // A fresh MaxRewardedAd for the configured unit is stored on the queue. showAd
                    // runs only if isReady reports true straight after loadAd.
                    downloadQueue.maxRewardedAd = MaxRewardedAd.getInstance(downloadQueue.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) downloadQueue.context);
                    downloadQueue.maxRewardedAd.loadAd();
                    if (downloadQueue.maxRewardedAd.isReady()) {
                        downloadQueue.maxRewardedAd.showAd();
                    }
                    downloadQueue.maxRewardedAd.setListener(new RewardedAdCompletionListener(detailsHandler, episode));
                } else if (downloadQueue.context.getString(R.string.vungle).equals(rewardNetwork)) {
                    // Vungle load and play are called back to back on the same reward placement.
                    // VungleLoadCallback gets the load result, and the play callback gets the
                    // handler and episode.
                    Vungle.loadAd(downloadQueue.settingsManager.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
                    Vungle.playAd(downloadQueue.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new app.ads.VunglePlayCallback(detailsHandler, episode));
                } else if (downloadQueue.context.getString(R.string.ironsource).equals(rewardNetwork)) {
                    // The IronSource rewarded video is loaded and shown on the placement from
                    // settings, and the reward listener is registered afterwards with the handler
                    // and episode.
                    IronSource.loadRewardedVideo();
                    IronSource.showRewardedVideo(downloadQueue.settingsManager.getSettings().getIronSourcePlacement());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(detailsHandler, episode));
                } else if (downloadQueue.context.getString(R.string.appnext).equals(rewardNetwork)) {
                    // Without an appnext placement id this branch does nothing.
                    if (downloadQueue.settingsManager.getSettings().getAppnextPlacementId() != null) {
                        // The new RewardedVideo is kept on the queue, replacing any earlier one.
                        downloadQueue.rewardedVideo = new RewardedVideo(downloadQueue.context, downloadQueue.settingsManager.getSettings().getAppnextPlacementId());
                        downloadQueue.rewardedVideo.loadAd();
                        downloadQueue.rewardedVideo.showAd();
                        downloadQueue.rewardedVideo.setOnAdLoadedCallback(new AdLoadedListener(1));
                        downloadQueue.rewardedVideo.setOnAdOpenedCallback(new AdOpenedListener(1));
                        downloadQueue.rewardedVideo.setOnAdClickedCallback(new AdClickListener(1));
                        downloadQueue.rewardedVideo.setOnAdClosedCallback(new AdClosedListener(detailsHandler, episode, 0));
                        downloadQueue.rewardedVideo.setOnAdErrorCallback(new AdErrorToastListener(detailsHandler, 0));
                        downloadQueue.rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(9));
                    }
                } else if (downloadQueue.context.getString(R.string.unityads).equals(rewardNetwork)) {
                    // No show call is made in this branch; UnityAdsLoadListener gets the handler
                    // and episode.
                    UnityAds.load(downloadQueue.settingsManager.getSettings().getUnityRewardUnitId(), new UnityAdsLoadListener(detailsHandler, episode));
                } else if (downloadQueue.context.getString(R.string.admob).equals(rewardNetwork)) {
                    // The admob branch loads nothing itself; it shows the RewardedAd already held
                    // by the queue.
                    RewardedAd rewardedAd = downloadQueue.rewardedAd;
                    if (rewardedAd == null) {
                        // Toast duration 0 is Toast.LENGTH_SHORT. A null ad ends the branch with
                        // this message and no reward flow.
                        Toast.makeText(downloadQueue.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new AdCallback(detailsHandler));
                        // The CallbackDispatcher passed to show is the reward listener, and it
                        // receives the handler and the episode.
                        downloadQueue.rewardedAd.show((BaseActivity) downloadQueue.context, new CallbackDispatcher(7, detailsHandler, episode));
                    }
                } else if (downloadQueue.context.getString(R.string.facebook).equals(rewardNetwork)) {
                    InterstitialAd interstitialAd = new InterstitialAd(downloadQueue.context, downloadQueue.settingsManager.getSettings().getFacebookAdId());
                    // The Facebook listener receives the ad object itself along with the episode,
                    // and it is attached through the load config before loading starts.
                    InterstitialListener2 interstitialListener2 = new InterstitialListener2(detailsHandler, interstitialAd, episode);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener2).build());
                } else if (downloadQueue.context.getString(R.string.appodeal).equals(rewardNetwork)) {
                    Appodeal.show((BaseActivity) downloadQueue.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallback(detailsHandler, episode));
                }
                // The dialog closes right after the ad is started, without waiting for its
                // outcome, and also when no network matched.
                dialog2.dismiss();
                return;
            // Direct play: arg1 is the episode view holder, whose outer adapter supplies the
            // context and settings. arg2 is the episode whose link is streamed.
            case 2:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) this.arg1;
                Episode3 episodeItem = (Episode3) this.arg2;
                Dialog dialog3 = (Dialog) this.arg3;
                EpisodeAdapter episodeAdapter = episodeViewHolder.outer;
                ViewUtils.startStream(episodeAdapter.context, episodeItem.getLink(), episodeItem, episodeAdapter.settingsManager);
                // hide() keeps the dialog attached to its window, unlike dismiss() in the ad
                // cases, so it can be shown again.
                dialog3.hide();
                return;
            // Ad inside the player activity: arg1 is the EasyPlexMainPlayer, which also serves as
            // the Context and owns settingsManager and maxInterstitialAd. arg2 is the media item
            // passed to the ad listeners.
            case 3:
                EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) this.arg1;
                MediaItem2 mediaItem2 = (MediaItem2) this.arg2;
                Dialog dialog4 = (Dialog) this.arg3;
                // As in action 1, a null or unmatched network name reaches only the dismiss.
                String playerNetwork = easyPlexMainPlayer.settingsManager.getSettings().getAdNetwork();
                if (easyPlexMainPlayer.getString(R.string.unityads).equals(playerNetwork)) {
                    // A missing unity interstitial unit id shows the not-ready message instead of
                    // loading.
                    if (easyPlexMainPlayer.settingsManager.getSettings().getUnityInterstitialUnitId() == null) {
                        ViewUtils.showToast(easyPlexMainPlayer, easyPlexMainPlayer.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(easyPlexMainPlayer.settingsManager.getSettings().getUnityInterstitialUnitId(), new UnityAdLoadListener(easyPlexMainPlayer, mediaItem2));
                    }
                } else if (easyPlexMainPlayer.getString(R.string.applovin).equals(playerNetwork)) {
                    // The applovin branch shows the player's existing maxInterstitialAd without
                    // loading it here, so that field must already be set.
                    easyPlexMainPlayer.maxInterstitialAd.showAd();
                    easyPlexMainPlayer.maxInterstitialAd.setListener(new AppLovinAdListener(easyPlexMainPlayer, mediaItem2));
                } else if (easyPlexMainPlayer.getString(R.string.vungle).equals(playerNetwork)) {
                    Vungle.loadAd(easyPlexMainPlayer.settingsManager.getSettings().getVungleInterstitialPlacementId(), new app.ads2.VungleLoadAdCallback());
                    Vungle.playAd(easyPlexMainPlayer.settingsManager.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VunglePlayAdCallback(easyPlexMainPlayer, mediaItem2));
                } else if (easyPlexMainPlayer.getString(R.string.ironsource).equals(playerNetwork)) {
                    // The IronSource interstitial is loaded and its level-play listener set; this
                    // branch makes no show call.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new app.player.callbacks.IronSourceInterstitialListener(easyPlexMainPlayer, mediaItem2));
                } else if (easyPlexMainPlayer.getString(R.string.appnext).equals(playerNetwork)) {
                    Interstitial interstitial = new Interstitial(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(new AppnextAdLoadedListener(0));
                    interstitial.setOnAdOpenedCallback(new AppnextAdOpenedListener(0));
                    interstitial.setOnAdClickedCallback(new AppnextAdClickedListener(0));
                    interstitial.setOnAdClosedCallback(new AppnextAdClosedListener2(easyPlexMainPlayer, mediaItem2, 0));
                    interstitial.setOnAdErrorCallback(new AdErrorHandler(0));
                } else if (easyPlexMainPlayer.getString(R.string.admob).equals(playerNetwork)) {
                    // A default AdRequest with no extra targeting is used.
                    // InterstitialLoadCallback receives the loaded ad or the load error together
                    // with the player and the item.
                    AdRequest build = new AdRequest.Builder().build();
                    com.google.android.gms.ads.interstitial.InterstitialAd.load(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getAdmobInterstitialId(), build, new InterstitialLoadCallback(easyPlexMainPlayer, mediaItem2));
                } else if (easyPlexMainPlayer.getString(R.string.appodeal).equals(playerNetwork)) {
                    Appodeal.show(easyPlexMainPlayer, 3);
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(easyPlexMainPlayer, mediaItem2));
                } else if (easyPlexMainPlayer.getString(R.string.facebook).equals(playerNetwork)) {
                    // For Facebook, the listener gets the player, the ad object and the item, and
                    // it is attached through the load config before loadAd.
                    InterstitialAd interstitialAd2 = new InterstitialAd(easyPlexMainPlayer, easyPlexMainPlayer.settingsManager.getSettings().getFacebookAdId());
                    app.player.callbacks.FacebookInterstitialListener facebookInterstitialListener = new app.player.callbacks.FacebookInterstitialListener(easyPlexMainPlayer, interstitialAd2, mediaItem2);
                    interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
                }
                dialog4.dismiss();
                return;
            // Ad from the player's ad helper: arg1 is the AppConfigs callback, whose outer
            // AppConfigs holds the settings, context and player listener. arg2 is the current
            // media item.
            case 4:
                AppConfigs.AdCompletionCallback adCompletionCallback = (AppConfigs.AdCompletionCallback) this.arg1;
                MediaItem2 currentMedia = (MediaItem2) this.arg2;
                Dialog dialog5 = (Dialog) this.arg3;
                AppConfigs appConfigs = adCompletionCallback.outer;
                ((EasyPlexMainPlayer) appConfigs.playerListener).pausePlayback();
                AdConfigHolder adConfigHolder = appConfigs.settingsManager;
                String adNetwork = adConfigHolder.getSettings().getAdNetwork();
                Context context = appConfigs.context;
                // Networks are compared in a fixed order against string resources. The first match
                // wins, and an unmatched name only dismisses the dialog.
                if (context.getString(R.string.applovin).equals(adNetwork)) {
                    appConfigs.maxInterstitialAd.showAd();
                    appConfigs.maxInterstitialAd.setListener(new MaxAdCompletionListener(adCompletionCallback, currentMedia));
                } else if (context.getString(R.string.vungle).equals(adNetwork)) {
                    // This branch loads and plays the Vungle reward placement, not an interstitial
                    // placement.
                    Vungle.loadAd(adConfigHolder.getSettings().getVungleRewardPlacementId(), new app.ads2.VungleLoadAdCallback());
                    Vungle.playAd(adConfigHolder.getSettings().getVungleRewardPlacementId(), new AdConfig(), new app.player.adapters.VunglePlayCallback(adCompletionCallback, currentMedia));
                } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new app.player.adapters.IronSourceInterstitialListener(adCompletionCallback, currentMedia));
                } else if (context.getString(R.string.appnext).equals(adNetwork)) {
                    // A new appnext Interstitial is built on each click and stored on appConfigs,
                    // replacing the earlier one.
                    appConfigs.appnextInterstitial = new Interstitial(context, adConfigHolder.getSettings().getAppnextPlacementId());
                    appConfigs.appnextInterstitial.loadAd();
                    appConfigs.appnextInterstitial.showAd();
                    appConfigs.appnextInterstitial.setOnAdLoadedCallback(new AppnextAdLoadedListener(1));
                    appConfigs.appnextInterstitial.setOnAdOpenedCallback(new AppnextAdOpenedListener(1));
                    appConfigs.appnextInterstitial.setOnAdClickedCallback(new AppnextAdClickedListener(1));
                    appConfigs.appnextInterstitial.setOnAdClosedCallback(new AppnextAdClosedListener2(adCompletionCallback, currentMedia, 1));
                    appConfigs.appnextInterstitial.setOnAdErrorCallback(new AdErrorHandler(1));
                } else {
                    // The remaining networks sit in a nested else. Unity and admob pause playback
                    // once more before loading.
                    boolean equals = context.getString(R.string.unityads).equals(adNetwork);
                    AdListener2 adListener2 = appConfigs.playerListener;
                    // For unity, context must be the EasyPlexMainPlayer itself, because it is cast
                    // to reach its PlayerController and turn off play-when-ready before the load.
                    if (equals) {
                        ((EasyPlexMainPlayer) adListener2).pausePlayback();
                        ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).setPlayWhenReady(false);
                        UnityAds.load(adConfigHolder.getSettings().getUnityInterstitialUnitId(), new UnityLoadListener(adCompletionCallback, currentMedia));
                    } else if (context.getString(R.string.admob).equals(adNetwork)) {
                        ((EasyPlexMainPlayer) adListener2).pausePlayback();
                        AdRequest build2 = new AdRequest.Builder().build();
                        // Admob loads with the AppConfigs context, and AdmobLoadCallback gets the
                        // callback and the media item.
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adConfigHolder.getSettings().getAdmobInterstitialId(), build2, new AdmobLoadCallback(adCompletionCallback, currentMedia));
                    } else if (context.getString(R.string.facebook).equals(adNetwork)) {
                        InterstitialAd interstitialAd3 = new InterstitialAd(context, adConfigHolder.getSettings().getFacebookAdId());
                        app.ads2.FacebookInterstitialListener facebookInterstitialListener2 = new app.ads2.FacebookInterstitialListener(adCompletionCallback, interstitialAd3, currentMedia);
                        interstitialAd3.loadAd(interstitialAd3.buildLoadAdConfig().withAdListener(facebookInterstitialListener2).build());
                    } else if (context.getString(R.string.appodeal).equals(adNetwork)) {
                        Appodeal.setInterstitialCallbacks(new AppodealCallbacks(adCompletionCallback, currentMedia));
                    }
                }
                dialog5.dismiss();
                return;
            // Same flow as action 4, but for the AppConfigsAlt helper. arg1 is its
            // MovieViewHolder, whose outer holds the settings, context, player listener and ad
            // objects. arg2 is the media item.
            case 5:
                AppConfigsAlt.MovieViewHolder altCallback = (AppConfigsAlt.MovieViewHolder) this.arg1;
                MediaItem2 altMedia = (MediaItem2) this.arg2;
                Dialog dialog6 = (Dialog) this.arg3;
                AppConfigsAlt appConfigsAlt = altCallback.outer;
                ((EasyPlexMainPlayer) appConfigsAlt.playerListener).pausePlayback();
                AdConfigHolder adConfigHolder2 = appConfigsAlt.settingsManager;
                String altAdNetwork = adConfigHolder2.getSettings().getAdNetwork();
                Context context2 = appConfigsAlt.context;
                if (context2.getString(R.string.applovin).equals(altAdNetwork)) {
                    appConfigsAlt.maxInterstitialAd.showAd();
                    appConfigsAlt.maxInterstitialAd.setListener(new AppLovinHiddenListener(altCallback, altMedia));
                } else if (context2.getString(R.string.vungle).equals(altAdNetwork)) {
                    Vungle.playAd(adConfigHolder2.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayCallback2(altCallback, altMedia));
                } else if (context2.getString(R.string.ironsource).equals(altAdNetwork)) {
                    IronSource.loadInterstitial();
                    // The IronSource listener receives the AppConfigsAlt itself rather than the
                    // view holder.
                    IronSource.setLevelPlayInterstitialListener(new IronSourceAdClosedListener(appConfigsAlt, altMedia));
                } else if (context2.getString(R.string.appnext).equals(altAdNetwork)) {
                    // appnextInterstitial is not created in this branch, so it must already exist
                    // on appConfigsAlt.
                    appConfigsAlt.appnextInterstitial.showAd();
                    appConfigsAlt.appnextInterstitial.setOnAdLoadedCallback(new AppnextAdLoadedListener(2));
                    appConfigsAlt.appnextInterstitial.setOnAdOpenedCallback(new AppnextAdOpenedListener(2));
                    appConfigsAlt.appnextInterstitial.setOnAdClickedCallback(new AppnextAdClickedListener(2));
                    appConfigsAlt.appnextInterstitial.setOnAdClosedCallback(new AppnextAdClosedListener2(altCallback, altMedia, 2));
                    appConfigsAlt.appnextInterstitial.setOnAdErrorCallback(new AdErrorHandler(2));
                } else {
                    boolean equals2 = context2.getString(R.string.unityads).equals(altAdNetwork);
                    AdListener2 adListener22 = appConfigsAlt.playerListener;
                    if (equals2) {
                        ((EasyPlexMainPlayer) adListener22).pausePlayback();
                        ((PlayerController) ((EasyPlexMainPlayer) context2).getPlayerController()).setPlayWhenReady(false);
                        // As in action 3, a missing unity interstitial unit id shows the not-ready
                        // message instead of loading.
                        if (adConfigHolder2.getSettings().getUnityInterstitialUnitId() == null) {
                            ViewUtils.showToast(context2, context2.getString(R.string.rewards_ads_not_ready));
                        } else {
                            UnityAds.load(adConfigHolder2.getSettings().getUnityInterstitialUnitId(), new UnityAdsLoadListener2(appConfigsAlt, altMedia));
                        }
                    } else if (context2.getString(R.string.admob).equals(altAdNetwork)) {
                        ((EasyPlexMainPlayer) adListener22).pausePlayback();
                        AdRequest build3 = new AdRequest.Builder().build();
                        com.google.android.gms.ads.interstitial.InterstitialAd.load(context2, adConfigHolder2.getSettings().getAdmobInterstitialId(), build3, new AdmobInterstitialLoadCallback(appConfigsAlt, altMedia));
                    } else if (context2.getString(R.string.facebook).equals(altAdNetwork)) {
                        InterstitialAd interstitialAd4 = new InterstitialAd(context2, adConfigHolder2.getSettings().getFacebookAdId());
                        FacebookDismissListener facebookDismissListener = new FacebookDismissListener(appConfigsAlt, interstitialAd4, altMedia);
                        interstitialAd4.loadAd(interstitialAd4.buildLoadAdConfig().withAdListener(facebookDismissListener).build());
                    } else if ("Appodeal".equals(altAdNetwork)) {
                        Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks(appConfigsAlt, altMedia));
                    }
                }
                dialog6.dismiss();
                return;
            // Embed play from a home response: arg1 is the EmbedPlayerSelect, whose handler's host
            // gives the context and settings. arg2 is the HomeResponse.
            case 6:
                EmbedPlayerSelect embedPlayerSelect = (EmbedPlayerSelect) this.arg1;
                HomeResponse homeResponse = (HomeResponse) this.arg2;
                Dialog dialog7 = (Dialog) this.arg3;
                ConfirmHandler confirmHandler = embedPlayerSelect.handler;
                // Uses the first episode and that episode's first video, so both lists must be
                // non-empty or get(0) throws IndexOutOfBoundsException.
                ViewUtils.startEmbedStream(confirmHandler.host.context, ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getVideos().get(0)).getLink(), (Episode) homeResponse.getEpisodes().get(0), confirmHandler.host.settingsManager);
                dialog7.hide();
                return;
        }
    }
}
