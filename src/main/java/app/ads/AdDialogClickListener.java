/*
 * Turns a click on a dialog choice into playback, casting or an interstitial ad, with one listener
 * class serving every choice through an integer action code. The constructors store a target, two
 * payload objects, a list position and the dialog, and onClick casts them to the types the chosen
 * action expects. Most actions read the URL or link at the chosen position, pass it with an
 * episode to a ViewUtils helper and hide the dialog. Action 3 instead starts the interstitial of
 * the ad network named in settings and then dismisses the dialog. Callers must pair each action
 * code with matching argument types, or a cast fails.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.seriedetails.QualityPickCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

import series.Episode;
import app.episodes.Episode3;
import app.episode.Episode2;
import app.ui.listeners.AdClickListener;
import app.ui.listeners.AdErrorLogger;
import app.ui.listeners.AdLoadedListener;
import app.ui.listeners.AdOpenedListener;
import media.AnimeModel;
import media.MediaItem2;
import app.episodes.EpisodeOptionsHolder;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler;
import app.cast.ui.EmbedPlayerHost.ConfirmHandler.StreamControllerState;
import app.cast.ui.StreamLinkCallbackWithCast;
import app.cast.ui.StreamQualityListener;
import app.model.HomeResponse;
import rewards.AdmobInterstitialLoadCallback;
import app.ads2.AppLovinAdEndListener;
import rewards.AppodealInterstitialCallbacks;
import rewards.FacebookInterstitialListener;
import app.ads2.IronSourceInterstitialListener2;
import app.ads2.EpisodeAdapter2.ModelHolder;
import app.ads2.UnityServerLoadListener;
import app.ads2.VungleAdEndCallback;
import links.StreamLink;
import app.ads3.ViewUtils;

public final class AdDialogClickListener implements View.OnClickListener {

    // Selects which dialog choice this listener handles; the other fields are that choice's arguments.
    public final int action;

    /**
     * Owner of the context and settings each branch reads; its class depends on action, for
     * example CloseDialogListener for 0 and ModelHolder for 3.
     */
    public final Object target;

    public final Object data;

    /**
     * Index of the picked row, used on a source list or on an episode's video list depending on
     * action.
     */
    public final int position;

    public final Object extra;

    /**
     * Hidden after every action except 3, which dismisses it instead.
     */
    public final Dialog dialog;

    /**
     * Java picks this overload when the second argument is statically an ArrayList and the fourth
     * a HomeResponse. It stores the list in data, whereas the next constructor stores its second
     * argument in extra.
     */
    public AdDialogClickListener(Object target, ArrayList sources, int position, HomeResponse response, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.data = sources;
        this.position = position;
        this.extra = response;
        this.dialog = dialog;
    }

    public AdDialogClickListener(Object target, Object extra, int position, Object data, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.position = position;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Same storage as the previous constructor, with position taken as the fourth argument instead
     * of the third.
     */
    public AdDialogClickListener(Object target, Object extra, Object data, int position, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
        this.data = data;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final int position = this.position;
        final int action = this.action;
        final Dialog dialog = this.dialog;
        final Object data = this.data;
        final Object extra = this.extra;
        final Object target = this.target;
        // Codes 0 to 7 have their own branches, and any other value falls to the default branch.
        switch (action) {
            case 0: {
                CloseDialogListener listener = (CloseDialogListener) target;
                HomeResponse response = (HomeResponse) extra;
                Episode3 item = (Episode3) data;
                // The position indexes the videos of the response's first episode, so an empty
                // episode list throws before anything plays.
                ViewUtils.playEpisodeItemLink(listener.viewHolder.outer.context, response.getEpisodes().get(0).getVideos().get(position).getLink(), item, listener.viewHolder.outer.remoteConfig);
                dialog.hide();
                break;
            }
            case 1: {
                QualitySelectListener2 listener = (QualitySelectListener2) target;
                ArrayList<StreamLink> sources = (ArrayList<StreamLink>) extra;
                Episode3 item = (Episode3) data;
                // Here extra carries the sources and data the episode, the reverse of actions 4,
                // 5, 7 and the default branch.
                ViewUtils.playEpisodeItemSource(listener.viewHolder.outer.context, sources.get(position).url, item, listener.viewHolder.outer.settings);
                dialog.hide();
                break;
            }
            case 2: {
                QualitySelectionCallback2 callback = (QualitySelectionCallback2) target;
                ArrayList<StreamLink> sources = (ArrayList<StreamLink>) extra;
                MediaItem2 media = (MediaItem2) data;
                // Always plays against the first episode of the first season of the media item.
                ViewUtils.playEpisodeSource(callback.viewHolder.outer.context, sources.get(position).url, media.getSeasons().get(0).getEpisodes().get(0), callback.viewHolder.outer.remoteConfig);
                dialog.hide();
                break;
            }
            case 3: {
                ModelHolder holder = (ModelHolder) target;
                Context context = (Context) extra;
                Episode episode = (Episode) data;
                // The network name picks the branch. AppLovin is matched against a string resource
                // and the others against fixed literals, and a name that matches none starts no
                // ad.
                String network = holder.outer.settingsManager.getSettings().getAdNetwork();
                if (context.getString(R.string.applovin).equals(network)) {
                    // A missing unit id shows the not-ready message and skips the ad.
                    if (holder.outer.settingsManager.getSettings().getApplovinAdUnitId() == null)
                        ViewUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    else {
                        holder.outer.maxInterstitialAd.showAd();
                        // The end listener carries position, context, episode and holder so it can
                        // resume the episode after the ad.
                        holder.outer.maxInterstitialAd.setListener(new AppLovinAdEndListener(position, context, episode, holder));
                    }
                } else if ("Vungle".equals(network)) {
                    Vungle.loadAd(holder.outer.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadCallback());
                    // Loads and plays with the same placement id back to back, and only the play
                    // callback carries the episode data.
                    Vungle.playAd(holder.outer.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VungleAdEndCallback(position, context, episode, holder));
                } else if ("Ironsource".equals(network)) {
                    IronSource.loadInterstitial();
                    // This branch only requests a load and registers the listener that holds the
                    // episode data; it calls no show here.
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener2(position, context, episode, holder));
                } else if ("AppNext".equals(network)) {
                    Interstitial interstitial = new Interstitial(context, holder.outer.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    // Load and show are called straight away, and the callbacks are attached after
                    // them. Only the closed callback carries the episode data.
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(new AdLoadedListener(4));
                    interstitial.setOnAdOpenedCallback(new AdOpenedListener(4));
                    interstitial.setOnAdClickedCallback(new AdClickListener(4));
                    interstitial.setOnAdClosedCallback(new AdClosedAction(position, context, episode, holder));
                    interstitial.setOnAdErrorCallback(new AdErrorLogger(2));
                } else if ("UnityAds".equals(network)) {
                    if (holder.outer.settingsManager.getSettings().getUnityAdUnitId() == null)
                        ViewUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    else {
                        // A load request only; what runs after loading is up to
                        // UnityServerLoadListener.
                        UnityAds.load(holder.outer.settingsManager.getSettings().getUnityAdUnitId(), new UnityServerLoadListener(position, context, episode, holder));
                    }
                } else if ("Admob".equals(network)) {
                    if (holder.outer.settingsManager.getSettings().getAdmobAdUnitId() == null)
                        ViewUtils.showMessage(context, context.getString(R.string.rewards_ads_not_ready));
                    else {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        // Builds a default request; the load callback receives the episode data.
                        InterstitialAd.load(context, holder.outer.settingsManager.getSettings().getAdmobAdUnitId(), adRequest, new AdmobInterstitialLoadCallback(position, context, episode, holder));
                    }
                } else if ("Facebook".equals(network)) {
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, holder.outer.settingsManager.getSettings().getFacebookPlacementId());
                    // The listener is given the ad object itself along with the episode data.
                    FacebookInterstitialListener interstitialAdListener = new FacebookInterstitialListener(holder, interstitialAd, episode, position, context);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } else if ("Appodeal".equals(network)) {
                    // Only callbacks are registered here; no load or show is called in this
                    // branch.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks(position, context, episode, holder));
                }
                // Runs after every branch, including the not-ready message and an unmatched
                // network name.
                dialog.dismiss();
                break;
            }
            case 4: {
                EpisodeOptionsHolder optionsHolder = (EpisodeOptionsHolder) target;
                Episode episode = (Episode) extra;
                ArrayList<StreamLink> sources = (ArrayList<StreamLink>) data;
                List<Episode2> videos = episode.getVideos();
                // The position picks the video, but the URL always comes from the first source, so
                // an empty source list throws.
                optionsHolder.holder.streamEpisode(position, episode, videos.get(position), sources.get(0).url);
                dialog.hide();
                break;
            }
            case 5: {
                QualityPickCallback pickCallback = (QualityPickCallback) target;
                HomeResponse response = (HomeResponse) extra;
                ArrayList<StreamLink> sources = (ArrayList<StreamLink>) data;
                // Every episode in the response is played with the same chosen URL, and the dialog
                // is hidden on each pass. An empty episode list plays nothing and leaves the
                // dialog shown.
                for (Episode episode : response.getEpisodes()) {
                    ViewUtils.playEpisodeSource(pickCallback.host.activity, sources.get(position).url, episode, pickCallback.host.activity.remoteConfig);
                    dialog.hide();
                }
                break;
            }
            case 6: {
                StreamControllerState state = (StreamControllerState) target;
                HomeResponse response = (HomeResponse) extra;
                MediaItem2 media = (MediaItem2) data;
                // Takes the link at the chosen position in the first episode's videos and passes
                // it with the response, media and position to ConfirmHandler.
                String nextEpisodeUrl = response.getEpisodes().get(0).getVideos().get(position).getLink();
                ConfirmHandler.loadEpisode(state.outer, response, media, position, nextEpisodeUrl);
                dialog.hide();
                break;
            }
            case 7: {
                StreamLinkCallbackWithCast linkCallback = (StreamLinkCallbackWithCast) target;
                ArrayList<StreamLink> sources = (ArrayList<StreamLink>) data;
                HomeResponse homeResponse = (HomeResponse) extra;
                // Sends the chosen source to a cast device with the first episode, rather than
                // playing it locally.
                ViewUtils.castEpisodeSource(linkCallback.owner.outer.outer.context, sources.get(position).url,
                        homeResponse.getEpisodes().get(0), linkCallback.owner.outer.outer.settingsManager);
                dialog.hide();
                break;
            }
            default: {
                // Reached by any code outside 0 to 7, so any such code needs a
                // StreamQualityListener as target.
                StreamQualityListener qualityListener = (StreamQualityListener) target;
                ArrayList<StreamLink> sources = (ArrayList<StreamLink>) data;
                HomeResponse response = (HomeResponse) extra;
                ViewUtils.openEpisodeSource(qualityListener.owner.this$1.outer.context, sources.get(position).url,
                        response.getEpisodes().get(0), qualityListener.owner.this$1.outer.settings);
                dialog.hide();
                break;
            }
        }
    }


}
