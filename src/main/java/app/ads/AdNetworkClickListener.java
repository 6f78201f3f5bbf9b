/*
 * Handles a click on an option inside a dialog and does one of six things, chosen by the `kind`
 * given at construction. `adHolder` and `item` are cast to the types that each kind expects. Kind
 * 0 opens an episode player, and kind 3 opens a server link. Kind 4 opens episode details, and the
 * default kind opens a stream link. Kind 1 runs a background action on the IO scheduler. Kind 2
 * starts an interstitial on whichever network the config names, with a network callback that
 * receives the holder and item. Every path ends by hiding or dismissing the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads2.PlayerMoviesAdapter;
import app.ads2.InterstitialAdLoader;
import app.ads2.ApplovinAdListener;
import playerlists.AppNextClosedCallback;
import app.ui.listeners.AdErrorLogger;
import app.ads2.AppodealPlayerCallbacks;
import app.ads2.FacebookInterstitialListener2;
import app.ads2.IronSourceInterstitialListener;
import app.ads2.UnityAdsLoader;
import app.ads2.VungleLoadCallback;
import app.ads2.VunglePlayCallback;
import app.ads3.ViewUtils;
import app.cast.ui.EmbedPlayerHost;
import app.episodes.EpisodeAdapter;
import app.favourites.FavouriteSeriesListAdapter;
import config.AdConfigHolder;
import io.reactivex.disposables.CompositeDisposable;
import media.CastModel;
import media.MediaItem2;
import moviedetails.listeners.AdClickedListener;
import app.ui.listeners.AdLoadedListener;
import app.ui.listeners.AdOpenedListener;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import player.PlayerController;
import io.reactivex.schedulers.Schedulers;
import app.episodes.Episode3;
import series.Episode;
import app.episode.Episode2;

/**
 * One click listener class serves several dialogs, so the meaning of both `Object` fields depends
 * on `kind`.
 */
public final class AdNetworkClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select a case, and any other value falls to the default stream-link case.
     */
    public final int kind;
    /**
     * Holds a view holder, an adapter-owned callback, or an activity, depending on `kind`. A
     * mismatch between this object and `kind` throws `ClassCastException` on click.
     */
    public final Object adHolder;
    public final Dialog dialog;
    /**
     * Holds the data item for the chosen kind: an `Episode3`, a `CastModel`, a `MediaItem2` or an
     * `Episode`.
     */
    public final Object item;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.kind;
        Dialog dialog = this.dialog;
        Object obj = this.item;
        Object obj2 = this.adHolder;
        switch (i2) {
            case 0:
                CloseDialogListener listenerWrapper = (CloseDialogListener) obj2;
                Episode3 item = (Episode3) obj;
                // Gets the context and preferences from the queue behind the wrapper's holder, and
                // the player launch needs both.
                Context context = listenerWrapper.holder.queue.context;
                ViewUtils.openEpisodePlayer(context, item.getId(), item, listenerWrapper.holder.queue.preferences);
                // Uses `hide` rather than `dismiss`, so the dialog instance stays attached to its
                // window after the player is opened.
                dialog.hide();
                return;
            case 1:
                FavouriteSeriesListAdapter.FavouriteSeriesViewHolder favouriteSeriesViewHolder = (FavouriteSeriesListAdapter.FavouriteSeriesViewHolder) obj2;
                CastModel castModel = (CastModel) obj;
                CompositeDisposable compositeDisposable = favouriteSeriesViewHolder.adapter.disposables;
                // Adds the action's subscription to the adapter's `CompositeDisposable`, so
                // disposing the adapter cancels an action that is still running. `subscribe()` is
                // given no error handler.
                compositeDisposable.add(new CompletableFromAction(new com.applovin.exoplayer2.a.v_2(4, favouriteSeriesViewHolder, castModel)).subscribeOn(Schedulers.io()).subscribe());
                dialog.dismiss();
                return;
            case 2:
                PlayerMoviesAdapter.MovieViewHolder adHolder = (PlayerMoviesAdapter.MovieViewHolder) obj2;
                MediaItem2 item2 = (MediaItem2) obj;
                PlayerMoviesAdapter handler = adHolder.outer;
                EasyPlexMainPlayer embedPlayerActivityMovie = handler.playerHost;
                ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                AdConfigHolder adConfigHolder = handler.settingsProvider;
                // Looks up the interstitial network name on every click, so a config change takes
                // effect without rebuilding this listener.
                String adNetwork = adConfigHolder.getConfig().getInterstitialNetwork();
                Context context2 = handler.context;
                // Each branch compares the configured name with a localized string resource. For
                // example, if the config returns exactly the text of `R.string.vungle`, the Vungle
                // branch runs. A name that matches no resource runs only the `prepareForAd()` call
                // above and then dismisses the dialog.
                if (context2.getString(R.string.applovin).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                    // Shows the AppLovin ad first and registers the listener after it. The
                    // listener holds the holder and item so it can continue once the ad ends.
                    handler.maxInterstitial.showAd();
                    handler.maxInterstitial.setListener(new ApplovinAdListener(adHolder, item2));
                } else if (context2.getString(R.string.vungle).equals(adNetwork)) {
                    ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) context2).getPlayerController()).setPlayWhenReady(false);
                    // The load callback and the play callback both use the same Vungle placement
                    // from config. The play callback carries the holder and item.
                    Vungle.loadAd(adConfigHolder.getConfig().getVunglePlacement(), new VungleLoadCallback());
                    Vungle.playAd(adConfigHolder.getConfig().getVunglePlacement(), new AdConfig(), new VunglePlayCallback(adHolder, item2));
                } else {
                    // Every network branch except AppLovin and Appnext also stops the player from
                    // continuing playback via `setPlayWhenReady(false)`. For that, `context2` must
                    // be the player activity.
                    if (context2.getString(R.string.ironsource).equals(adNetwork)) {
                        ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                        ((PlayerController) ((EasyPlexMainPlayer) context2).getPlayerController()).setPlayWhenReady(false);
                        IronSource.loadInterstitial();
                        IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(adHolder, item2));
                    } else if (context2.getString(R.string.appnext).equals(adNetwork)) {
                        // Uses the adapter's Appnext interstitial. The close callback receives the
                        // adapter and item, and the other callbacks are built from fixed kind
                        // numbers.
                        handler.interstitial.showAd();
                        handler.interstitial.setOnAdLoadedCallback(new AdLoadedListener(2));
                        handler.interstitial.setOnAdOpenedCallback(new AdOpenedListener(2));
                        handler.interstitial.setOnAdClickedCallback(new AdClickedListener(2));
                        handler.interstitial.setOnAdClosedCallback(new AppNextClosedCallback(handler, item2, 0));
                        handler.interstitial.setOnAdErrorCallback(new AdErrorLogger(1));
                    } else if (context2.getString(R.string.unityads).equals(adNetwork)) {
                        ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                        ((PlayerController) ((EasyPlexMainPlayer) context2).getPlayerController()).setPlayWhenReady(false);
                        // A missing Unity placement shows a "not ready" toast instead of loading.
                        // In that case no callback ever resumes playback.
                        if (adConfigHolder.getConfig().getUnityInterstitialPlacement() == null) {
                            ViewUtils.showToast(context2, context2.getString(R.string.rewards_ads_not_ready));
                        } else {
                            // The Unity loader receives the adapter and item so it can act once
                            // loading finishes.
                            UnityAds.load(adConfigHolder.getConfig().getUnityInterstitialPlacement(), new UnityAdsLoader(handler, item2));
                        }
                    } else if (context2.getString(R.string.admob).equals(adNetwork)) {
                        ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                        ((PlayerController) ((EasyPlexMainPlayer) context2).getPlayerController()).setPlayWhenReady(false);
                        AdRequest build = new AdRequest.Builder().build();
                        // Loads a fresh AdMob interstitial with an empty request. The loader
                        // callback gets the adapter and item.
                        InterstitialAd.load(context2, adConfigHolder.getConfig().getAdmobInterstitialUnitId(), build, new InterstitialAdLoader(handler, item2));
                    } else if (context2.getString(R.string.facebook).equals(adNetwork)) {
                        ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                        ((PlayerController) ((EasyPlexMainPlayer) context2).getPlayerController()).setPlayWhenReady(false);
                        com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(context2, adConfigHolder.getConfig().getFacebookInterstitialId());
                        FacebookInterstitialListener2 facebookInterstitialListener = new FacebookInterstitialListener2(handler, facebookAd, item2);
                        // Builds a new Facebook interstitial on each click and attaches the
                        // listener through the load config. The listener also keeps a reference to
                        // the ad it listens to.
                        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
                    } else if (context2.getString(R.string.appodeal).equals(adNetwork)) {
                        ((EasyPlexMainPlayer) embedPlayerActivityMovie).prepareForAd();
                        ((PlayerController) ((EasyPlexMainPlayer) context2).getPlayerController()).setPlayWhenReady(false);
                        // This branch only registers the Appodeal interstitial callbacks for the
                        // adapter and item.
                        Appodeal.setInterstitialCallbacks(new AppodealPlayerCallbacks(handler, item2));
                    }
                }
                // Every interstitial branch ends with `dismiss`, unlike the other kinds, which
                // call `hide`.
                dialog.dismiss();
                return;
            case 3:
                EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) obj2;
                Episode serverGroup = (Episode) obj;
                EpisodeAdapter episodeAdapter = episodeViewHolder.adapter;
                // Opens the first server's link. An empty server list throws
                // `IndexOutOfBoundsException` here.
                ViewUtils.openServer(episodeAdapter.context, ((Episode2) serverGroup.getServers().get(0)).getLink(), serverGroup, episodeAdapter.settingsRepo);
                dialog.hide();
                return;
            case 4:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) obj2;
                Episode3 episodeItem = (Episode3) obj;
                int requestCode = EpisodeDetailsActivity.requestCode;
                // The activity itself is the context, and it supplies its own settings manager for
                // the details screen.
                ViewUtils.openDetails(episodeDetailsActivity, episodeItem.getId(), episodeItem, episodeDetailsActivity.settingsManager);
                dialog.hide();
                return;
            default:
                EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel embedPlayerCancel = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerCancel) obj2;
                MediaItem2 mediaItem2 = (MediaItem2) obj;
                EmbedPlayerHost.ConfirmHandler confirmHandler = embedPlayerCancel.handler;
                Context context4 = confirmHandler.host.context;
                // Opens the item's first stream link. `getStreamLinks()` must be non-empty and
                // hold `Episode2` entries.
                String url = ((Episode2) mediaItem2.getStreamLinks().get(0)).getUrl();
                AdConfigHolder adConfigHolder2 = confirmHandler.host.configHolder;
                ViewUtils.openStream(context4, url, mediaItem2, (Episode2) mediaItem2.getStreamLinks().get(0));
                dialog.hide();
                return;
        }
    }

    /**
     * The argument order differs from the field order: `obj` becomes `adHolder` and `obj2` becomes
     * `item`.
     */
    public AdNetworkClickListener(Object obj, Object obj2, Dialog dialog, int i) {
        this.kind = i;
        this.adHolder = obj;
        this.item = obj2;
        this.dialog = dialog;
    }
}
