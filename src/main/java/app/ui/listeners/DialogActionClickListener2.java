/*
 * Dispatches a click to one of nine actions, chosen by the kind value fixed at construction. The
 * actions are showing a rewarded ad from the configured ad network, opening a download in an
 * external player, sending an episode report, posting a comment, or playing the first stream link.
 * The constructor stores four untyped references. onClick casts owner, data, extra and dialog to
 * the types its branch expects, so each creator must pass objects in the layout its kind implies.
 * Most branches then hide or dismiss the dialog. The report branch hands the dialog to its result
 * observer instead, and the comment branch carries a RecyclerView in the dialog slot.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.DownloadController.DownloadHandler;
import app.ads.QualitySelectListener;
import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.StreamLinkCallback;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeAdapter.EpisodeViewHolder;
import app.episodes.EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback;
import app.episodes.EpisodeDetailsController;
import app.episodes.CommentSubmitObserver;
import app.episodes.ReportSentCallback;
import app.search.AppodealRewardCallback;
import app.search.FacebookInterstitialListener;
import app.search.FavouritesAdapter;
import app.search.RewardedAdClosedListener;
import app.search.RewardedAdCompletionListener;
import app.search.RewardedVideoAdapter;
import app.search.VungleLoadCallback;
import app.search.VunglePlayCallback;
import app.search.AdmobFullScreenCallback;
import app.search.UnityLoadListener;
import app.ui.listeners2.MediaHolder;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import media.AnimeModel;
import app.media.DownloadItem;
import media.MediaItem2;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import admob.AdmobRewardListener;
import links.StreamLink;
import moviedetails.listeners.AdClickedListener;
import moviedetails.listeners.AdErrorListener;
import app.ui.listeners.AdLoadedListener;
import app.ui.listeners.AdOpenedListener;
import seasons.SeasonGroup;
import app.model.HomeResponse;

import java.util.ArrayList;
import java.util.Random;

/**
 * One listener class serves many screens, told apart only by kind, so a new action needs both a
 * new case in onClick and a constructor call with matching argument types.
 */
public final class DialogActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 8 each have a case, and any other value falls to the
     * default, which expects a StreamLinkCallback as owner.
     */
    public final int kind;
    /**
     * Cast per branch, for example to AnimeDetailsActivity for kind 0 and to
     * FavouritesAdapter.FavouritesClickHandler for kind 3.
     */
    public final Object owner;
    public final Object extra;
    public final Object data;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement that interface; it holds a
     * Dialog in every branch except kind 7, where it holds a RecyclerView.
     */
    public final KeyEvent.Callback dialog;

    /**
     * When the fourth argument is statically a Dialog, Java picks this overload as the more
     * specific one, so such callers must list extra before data; a plain view such as a
     * RecyclerView selects the other overload.
     */
    public DialogActionClickListener2(Object owner, Object extra, Object data, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
        this.dialog = dialog;
    }

    // Unlike the Dialog constructor, the second and third arguments go to data and extra in that order
    public DialogActionClickListener2(Object owner, Object data, Object extra, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.dialog = callback;
    }

    /**
     * A field of the wrong type for the chosen kind fails with ClassCastException at the first
     * cast, before any ad, intent or request is started.
     */
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.dialog;
        Object callback2 = this.extra;
        Object callback3 = this.data;
        Object callback4 = this.owner;
        switch (kind) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) callback4;
                AnimeModel model = (AnimeModel) callback3;
                MediaItem2 mediaItem2 = (MediaItem2) callback2;
                Dialog dialog = (Dialog) callback;

                // The network name from settings picks the ad SDK; a name matching none of the
                // branches shows nothing, but the dialog is still dismissed below.
                String adNetwork = activity.settingsManager.get().getRewardedNetwork();
                if ("UnityAds".equals(adNetwork)) {
                    UnityAds.show(activity, activity.settingsManager.get().getUnityRewardPlacementId(), new UnityAdsShowListener(model, mediaItem2, activity));
                } else if ("Admob".equals(adNetwork)) {
                    activity.showAdmobRewardedAd(model, mediaItem2);
                } else if ("Facebook".equals(adNetwork)) {
                    activity.showFacebookRewardedAd(model, mediaItem2);
                } else if ("Appodeal".equals(adNetwork)) {
                    Appodeal.show(activity, 128);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(model, mediaItem2, activity));
                } else if ("Auto".equals(adNetwork)) {
                    // Auto draws 0 to 3 uniformly: 1 picks Unity, 3 picks Facebook, and 0 or 2
                    // fall to AdMob, so AdMob gets about half of the draws and the other two a
                    // quarter each.
                    int ran = new Random().nextInt(4);
                    if (ran == 1) {
                        UnityAds.show(activity, activity.settingsManager.get().getUnityRewardPlacementId(), new UnityAdsShowListener(model, mediaItem2, activity));
                    } else if (ran == 3) {
                        activity.showFacebookRewardedAd(model, mediaItem2);
                    } else {
                        activity.showAdmobRewardedAd(model, mediaItem2);
                    }
                }

                // Dismissed right after the ad request whatever network ran; the reward outcome
                // goes to the listener or activity method given the model and media item above.
                dialog.dismiss();
                break;
            case 1:
                MediaHolder holder1 = (MediaHolder) callback4;
                DownloadItem downloadItem = (DownloadItem) callback3;
                Context context1 = (Context) callback2;
                Dialog dialog1 = (Dialog) callback;

                // getClass() throws NullPointerException when the holder is null, so a missing
                // holder fails here before the intent is built.
                holder1.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(downloadItem.link), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", downloadItem.getTitle());
                Bundle bundle = AppHelpers.putExtraAsBundle(intent, "poster", downloadItem.getPoster());

                // A helper fills the User-Agent entry of the poster bundle through the settings
                // manager; the bundle then goes under both the platform HTTP_HEADERS key and a
                // plain headers key, so a player reading either finds it.
                CallbackHelpers.putStringFromConfig(holder1.parent.outer.settingsManager, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);

                try {
                    // The dialog is hidden only after startActivity returns; when the package is
                    // absent the catch runs and the dialog stays on screen.
                    context1.startActivity(intent);
                    dialog1.hide();
                } catch (ActivityNotFoundException e) {
                    // MX Player is missing, open its store page instead
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // A market details intent for the same package is built and passed, with the
                    // context, to a helper.
                    androidx.appcompat.app.z_2.n("market://details?id=com.mxtech.videoplayer.ad", intent2, context1, intent2);
                }
                break;
            case 2:
                QualitySelectListener selectListener = (QualitySelectListener) callback4;
                ArrayList streamLinks = (ArrayList) callback3;
                MediaItem2 mediaItem = (MediaItem2) callback2;
                Dialog dialog2 = (Dialog) callback;

                DownloadHandler handler = selectListener.holder;
                // Plays the first stream link with the first episode of the first season; an empty
                // link, season or episode list throws IndexOutOfBoundsException before the dialog
                // is hidden.
                ViewUtils.openPlayer(handler.controller.context, ((StreamLink) streamLinks.get(0)).url, (Episode) ((SeasonGroup) mediaItem.getSeasons().get(0)).getEpisodes().get(0), handler.controller.settingsManager);
                dialog2.hide();
                break;
            case 3:
                FavouritesAdapter.FavouritesClickHandler listener = (FavouritesAdapter.FavouritesClickHandler) callback4;
                MediaItem2 mediaItem3 = (MediaItem2) callback2;
                String itemId = (String) callback3;
                Dialog dialog3 = (Dialog) callback;

                FavouritesAdapter adapter = listener.adapter;
                String itemNetwork = adapter.settingsManager.get().getRewardedNetwork();

                // Network names are compared with string resources here rather than literals as in
                // kind 0; when none matches, nothing is shown but the dialog is still dismissed.
                if (adapter.context.getString(R.string.applovin).equals(itemNetwork)) {
                    if (adapter.maxRewardedAd.isReady()) {
                        adapter.maxRewardedAd.showAd();
                    }

                    // The completion listener is attached even when isReady() was false and no ad
                    // was shown.
                    adapter.maxRewardedAd.setListener(new RewardedAdCompletionListener(mediaItem3, listener, itemId));
                } else if (adapter.context.getString(R.string.vungle).equals(itemNetwork)) {
                    // Load and play are issued back to back with the same placement id; the play
                    // result, with the media item and item id, goes to VunglePlayCallback.
                    Vungle.loadAd(adapter.settingsManager.get().getVungleRewardPlacementId(), new VungleLoadCallback());
                    Vungle.playAd(adapter.settingsManager.get().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayCallback(mediaItem3, listener, itemId));
                } else if (adapter.context.getString(R.string.ironsource).equals(itemNetwork)) {
                    IronSource.showRewardedVideo(adapter.settingsManager.get().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new RewardedVideoAdapter(mediaItem3, listener, itemId));
                } else if (adapter.context.getString(R.string.appnext).equals(itemNetwork)) {
                    // A new RewardedVideo is created on each click, and loadAd and showAd are
                    // called before the callbacks are attached; the close callback carries the
                    // item id and media item.
                    RewardedVideo rewardedVideo = new RewardedVideo(adapter.context, adapter.settingsManager.get().getAppnextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(new AdLoadedListener(3));
                    rewardedVideo.setOnAdOpenedCallback(new AdOpenedListener(3));
                    rewardedVideo.setOnAdClickedCallback(new AdClickedListener(3));
                    rewardedVideo.setOnAdClosedCallback(new RewardedAdClosedListener(listener, rewardedVideo, itemId, mediaItem3));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorListener(listener, 1));
                    rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(12));
                } else if (adapter.context.getString(R.string.unityads).equals(itemNetwork)) {
                    // Only a load request is made here, with the media item, listener and item id
                    // handed to UnityLoadListener.
                    UnityAds.load(adapter.settingsManager.get().getUnityRewardPlacementId(), new UnityLoadListener(mediaItem3, listener, itemId));
                } else if (adapter.context.getString(R.string.admob).equals(itemNetwork)) {
                    // With no rewarded ad held by the adapter, a toast replaces the ad. Otherwise
                    // the full-screen callback is set before show, and adapter.context must be a
                    // BaseActivity for the cast to succeed.
                    if (adapter.rewardedAd == null) {
                        Toast.makeText(adapter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        adapter.rewardedAd.setFullScreenContentCallback(new AdmobFullScreenCallback(listener));
                        adapter.rewardedAd.show((BaseActivity) adapter.context, new AdmobRewardListener(listener, itemId, mediaItem3));
                    }
                } else if (adapter.context.getString(R.string.facebook).equals(itemNetwork)) {
                    InterstitialAd interstitialAd = new InterstitialAd(adapter.context, adapter.settingsManager.get().getFacebookAdUnitId());
                    FacebookInterstitialListener listener2 = new FacebookInterstitialListener(listener, interstitialAd, itemId, mediaItem3);
                    // Only a load is started; the listener built above, holding the item id and
                    // media item, receives the ad events.
                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(listener2).build();
                    interstitialAd.loadAd(loadAdConfig);
                } else if (adapter.context.getString(R.string.appodeal).equals(itemNetwork)) {
                    Appodeal.show((BaseActivity) adapter.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(mediaItem3, listener, itemId));
                }

                dialog3.dismiss();
                break;
            case 4:
                EpisodeViewHolder viewHolder1 = (EpisodeViewHolder) callback4;
                EditText editText = (EditText) callback3;
                String episodeId = (String) callback2;
                Dialog dialog4 = (Dialog) callback;

                int VIEW_TYPE_ITEM = EpisodeViewHolder.VIEW_TYPE_ITEM;
                viewHolder1.getClass();
                editText.getText();

                // The report is sent whenever getText() is non-null, which includes empty text;
                // the dialog is not closed here but handed to ReportSentCallback along with the
                // view holder.
                if (editText.getText() != null) {
                    EpisodeAdapter adapter1 = viewHolder1.adapter;
                    // The send runs on the io scheduler and its result is observed on the main
                    // thread, so ReportSentCallback runs where views may be touched.
                    adapter1.episodeRepository.repository.sendReport(adapter1.settingsManager.get().id, episodeId, editText.getText().toString()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ReportSentCallback(viewHolder1, dialog4));
                }
                break;
            case 5:
                EpisodeDetailsCallback callback5 = (EpisodeDetailsCallback) callback4;
                ArrayList streamLinks1 = (ArrayList) callback3;
                Episode episode1 = (Episode) callback2;
                Dialog dialog5 = (Dialog) callback;

                EpisodeViewHolder holder = callback5.viewHolder;
                // Same first-link rule as kind 2, but the episode comes straight from extra
                // instead of from a season list.
                ViewUtils.openPlayer(holder.adapter.context, ((StreamLink) streamLinks1.get(0)).url, episode1, holder.adapter.settingsManager);
                dialog5.hide();
                break;
            case 6:
                EpisodeDetailsController controller = (EpisodeDetailsController) callback4;
                Episode3 episode3 = (Episode3) callback3;
                ArrayList<StreamLink> links = (ArrayList<StreamLink>) callback2;
                Dialog dialog6 = (Dialog) callback;

                controller.getClass();
                // An empty link list throws here, before playStream, and the dialog stays visible.
                String url = links.get(0).url;
                int flags = EpisodeDetailsActivity.DEFAULT_FLAG;
                controller.activity.playStream(episode3, url);
                dialog6.hide();
                break;
            case 7:
                SerieDetailsActivity activity1 = (SerieDetailsActivity) callback4;
                EditText editText1 = (EditText) callback3;
                String episodeId1 = (String) callback2;
                // For this kind the dialog slot holds the comment list, and nothing is hidden or
                // dismissed in this branch.
                RecyclerView recyclerView1 = (RecyclerView) callback;

                int DEFAULT_INT = SerieDetailsActivity.DEFAULT_INT;
                activity1.getClass();

                // Blank input shows the type_comment message and sends nothing. Otherwise the text
                // and episode id are posted on the computation scheduler, and the observer gets
                // the activity, field, id and list.
                if (!TextUtils.isEmpty(editText1.getText().toString())) {
                    activity1.apiProvider.sessionApi.addComment(editText1.getText().toString(), episodeId1).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CommentSubmitObserver(activity1, editText1, episodeId1, recyclerView1));
                } else {
                    ViewUtils.showMessage(activity1.getApplicationContext(), activity1.getString(R.string.type_comment));
                }
                break;
            case 8:
                EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect select = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect) callback4;
                HomeResponse homeResponse = (HomeResponse) callback2;
                AnimeModel model1 = (AnimeModel) callback3;
                Dialog dialog7 = (Dialog) callback;

                // The URL is taken from the first video of the first episode of the response, and
                // play is given index 0 along with it.
                String selectUrl = ((Episode2) ((Episode) homeResponse.getEpisodes().get(0)).getVideos().get(0)).getLink();
                EmbedPlayerHost.ConfirmHandler.play(select.handler, homeResponse, model1, 0, selectUrl);
                dialog7.hide();
                break;
            // Any kind other than 0 to 8 lands here, including negative values.
            default:
                StreamLinkCallback callback6 = (StreamLinkCallback) callback4;
                ArrayList streamLinks2 = (ArrayList) callback3;
                HomeResponse homeResponse3 = (HomeResponse) callback2;
                Dialog dialog8 = (Dialog) callback;

                EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect observer = callback6.owner;
                // Opens the first stream link with the response's first episode, using the context
                // and settings reached through the callback's owner and its handler's host.
                ViewUtils.openPlayerWithLink(observer.handler.host.context, ((StreamLink) streamLinks2.get(0)).url, (Episode) homeResponse3.getEpisodes().get(0), observer.handler.host.settingsManager);
                dialog8.hide();
                break;
        }
    }
}
