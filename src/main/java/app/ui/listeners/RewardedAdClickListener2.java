/*
 * Handles a click on a row of a stream or server picker dialog by dispatching on a stored action
 * type. Each constructor packs a target, a links value, an item, a position and the dialog into
 * untyped fields. onClick casts these back according to actionType, picks a link URL (usually
 * links[position]) and passes it with the item to a ViewUtils opener, a download queue or a holder
 * callback, then hides the dialog. Action 2 instead shows a rewarded ad from the network named in
 * settings and dismisses the dialog. The casts only succeed when the constructor's arguments have
 * the types that action's case expects.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import app.ads.AdClosedAction;
import ads.AdItem;
import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.EpisodeAdapter;
import app.ads.QualitySelectionCallback;
import app.ads.FullScreenAdCallback;
import app.ads.InterstitialDismissListener;
import app.ads.LevelPlayRewardListener;
import app.ads.QualitySelectListener;
import app.ads.RewardCallback;
import app.ads.RewardEarnedListener;
import app.ads.StreamPickerCallback;
import app.ads.UnityAdLoadListener2;
import app.ads.VungleLoadCallback2;
import app.ads.VungleStreamCallback;

import app.cast.ui.StreamLinkCallback;
import resolver.LinkDialogBuilder;
import links.StreamLink;
import media.MediaItem2;
import series.Episode;
import app.episodes.Episode3;
import app.cast.ui.EmbedPlayerHost;
import app.model.HomeResponse;
import seasons.SeasonGroup;
import app.ads3.ViewUtils;
import app.episode.Episode2;

import app.search.FavouritesAdapter;
import search.SearchResultCallback;

import app.episodes.EpisodeDetailsController;
import app.ads.EpisodeListAdapter;

import java.util.ArrayList;

public final class RewardedAdClickListener2 implements android.view.View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 10 have their own cases, and anything else runs
     * the default branch.
     */
    public final int actionType;
    /**
     * Receiver whose outer objects supply context and settings. Its concrete type depends on
     * actionType, and a mismatch throws ClassCastException in onClick.
     */
    public final Object target;
    /**
     * Media object for the chosen case. For action 2 it holds the server id string instead.
     */
    public final Object item;
    /**
     * Usually an ArrayList of StreamLink. For action 2 it holds an Episode3 instead.
     */
    public final Object links;
    /**
     * Index into the links list in most cases. For action 2 it is passed on unchanged to the ad
     * callbacks.
     */
    public final int position;
    /**
     * Dialog that hosts the clicked row. It is hidden after most actions and dismissed after
     * action 2.
     */
    public final android.app.Dialog dialog;

    /**
     * Stores the second argument as links and the fourth as item. For action 2, the caller
     * therefore passes the Episode3 second and the server id string fourth.
     */
    public RewardedAdClickListener2(Object target, Object v, int index, Object streamName, android.app.Dialog dialog, int type) {
        this.actionType = type;
        this.target = target;
        this.links = v;
        this.item = streamName;
        this.position = index;
        this.dialog = dialog;
    }

    /**
     * Stores the episode as item and the streams as links. This matches cases such as 1, 5 and 10,
     * which read an Episode3 item and a StreamLink list.
     */
    public RewardedAdClickListener2(LinkDialogBuilder.ClickHandlerBase target, Episode3 episode, ArrayList streams, int pos, android.app.Dialog dialog, int type) {
        this.actionType = type;
        this.target = target;
        this.links = streams;
        this.item = episode;
        this.position = pos;
        this.dialog = dialog;
    }

    /**
     * Always builds action 8, which expects this holder as target and the MediaItem2 as item.
     */
    public RewardedAdClickListener2(FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder holder, ArrayList streams, MediaItem2 streamName, int index, android.app.Dialog dialog) {
        this.actionType = 8;
        this.target = holder;
        this.links = streams;
        this.item = streamName;
        this.position = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View v) {
        int pos = this.position;
        int type = this.actionType;
        android.app.Dialog dlg = this.dialog;
        Object adItem = this.item;
        Object streams = this.links;
        Object holder = this.target;

        // Most cases read links[pos].url: with three links, pos 2 uses the third URL, and pos 3
        // throws IndexOutOfBoundsException before the dialog is hidden.
        switch (type) {
            case 0:
                StreamSourceHolder target0 = (StreamSourceHolder) holder;
                ArrayList<StreamLink> streams0 = (ArrayList<StreamLink>) streams;
                Episode episode = (Episode) adItem;
                StreamingSourceAdapter.StreamingSourceHolder ssh = target0.holder;
                // Action 0 plays the chosen URL for the episode through ViewUtils.openStreams. The
                // context and source come from the outer adapter, reached through the holder.
                ViewUtils.openStreams(ssh.this$0.context, ((StreamLink) streams0.get(pos)).url, episode, ssh.this$0.source);
                dlg.hide();
                break;
            case 1:
                StreamPickerCallback callback = (StreamPickerCallback) holder;
                Episode3 episode3 = (Episode3) adItem;
                ArrayList<StreamLink> streams1 = (ArrayList<StreamLink>) streams;
                callback.getClass();
                String url1 = ((StreamLink) streams1.get(pos)).url;
                // Action 1 enqueues the episode with the chosen URL instead of playing it.
                DownloadQueue.DetailsHandler.enqueue(callback.holder, episode3, url1);
                dlg.hide();
                break;
            case 2:
                EpisodeAdapter.EpisodeViewHolder viewHolder = (EpisodeAdapter.EpisodeViewHolder) holder;
                Episode3 episode3_2 = (Episode3) streams;
                String serverId = (String) adItem;
                EpisodeAdapter episodeAdapter = viewHolder.outer;
                // The network name comes from settings and is compared against exact,
                // case-sensitive strings. A null or unmatched name shows no ad, but the dialog is
                // still dismissed below.
                String providerName = episodeAdapter.settings.getSettings().getRewardedAdNetwork();

                if ("Vungle".equals(providerName)) {
                    // Vungle: loadAd and playAd use the same placement id back to back. The stream
                    // callback receives pos, the episode, the holder and the server id.
                    com.vungle.warren.Vungle.loadAd(episodeAdapter.settings.getSettings().getVunglePlacementId(), new VungleLoadCallback2());
                    com.vungle.warren.Vungle.playAd(episodeAdapter.settings.getSettings().getVunglePlacementId(), new com.vungle.warren.AdConfig(), new VungleStreamCallback(pos, episode3_2, viewHolder, serverId));
                } else if ("AppNext".equals(providerName)) {
                    // AppNext: a new RewardedVideo is created on each click. Load and show are
                    // called first, then the callbacks are attached, and the close callback gets
                    // the same four values.
                    com.appnext.ads.fullscreen.RewardedVideo rewardedVideo2 = new com.appnext.ads.fullscreen.RewardedVideo(episodeAdapter.context, episodeAdapter.settings.getSettings().getAppNextPlacementId());
                    rewardedVideo2.loadAd();
                    rewardedVideo2.showAd();
                    rewardedVideo2.setOnAdLoadedCallback(new AdLoadedListener(2));
                    rewardedVideo2.setOnAdOpenedCallback(new AdOpenedListener(2));
                    rewardedVideo2.setOnAdClickedCallback(new AdClickListener(2));
                    rewardedVideo2.setOnAdClosedCallback(new AdClosedAction(pos, episode3_2, viewHolder, serverId));
                    rewardedVideo2.setOnAdErrorCallback(new AdErrorLogger(1));
                    rewardedVideo2.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(10));
                } else if ("Ironsource".equals(providerName)) {
                    // IronSource: shows the configured placement, then registers a reward listener
                    // carrying the four values.
                    IronSource.showRewardedVideo(episodeAdapter.settings.getSettings().getIronsourcePlacementName());
                    IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(pos, episode3_2, viewHolder, serverId));
                } else if ("UnityAds".equals(providerName)) {
                    // UnityAds: only a load is started here, and the load listener receives the
                    // four values.
                    UnityAds.load(episodeAdapter.settings.getSettings().getUnityPlacementId(), new UnityAdLoadListener2(pos, episode3_2, viewHolder, serverId));
                } else if ("Admob".equals(providerName)) {
                    // Admob: uses the rewarded ad held by the adapter. When none is held, a short
                    // toast reports it and no ad is shown.
                    if (episodeAdapter.rewardedAd == null) {
                        Toast.makeText(episodeAdapter.context, "The rewarded ad wasn't ready yet", 0).show();
                    } else {
                        // The full-screen callback is attached before show. The adapter's context
                        // must be a BaseActivity, or the cast throws ClassCastException.
                        episodeAdapter.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(viewHolder));
                        episodeAdapter.rewardedAd.show((BaseActivity) episodeAdapter.context, new RewardEarnedListener(pos, episode3_2, viewHolder, serverId));
                    }
                } else if ("Facebook".equals(providerName)) {
                    InterstitialAd interstitialAd = new InterstitialAd(episodeAdapter.context, episodeAdapter.settings.getSettings().getFacebookAdId());
                    // Facebook: the listener receives the interstitial itself along with the four
                    // values, and the ad is loaded with that listener attached.
                    InterstitialDismissListener listener = new InterstitialDismissListener(viewHolder, interstitialAd, serverId, episode3_2, pos);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(providerName)) {
                    // Appodeal: shows with the activity, then sets reward callbacks carrying the
                    // four values.
                    com.appodeal.ads.Appodeal.show((BaseActivity) episodeAdapter.context, 128);
                    com.appodeal.ads.Appodeal.setRewardedVideoCallbacks(new RewardCallback(pos, episode3_2, viewHolder, serverId));
                }
                // The dialog is dismissed rather than hidden, in every branch of action 2, whether
                // or not an ad was shown.
                dlg.dismiss();
                break;
            case 3:
                QualitySelectionCallback callback3 = (QualitySelectionCallback) holder;
                ArrayList<StreamLink> streams3 = (ArrayList<StreamLink>) streams;
                Episode3 episode3_3 = (Episode3) adItem;
                EpisodeAdapter.EpisodeViewHolder viewHolder3 = callback3.holder;
                // Action 3 opens links[pos] for the episode through ViewUtils.openLink, using the
                // outer adapter's context and settings.
                ViewUtils.openLink(viewHolder3.outer.context, ((StreamLink) streams3.get(pos)).url, episode3_3, viewHolder3.outer.settings);
                dlg.hide();
                break;
            case 4:
                QualitySelectListener selectListener = (QualitySelectListener) holder;
                MediaItem2 fullQualityLinks = (MediaItem2) adItem;
                ArrayList<StreamLink> streams4 = (ArrayList<StreamLink>) streams;
                DownloadController.DownloadHandler handler = selectListener.handler;
                // Plays links[pos] against the first episode of the item's first season. An empty
                // seasons or episodes list throws IndexOutOfBoundsException.
                ViewUtils.openPlayer(handler.this$0.context, ((StreamLink) streams4.get(pos)).url, (Episode) ((SeasonGroup) fullQualityLinks.getSeasons().get(0)).getEpisodes().get(0), handler.this$0.settings);
                dlg.hide();
                break;
            case 5:
                AdItem adItem2 = (AdItem) holder;
                Episode3 episode3_5 = (Episode3) adItem;
                ArrayList<StreamLink> streams5 = (ArrayList<StreamLink>) streams;
                adItem2.getClass();  // triggers NullPointerException if null
                // The first argument is always 0; pos only selects the URL.
                adItem2.holder.onStreamSelected(0, episode3_5, ((StreamLink) streams5.get(pos)).url);
                dlg.hide();
                break;
            case 6:
                SearchResultCallback callback6 = (SearchResultCallback) holder;
                ArrayList<StreamLink> streams6 = (ArrayList<StreamLink>) streams;
                MediaItem2 animeResponse2 = (MediaItem2) adItem;
                FavouritesAdapter.FavouritesClickHandler handler6 = callback6.handler;
                // Action 6 uses the same first-season, first-episode lookup as action 4, but with
                // ViewUtils.openStreams and the favourites adapter's context and settings.
                ViewUtils.openStreams(handler6.this$0.context, ((StreamLink) streams6.get(pos)).url, (Episode) ((SeasonGroup) animeResponse2.getSeasons().get(0)).getEpisodes().get(0), handler6.this$0.settings);
                dlg.hide();
                break;
            case 7:
                FavouritesAdapter.FavouritesClickHandler.SeasonStreamCallback callback7 = (FavouritesAdapter.FavouritesClickHandler.SeasonStreamCallback) holder;
                ArrayList<StreamLink> streams7 = (ArrayList<StreamLink>) streams;
                MediaItem2 animeResponse3 = (MediaItem2) adItem;
                FavouritesAdapter.FavouritesClickHandler handler7 = callback7.this$1;
                // Action 7 uses the same lookup and passes the result to ViewUtils.openSourceAt.
                ViewUtils.openSourceAt(handler7.this$0.context, ((StreamLink) streams7.get(pos)).url, (Episode) ((SeasonGroup) animeResponse3.getSeasons().get(0)).getEpisodes().get(0), handler7.this$0.settings);
                dlg.hide();
                break;
            case 8:
                FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder playbackHolder = (FavouritesAdapter.FavouritesClickHandler.PlaybackCallbackHolder) holder;
                ArrayList<StreamLink> streams8 = (ArrayList<StreamLink>) streams;
                MediaItem2 animeResponse4 = (MediaItem2) adItem;
                FavouritesAdapter.FavouritesClickHandler handler8 = playbackHolder.this$1;
                Episode2 mediaStream8 = (Episode2) animeResponse4.getStreams().get(pos);
                // The URL here always comes from the first link, and the whole MediaItem2 is
                // passed instead of a single episode.
                ViewUtils.openSourceOption3(handler8.this$0.context, ((StreamLink) streams8.get(0)).url, animeResponse4, handler8.this$0.settings);
                dlg.hide();
                break;
            case 9:
                EpisodeListAdapter.EpisodeViewHolder.StreamCallback variant = (EpisodeListAdapter.EpisodeViewHolder.StreamCallback) holder;
                ArrayList<StreamLink> streams9 = (ArrayList<StreamLink>) streams;
                Episode episode9 = (Episode) adItem;
                EpisodeListAdapter.EpisodeViewHolder parentHolder9 = variant.this$1;
                // Action 9 plays links[pos] for the given episode with the outer adapter's context
                // and settings.
                ViewUtils.openPlayer(parentHolder9.outer.context, ((StreamLink) streams9.get(pos)).url, episode9, parentHolder9.outer.settings);
                dlg.hide();
                break;
            case 10:
                EpisodeDetailsController controller = (EpisodeDetailsController) holder;
                ArrayList<StreamLink> streams10 = (ArrayList<StreamLink>) streams;
                Episode3 episode3_10 = (Episode3) adItem;
                controller.getClass();  // triggers NullPointerException if null
                String url10 = ((StreamLink) streams10.get(pos)).url;
                EpisodeDetailsActivity activity10 = controller.activity;
                // Action 10 uses the activity held by the controller both as the context and as
                // the source of settings.
                ViewUtils.loadSourcePlayback(activity10, url10, episode3_10, activity10.settings);
                dlg.hide();
                break;
            default:
                StreamLinkCallback linkCallback = (StreamLinkCallback) holder;
                ArrayList<StreamLink> streams11 = (ArrayList<StreamLink>) streams;
                HomeResponse favoriteEntry = (HomeResponse) adItem;
                EmbedPlayerHost resolver11 = linkCallback.owner.host;
                // The default branch covers every action type outside 0 to 10. It expects a
                // StreamLinkCallback target and a HomeResponse item, and plays links[pos] against
                // that response's first episode.
                ViewUtils.openPlayer(resolver11.context, ((StreamLink) streams11.get(pos)).url, (Episode) favoriteEntry.getEpisodes().get(0), resolver11.settings);
                dlg.hide();

        }
    }
}
