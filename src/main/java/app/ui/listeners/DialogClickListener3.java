/*
 * Carries out the choice made in a stream-link or ad dialog. actionType, fixed at construction,
 * selects a branch that casts payload, items and model to that branch's types and then closes the
 * dialog. Most branches take the StreamLink at position from items and hand its url, an episode
 * and the adapter's or controller's settings to a ViewUtils play, cast or download method. Action
 * 5 instead shows an ad from the network named in the settings and passes the episode and position
 * to that network's listener. Of the four constructors, three fix actionType at 5, 9 or 7, and one
 * takes it as an argument.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.adapters.AdmobInterstitialLoadCallback;
import app.ads2.AppnextAdClosedListener;
import app.ads2.AppnextAdErrorListener;
import app.ads2.AppodealInterstitialCallbacks2;
import app.adapters.ApplovinRewardListener;
import app.ads2.EpisodeAdapter;
import app.adapters.FacebookInterstitialListener;
import app.adapters.IronSourceRewardListener;
import app.adapters.UnityAdsLoadListener;
import app.ads2.VungleLoadCallback;
import app.adapters.VunglePlayCallback;
import app.cast.ui.SourceSelectCallback;
import resolver.LinkDialogBuilder;
import app.ads.DownloadController;
import app.ads.QualityPickerCallback;
import app.ads.StreamPickerCallback;
import app.episodes.EpisodeDetailsController;
import app.episodes.EpisodeOptionsHolder;
import app.episodes.EpisodeSourcesAdapter;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import links.StreamLink;
import media.MediaItem2;
import seasons.SeasonGroup;
import app.search.CastQualityCallback;
import app.search.FavouritesAdapter;
import config.AdConfigHolder;
import app.ads3.ViewUtils;
import moviedetails.listeners.AdClickedListener;
import app.ui.listeners.AdLoadedListener;
import app.ui.listeners.AdOpenedListener;

import java.util.ArrayList;

public final class DialogClickListener3 implements View.OnClickListener {
    // Selects which of the dialog actions below this listener performs
    public final int actionType;
    /**
     * Holds the Dialog of the action.
     */
    public final KeyEvent.Callback dialog;
    /**
     * Index into items for most actions; action 9 reads index 0 instead and passes position on to
     * its handler.
     */
    public final int position;
    /**
     * The callback or holder that each branch casts to its own type; a mismatch with actionType
     * fails with ClassCastException when the click happens.
     */
    public final Object payload;
    /**
     * Usually an ArrayList of StreamLink, but a Context in action 5.
     */
    public final Object items;
    /**
     * The episode or media item: an Episode, an Episode3 or a MediaItem2, depending on actionType.
     */
    public final Object model;

    /**
     * Dispatches on actionType: 0 and 10 play an episode link, 1 and 6 cast one, 2 and 4 play a
     * series episode link, 3 plays the first episode of the first season, 5 shows a rewarded ad, 7
     * plays a favourite's link, 8 starts a download, 9 plays an episode, 11 casts a series episode, 12 plays a media link;
     * any other value does nothing.
     */
    @Override
    public final void onClick(View view) {
        int itemPosition = this.position;
        // These two tests split off actions 0 and 1, which are handled in the else branches at the
        // end of the method; 2 to 12 are tested in the chain inside.
        if (actionType != 0) {
            if (actionType != 1) {
                if (actionType == 2) {
                    StreamPickerCallback streamPickerCallback = (StreamPickerCallback) this.payload;
                    ArrayList<StreamLink> links = (ArrayList<StreamLink>) this.items;
                    Episode3 ep = (Episode3) this.model;
                    Dialog dialog2 = (Dialog) this.dialog;
                    // The context and settings come from the queue, reached through the callback's
                    // holder.
                    ViewUtils.playSeriesEpisodeLink(streamPickerCallback.holder.queue.context, links.get(itemPosition).url, ep, streamPickerCallback.holder.queue.settings);
                    dialog2.hide();
                } else if (actionType == 3) {
                    DownloadController.DownloadHandler.DownloadSourceHandler ep2 = (DownloadController.DownloadHandler.DownloadSourceHandler) this.payload;
                    ArrayList<StreamLink> links2 = (ArrayList<StreamLink>) this.items;
                    MediaItem2 season = (MediaItem2) this.model;
                    Dialog dialog3 = (Dialog) this.dialog;
                    // The url is taken at position, but the episode is always the first episode of
                    // the first season. An empty season or episode list throws before the dialog
                    // is hidden.
                    ViewUtils.playEpisodeLink(ep2.handler.controller.context, links2.get(itemPosition).url, (Episode) ((SeasonGroup) season.getSeasons().get(0)).getEpisodes().get(0), ep2.handler.controller.settings);
                    dialog3.hide();
                } else if (actionType == 4) {
                    QualityPickerCallback season2 = (QualityPickerCallback) this.payload;
                    ArrayList<StreamLink> links3 = (ArrayList<StreamLink>) this.items;
                    Episode3 ep3 = (Episode3) this.model;
                    Dialog dialog4 = (Dialog) this.dialog;
                    // Same call as action 2, but the context and settings come from the holder's
                    // adapter.
                    ViewUtils.playSeriesEpisodeLink(season2.holder.adapter.context, links3.get(itemPosition).url, ep3, season2.holder.adapter.settings);
                    dialog4.hide();
                } else if (actionType == 5) {
                    EpisodeAdapter.EpisodeHolder adViewHolder = (EpisodeAdapter.EpisodeHolder) this.payload;
                    Context context = (Context) this.items;
                    Episode ep4 = (Episode) this.model;
                    Dialog ads = (Dialog) this.dialog;
                    EpisodeAdapter adapter = adViewHolder.adapter;
                    // Show an ad from the network chosen in the settings before opening the episode
                    String adNetwork = adapter.adConfig.getSettings().getRewardedAdsNetwork();
                    // Network names are matched against string resources. A settings value equal
                    // to none of them shows no ad and only dismisses the dialog.
                    if (context.getString(R.string.applovin).equals(adNetwork)) {
                        // The ad is shown before its listener is set; the listener carries the
                        // position, context, episode and holder.
                        adapter.applovinAd.showAd();
                        adapter.applovinAd.setListener(new ApplovinRewardListener(itemPosition, context, ep4, adViewHolder));
                    } else {
                        boolean isVungle = context.getString(R.string.vungle).equals(adNetwork);
                        AdConfigHolder adConfigs = adapter.adConfig;
                        if (isVungle) {
                            // Each network's ad id must be set here; a null id only shows a
                            // not-ready toast.
                            if (adConfigs.getSettings().getVungleAdId() == null) {
                                ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                            } else {
                                // Loads and plays in the same click with the same ad id; only the
                                // play callback receives the episode data.
                                Vungle.loadAd(adConfigs.getSettings().getVungleAdId(), new VungleLoadCallback());

                                Vungle.playAd(adConfigs.getSettings().getVungleAdId(), new AdConfig(), new VunglePlayCallback(itemPosition, context, ep4, adViewHolder));
                            }
                        } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
                            if (adConfigs.getSettings().getIronsourceAdId() == null) {
                                ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                            } else {
                                // The interstitial load starts before the listener that carries
                                // the episode data is registered.
                                IronSource.loadInterstitial();
                                IronSource.setLevelPlayInterstitialListener(new IronSourceRewardListener(itemPosition, context, ep4, adViewHolder));
                            }
                        } else if (context.getString(R.string.appnext).equals(adNetwork)) {
                            // This branch has no ad id check: the ad is shown, then five callbacks
                            // are set, and only the closed callback receives the episode data.
                            adapter.appnextAd.showAd();

                            adapter.appnextAd.setOnAdLoadedCallback(new AdLoadedListener(1));
                            adapter.appnextAd.setOnAdOpenedCallback(new AdOpenedListener(1));

                            adapter.appnextAd.setOnAdClickedCallback(new AdClickedListener(1));

                            adapter.appnextAd.setOnAdClosedCallback(new AppnextAdClosedListener(itemPosition, context, ep4, adViewHolder));
                            adapter.appnextAd.setOnAdErrorCallback(new AppnextAdErrorListener(0));
                        } else if (context.getString(R.string.unityads).equals(adNetwork)) {
                            if (adConfigs.getSettings().getUnityAdsId() == null) {
                                ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                            } else {
                                // Only a load is started here; the load listener receives the
                                // episode data.
                                UnityAds.load(adConfigs.getSettings().getUnityAdsId(), new UnityAdsLoadListener(itemPosition, context, ep4, adViewHolder));
                            }
                        } else if (context.getString(R.string.admob).equals(adNetwork)) {
                            if (adConfigs.getSettings().getAdmobAdId() == null) {
                                ViewUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                            } else {
                                AdRequest adRequest2 = new AdRequest.Builder().build();
                                // A new AdRequest is built on each click and the interstitial is
                                // loaded with the admob id; the load callback receives the episode
                                // data.
                                InterstitialAd.load(context, adConfigs.getSettings().getAdmobAdId(), adRequest2, new AdmobInterstitialLoadCallback(itemPosition, context, ep4, adViewHolder));
                            }
                        } else if (context.getString(R.string.facebook).equals(adNetwork)) {
                            // The facebook ad id is used without a null check. The listener is
                            // given the ad object as well as the episode data, and is attached
                            // through the load config.
                            com.facebook.ads.InterstitialAd interstitialAd2 = new com.facebook.ads.InterstitialAd(context, adConfigs.getSettings().getFacebookAdId());
                            FacebookInterstitialListener interstitialAdLoadCallback = new FacebookInterstitialListener(adViewHolder, interstitialAd2, ep4, itemPosition, context);
                            interstitialAd2.loadAd(interstitialAd2.buildLoadAdConfig().withAdListener(interstitialAdLoadCallback).build());
                        } else if (context.getString(R.string.appodeal).equals(adNetwork)) {
                            // Only the callbacks are registered in this branch; it makes no load
                            // or show call.
                            Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks2(itemPosition, context, ep4, adViewHolder));
                        }
                    }
                    // Runs after every network branch, including the toast paths and an unmatched
                    // network, so the dialog always closes for action 5.
                    ads.dismiss();
                } else if (actionType == 6) {
                    CastQualityCallback streamPickerCallback2 = (CastQualityCallback) this.payload;
                    ArrayList<StreamLink> links4 = (ArrayList<StreamLink>) this.items;
                    MediaItem2 season3 = (MediaItem2) this.model;
                    Dialog dialog5 = (Dialog) this.dialog;
                    // Casts the url at position with the first episode of the first season, using
                    // the same lookup as action 3.
                    ViewUtils.castEpisodeLink(streamPickerCallback2.holder.adapter.context, links4.get(itemPosition).url, (Episode) ((SeasonGroup) season3.getSeasons().get(0)).getEpisodes().get(0), streamPickerCallback2.holder.adapter.settings);
                    dialog5.hide();
                } else if (actionType == 7) {
                    FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback callback = (FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback) this.payload;
                    MediaItem2 media = (MediaItem2) this.model;
                    ArrayList<StreamLink> links5 = (ArrayList<StreamLink>) this.items;
                    Dialog ds = (Dialog) this.dialog;

                    // Only the url and the media item reach playStream, with 0 as its third
                    // argument.
                    String directLink = links5.get(itemPosition).url;
                    String title = media.getTitle();
                    callback.handler.playStream(media, directLink, 0);
                    ds.hide();
                } else if (actionType == 8) {
                    FavouritesAdapter.FavouritesClickHandler.SeasonGroupCallback callback2 = (FavouritesAdapter.FavouritesClickHandler.SeasonGroupCallback) this.payload;
                    ArrayList<StreamLink> links6 = (ArrayList<StreamLink>) this.items;
                    MediaItem2 season4 = (MediaItem2) this.model;
                    Dialog dialog6 = (Dialog) this.dialog;
                    // The download uses the same first-season, first-episode lookup as actions 3
                    // and 6.
                    ViewUtils.downloadEpisodeLink(callback2.handler.adapter.context, links6.get(itemPosition).url, (Episode) ((SeasonGroup) season4.getSeasons().get(0)).getEpisodes().get(0), callback2.handler.adapter.settings);
                    dialog6.hide();
                } else if (actionType == 9) {
                    EpisodeSourcesAdapter.EpisodeViewHolder.EpisodeDetailsCallback callback3 = (EpisodeSourcesAdapter.EpisodeViewHolder.EpisodeDetailsCallback) this.payload;
                    Episode episode = (Episode) this.model;
                    ArrayList<StreamLink> links = (ArrayList<StreamLink>) this.items;
                    Dialog dialog = (Dialog) this.dialog;
                    // This action reads the first link and the first video regardless of position;
                    // position goes to playEpisode as a separate argument.
                    String directLink2 = links.get(0).url;
                    Episode2 episodeVideo = (Episode2) episode.getVideos().get(0);

                    callback3.handler.playEpisode(itemPosition, episode, episodeVideo, directLink2);
                    dialog.hide();
                } else if (actionType == 10) {
                    EpisodeOptionsHolder sourceSelectorCallback2 = (EpisodeOptionsHolder) this.payload;
                    ArrayList<StreamLink> links2 = (ArrayList<StreamLink>) this.items;
                    Episode ep8 = (Episode) this.model;
                    Dialog dialog2 = (Dialog) this.dialog;
                    // The context and settings repository come from the holder's adapter.
                    ViewUtils.playEpisodeLink(sourceSelectorCallback2.holder.adapter.context, links2.get(itemPosition).url, ep8, sourceSelectorCallback2.holder.adapter.settingsRepo);

                    dialog2.hide();
                } else if (actionType == 11) {
                    EpisodeDetailsController episodeDetailsController = (EpisodeDetailsController) this.payload;
                    ArrayList<StreamLink> links7 = (ArrayList<StreamLink>) this.items;
                    Episode3 ep111 = (Episode3) this.model;
                    Dialog dialog11 = (Dialog) this.dialog;

                    // Casts with the controller's activity serving as the context and also
                    // supplying the settings.
                    String directLink4 = links7.get(itemPosition).url;
                    ViewUtils.castSeriesEpisodeLink(episodeDetailsController.activity, directLink4, ep111, episodeDetailsController.activity.settings);

                    dialog11.hide();
                } else if (actionType == 12) {
                    SourceSelectCallback callback4 = (SourceSelectCallback) this.payload;
                    ArrayList<StreamLink> links8 = (ArrayList<StreamLink>) this.items;
                    MediaItem2 season = (MediaItem2) this.model;
                    Dialog dialog1 = (Dialog) this.dialog;

                    // The argument order differs from the other ViewUtils calls: context, media,
                    // settings manager, then the url.
                    ViewUtils.playMediaLink(callback4.outer.handler.host.context, season, callback4.outer.handler.host.settingsManager, links8.get(itemPosition).url);
                    dialog1.hide();
                }
            } else {
                // Action 1: casts the link at position for the given episode.
                StreamSourceHolder streamingSourceCallback2 = (StreamSourceHolder) this.payload;
                ArrayList<StreamLink> links1 = (ArrayList<StreamLink>) this.items;
                Episode episode1 = (Episode) this.model;
                Dialog dialog1 = (Dialog) this.dialog;
                ViewUtils.castEpisodeLink(streamingSourceCallback2.holder.adapter.context, links1.get(itemPosition).url, episode1, streamingSourceCallback2.holder.adapter.settingsRepo);

                dialog1.hide();
            }
        } else {
            // Action 0: plays the link at position for the given episode.
            StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback streamingSourceCallback1 = (StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback) this.payload;
            ArrayList<StreamLink> links1 = (ArrayList<StreamLink>) this.items;
            Episode episode1 = (Episode) this.model;
            Dialog dialog1 = (Dialog) this.dialog;
            ViewUtils.playEpisodeLink(streamingSourceCallback1.holder.adapter.context, links1.get(itemPosition).url, episode1, streamingSourceCallback1.holder.adapter.settingsRepo);

            dialog1.hide();
        }

    }

    /**
     * General constructor. The callback must actually be the type that actionType's branch casts
     * to, and episode must be the matching Episode, Episode3 or MediaItem2.
     */
    public DialogClickListener3(int itemPosition, int actionType, Dialog dialog, LinkDialogBuilder.ClickHandlerBase callback, Object episode, ArrayList<StreamLink> links) {
        this.actionType = actionType;
        this.payload = callback;
        this.items = links;
        this.position = itemPosition;
        this.model = episode;
        this.dialog = dialog;
    }

    /**
     * Fixes actionType at 5; a Context goes into items, which only the ad branch reads that way.
     */
    public DialogClickListener3(EpisodeAdapter.EpisodeHolder payload, Context items, Episode model, int position, Dialog dialog) {
        this.actionType = 5;
        this.payload = payload;
        this.items = items;
        this.model = model;
        this.position = position;
        this.dialog = dialog;
    }

    /**
     * Fixes actionType at 9, whose branch uses the first link and the first video and hands
     * position to the handler.
     */
    public DialogClickListener3(EpisodeSourcesAdapter.EpisodeViewHolder.EpisodeDetailsCallback payload, Episode model, int position, ArrayList<StreamLink> items, Dialog dialog) {
        this.actionType = 9;
        this.payload = payload;
        this.model = model;
        this.position = position;
        this.items = items;
        this.dialog = dialog;
    }

    /**
     * Fixes actionType at 7 for a favourite's season-detail callback.
     */
    public DialogClickListener3(FavouritesAdapter.FavouritesClickHandler.SeasonDetailCallback payload, MediaItem2 model, ArrayList<StreamLink> items, int position, Dialog dialog) {
        this.actionType = 7;
        this.payload = payload;
        this.model = model;
        this.items = items;
        this.position = position;
        this.dialog = dialog;
    }
}
