/*
 * Handles button clicks in series-detail dialogs. actionId picks one of five actions, and the
 * untyped owner, items, extra and dialog fields are cast to the types that action needs. Actions 0
 * and 3 play the first stream link of a quality list and hide the dialog, and action 4 does the
 * same through playLinkInApp. Action 1 posts the dialog's text as a comment through the view model
 * and observes the result. Action 2 shows an ad from the configured network and dismisses the
 * dialog. An actionId outside 0 to 4 does nothing.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.RxOutline;
import androidx.lifecycle.MutableLiveData;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import app.ads3.ViewUtils;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.cast.ui.StreamQualityListener;
import consumers.ErrorConsumer;
import observers.LiveDataObserver;
import app.episodes.SerieFullScreenCallback;
import app.episodes.SerieRewardedAdListener;
import app.cast.ui.AppnextAdClickedListener;
import app.episodes.AdClosedListener2;
import app.cast.ui.AppnextAdErrorListener;
import app.episodes.AppnextAdLoadedListener;
import app.cast.ui.AppnextAdOpenedListener;
import app.episodes.EmptyVungleLoadCallback;
import app.episodes.SerieInterstitialAdListener;
import app.episodes.RewardedAdListener;
import app.episodes.MaxRewardCallback;
import app.episodes.SeriesRewardCallback;
import app.episodes.SerieUnityAdsShowListener;
import app.home.DialogObserver;
import media.AnimeModel;
import media.MediaItem2;
import app.model.HomeResponse;
import reports.MovieDetailState;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.search.CallbackDispatcher;
import seasons.SeasonGroup;
import series.Episode;
import links.StreamLink;
import io.reactivex.disposables.Disposable;

public final class SerieDetailsDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;
    public final Object items;
    public final Object extra;
    /**
     * dialog is typed Object and is cast to Dialog inside each case.
     */
    public final Object dialog;

    public SerieDetailsDialogClickListener(Object owner, Object items, Object extra, Object dialog, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.items = items;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                DownloadController.DownloadHandler.DownloadSourceHandler downloadSourceHandler = (DownloadController.DownloadHandler.DownloadSourceHandler) owner;
                ArrayList arrayList = (ArrayList) items;
                MediaItem2 mediaItem2 = (MediaItem2) extra;
                Dialog bottomSheetDialog = (Dialog) dialog;
                DownloadController.DownloadHandler downloadHandler = downloadSourceHandler.parent;
                // Only the first stream link and the first server of the first season are read, so
                // both lists must be non-empty.
                ViewUtils.playLink(downloadHandler.outer.context, ((StreamLink) arrayList.get(0)).url, (Episode) ((SeasonGroup) mediaItem2.getSeasons().get(0)).getServers().get(0), downloadHandler.outer.settings);
                bottomSheetDialog.hide();
                return;
            }
            case 1: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) owner;
                EditText editText = (EditText) items;
                String str = (String) extra;
                Dialog dialog1 = (Dialog) dialog;
                editText.getText();
                // Only a null Editable skips posting. Empty text is still sent as a report.
                if (editText.getText() != null) {
                    SerieDetailViewModel serieDetailViewModel = serieDetailsActivity.viewModel;
                    String obj = editText.getText().toString();
                    // The comment is sent under the current profile's user id, with str from extra
                    // as the second argument of addComment.
                    String userId = serieDetailViewModel.profile.getProfile().userId;
                    // The request is subscribed on the IO scheduler and then wrapped by
                    // RxOutline.schedule before it is subscribed here.
                    Observable task = RxOutline.schedule(serieDetailViewModel.api.service.addComment(userId, str, obj).subscribeOn(Schedulers.io()));
                    MutableLiveData<MovieDetailState> mutableLiveData = serieDetailViewModel.result;
                    // Success values go to the result LiveData through LiveDataObserver with code
                    // 9, and errors go to ErrorConsumer with code 1. The Disposable is kept in the
                    // view model's disposables.
                    Disposable consumerSubscriber = task.subscribe(new LiveDataObserver(mutableLiveData, 9), new ErrorConsumer(serieDetailViewModel, 1));
                    serieDetailViewModel.disposables.add(consumerSubscriber);
                    // Each click registers another DialogObserver on result. The activity is its
                    // lifecycle owner, and the observer is handed the dialog.
                    serieDetailsActivity.viewModel.result.observe(serieDetailsActivity, new DialogObserver(3, serieDetailsActivity, dialog1));
                    return;
                }
                return;
            }
            case 2: {
                SerieDetailsActivity serieDetailsActivity2 = (SerieDetailsActivity) owner;
                AnimeModel animeModel = (AnimeModel) items;
                MediaItem2 mediaItem22 = (MediaItem2) extra;
                Dialog dialog2 = (Dialog) dialog;
                // adNetwork is compared with the string resources in order and the first match
                // wins. A value that matches none shows no ad, but the dialog is still dismissed.
                String adNetwork = serieDetailsActivity2.settings.getConfig().getAdNetwork();
                if (serieDetailsActivity2.getString(R.string.applovin).equals(adNetwork)) {
                    // The AppLovin ad is shown only when it is already ready. The reward listener
                    // is set either way, after the show call.
                    if (serieDetailsActivity2.appLovinAd.isReady()) {
                        serieDetailsActivity2.appLovinAd.showAd();
                    }
                    serieDetailsActivity2.appLovinAd.setListener(new MaxRewardCallback(animeModel, mediaItem22, serieDetailsActivity2));
                } else if (serieDetailsActivity2.getString(R.string.vungle).equals(adNetwork)) {
                    // Vungle loads with a no-op callback and plays at once in the same click, both
                    // with the configured Vungle id.
                    Vungle.loadAd(serieDetailsActivity2.settings.getConfig().getVungleId(), new EmptyVungleLoadCallback());
                    Vungle.playAd(serieDetailsActivity2.settings.getConfig().getVungleId(), new AdConfig(), new SeriesRewardCallback(animeModel, mediaItem22, serieDetailsActivity2));
                } else if (serieDetailsActivity2.getString(R.string.ironsource).equals(adNetwork)) {
                    // IronSource shows first and gets its listener afterward. The configured
                    // IronSource key is passed to showRewardedVideo.
                    IronSource.showRewardedVideo(serieDetailsActivity2.settings.getConfig().getIronSourceKey());
                    IronSource.setRewardedVideoListener(new RewardedAdListener(animeModel, mediaItem22, serieDetailsActivity2));
                } else if (serieDetailsActivity2.getString(R.string.appnext).equals(adNetwork)) {
                    // A new Appnext RewardedVideo is created on each click. loadAd and showAd are
                    // called back to back before any callback is attached, and only the closed
                    // callback carries the model and item.
                    RewardedVideo rewardedVideo = new RewardedVideo(serieDetailsActivity2, serieDetailsActivity2.settings.getConfig().getAppnextId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(new AppnextAdLoadedListener());
                    rewardedVideo.setOnAdOpenedCallback(new AppnextAdOpenedListener());
                    rewardedVideo.setOnAdClickedCallback(new AppnextAdClickedListener());
                    rewardedVideo.setOnAdClosedCallback(new AdClosedListener2(animeModel, mediaItem22, serieDetailsActivity2));
                    rewardedVideo.setOnAdErrorCallback(new AppnextAdErrorListener());
                    rewardedVideo.setOnVideoEndedCallback(() -> {
                    });
                } else if (serieDetailsActivity2.getString(R.string.unityads).equals(adNetwork)) {
                    // Unity Ads shows using the configured Unity id, with a listener that holds
                    // the model and item.
                    UnityAds.show(serieDetailsActivity2, serieDetailsActivity2.settings.getConfig().getUnityId(), new SerieUnityAdsShowListener(animeModel, mediaItem22, serieDetailsActivity2));
                } else if (serieDetailsActivity2.getString(R.string.admob).equals(adNetwork)) {
                    RewardedAd rewardedAd = serieDetailsActivity2.rewardedAd;
                    // AdMob uses the rewarded ad kept on the activity. When it is null, a toast is
                    // shown instead.
                    if (rewardedAd == null) {
                        ViewUtils.showToast(serieDetailsActivity2.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        // The full-screen callback is set before show, and the reward goes to
                        // CallbackDispatcher along with the model and item.
                        rewardedAd.setFullScreenContentCallback(new SerieFullScreenCallback(serieDetailsActivity2));
                        serieDetailsActivity2.rewardedAd.show(serieDetailsActivity2, new CallbackDispatcher(serieDetailsActivity2, animeModel, mediaItem22));
                    }
                } else if (serieDetailsActivity2.getString(R.string.facebook).equals(adNetwork)) {
                    // A new Facebook interstitial is built on each click. Its listener gets the ad
                    // itself plus the model and item, and only loadAd is called here.
                    InterstitialAd interstitialAd = new InterstitialAd(serieDetailsActivity2, serieDetailsActivity2.settings.getConfig().getFacebookId());
                    SerieInterstitialAdListener facebookInterstitialListener = new SerieInterstitialAdListener(serieDetailsActivity2, interstitialAd, animeModel, mediaItem22);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
                } else if (serieDetailsActivity2.getString(R.string.appodeal).equals(adNetwork)) {
                    Appodeal.show(serieDetailsActivity2, 128);
                    // Appodeal's rewarded callbacks are set after the show call.
                    Appodeal.setRewardedVideoCallbacks(new SerieRewardedAdListener(animeModel, mediaItem22, serieDetailsActivity2));
                }
                // dismiss is used here, while the link actions call hide.
                dialog2.dismiss();
                return;
            }
            case 3: {
                StreamLinkCallbackWithCast streamLinkCallback = (StreamLinkCallbackWithCast) owner;
                ArrayList arrayList2 = (ArrayList) items;
                HomeResponse homeResponse = (HomeResponse) extra;
                Dialog bottomSheetDialog2 = (Dialog) dialog;
                app.cast.ui.EmbedPlayerHost.ConfirmHandler.StreamControllerState subscriber = streamLinkCallback.owner;
                // Only the first stream link and the first episode of the response are used.
                // Context and settings come from the outer object reached through the owner's
                // state.
                ViewUtils.playLink(subscriber.parent.outer.context, ((StreamLink) arrayList2.get(0)).url, (Episode) homeResponse.getEpisodes().get(0), subscriber.parent.outer.settings);
                bottomSheetDialog2.hide();
                return;
            }
            case 4: {
                StreamQualityListener streamQualityListener = (StreamQualityListener) owner;
                ArrayList arrayList3 = (ArrayList) items;
                HomeResponse homeResponse2 = (HomeResponse) extra;
                Dialog bottomSheetDialog3 = (Dialog) dialog;
                app.episodes.EpisodeAdapter.EpisodeViewHolder.StreamObserver subscriber2 = streamQualityListener.owner;
                // This action calls playLinkInApp, where actions 0 and 3 call playLink.
                ViewUtils.playLinkInApp(subscriber2.parent.outer.context, ((StreamLink) arrayList3.get(0)).url, (Episode) homeResponse2.getEpisodes().get(0), subscriber2.parent.outer.settings);
                bottomSheetDialog3.hide();
                return;
            }
        }
    }

}
