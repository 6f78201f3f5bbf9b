/*
 * Handles a click in a link or ad dialog, with the action number fixed at construction choosing
 * one of four paths. Action 0, action 2 and every value other than 0, 1 and 2 open a URL taken
 * from an episode's link list at the stored index, then hide the dialog. Action 1 starts an ad
 * from whichever provider the player's settings name, then dismisses the dialog. The owner and
 * payload fields are untyped, so each path casts them to the types it expects; if the action and
 * the arguments do not match, the click fails with ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.UnityAdCompleteRouter;
import com.telsavo.ui.player.activities.VungleAdPlayCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import series.Episode;
import app.episode.Episode2;
import media.MediaItem2;
import app.model.HomeResponse;
import app.player.callbacks.AdMobInterstitialLoadCallback;
import app.player.callbacks.AppnextAdClickedHandler;
import app.player.callbacks.AppnextAdClosedListener;
import app.player.callbacks.AppnextAdErrorHandler;
import app.player.callbacks.AppnextAdLoadedHandler;
import app.player.callbacks.AppnextAdOpenedHandler;
import app.player.callbacks.AppodealInterstitialListener2;
import app.player.callbacks.IronSourceInterstitialListener2;
import app.player.callbacks.MaxInterstitialListener;
import app.search.FavouritesAdapter;
import seasons.SeasonGroup;
import app.ads3.ViewUtils;

public final class AdShowClickListener implements View.OnClickListener {
    /**
     * The owner's type depends on the action: a streaming source holder for 0, the player for 1, a
     * favourites click handler for 2, and that handler's item click callback for any other value.
     */
    public final Object owner;
    /**
     * The payload read by the chosen path is an Episode for action 0, a HomeResponse for action 1,
     * and a MediaItem2 otherwise.
     */
    public final Object payload;
    public final Dialog dialog;
    /**
     * Position in a links list on the URL paths; on action 1 it is only handed to the ad
     * callbacks.
     */
    public final int index;
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 take the default branch.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int actionValue = this.action;
        Dialog dialogValue = this.dialog;
        Object ownerValue = this.owner;
        int index = this.index;
        Object payloadValue = this.payload;
        switch ((actionValue)) {
            case 0:
                {
                    StreamingSourceAdapter.StreamingSourceHolder holder = (StreamingSourceAdapter.StreamingSourceHolder) ownerValue;
                    Episode episode = (Episode) payloadValue;
                    StreamingSourceAdapter adapter = holder.adapter;
                    // The URL comes from the link at index in the episode's list, cast to
                    // Episode2. An index past the end of the list throws IndexOutOfBoundsException
                    // before the dialog is hidden. The adapter's context and host are passed along
                    // with the whole episode.
                    ViewUtils.openStreamLink(adapter.context, ((Episode2) episode.getLinks().get(index)).getUrl(), episode, adapter.host);

                    // hide keeps the dialog object so it can be shown again, unlike the dismiss
                    // used by action 1.
                    dialogValue.hide();
                }
                break;
            case 1:
                {
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) ownerValue;
                    HomeResponse response = (HomeResponse) payloadValue;
                    int flag = EasyPlexMainPlayer.FLAG;
                    // The configured provider name is compared with localized string resources one
                    // after another and the first equal one wins. A name that matches none starts
                    // no ad but still reaches the dismiss below.
                    String unityads = player.settings.get().getAdProvider();
                    if(player.getString(R.string.unityads).equals(unityads)) {
                        // A null Unity game id shows a "not ready" toast instead of loading an ad.
                        if (player.settings.get().getUnityGameId() != null) {
                            UnityAds.load(player.settings.get().getUnityGameId(), new UnityAdCompleteRouter(player, response, index));
                        } else {
                            ViewUtils.showToast(player, player.getString(R.string.rewards_ads_not_ready));
                        }
                    }
                    else if (player.getString(R.string.applovin).equals(unityads)) {
                        // AppLovin runs only with a non-null, non-empty id; otherwise nothing
                        // happens for this provider.
                        if (player.settings.get().getApplovinId() != null && !player.settings.get().getApplovinId().isEmpty()) {
                            player.maxInterstitialAd.showAd();
                            player.maxInterstitialAd.setListener(new MaxInterstitialListener(player, response, index));
                        }
                    }
                    else if (player.getString(R.string.vungle).equals(unityads)) {
                        // Vungle loads with no id check, and its callback gets the same player,
                        // response and index as the other providers' callbacks.
                        Vungle.loadAd(player.settings.get().getVungleId(), new VungleAdPlayCallback(player, response, index));
                    }
                    else if (player.getString(R.string.ironsource).equals(unityads)) {
                        IronSource.loadInterstitial();
                        IronSource.setInterstitialListener(new IronSourceInterstitialListener2(player, response, index));
                    }
                    else if (player.getString(R.string.appnext).equals(unityads)) {
                        // A new Appnext Interstitial is built from the configured id on each
                        // click. Only its closed callback receives player, response and index; the
                        // other four handlers are built with 0.
                        Interstitial i = new Interstitial(player, player.settings.get().getAppnextId());
                        i.loadAd();
                        i.showAd();
                        i.setOnAdLoadedCallback(new AppnextAdLoadedHandler(0));
                        i.setOnAdOpenedCallback(new AppnextAdOpenedHandler(0));
                        i.setOnAdClickedCallback(new AppnextAdClickedHandler(0));
                        i.setOnAdClosedCallback(new AppnextAdClosedListener(player, response, index));
                        i.setOnAdErrorCallback(new AppnextAdErrorHandler(0));
                    }
                    else if (player.getString(R.string.admob).equals(unityads)) {
                        // AdMob gets a default AdRequest and the configured unit id, and its load
                        // callback holds player, response and index.
                        AdRequest adRequest = new AdRequest.Builder().build();
                        InterstitialAd.load(player, player.settings.get().getAdmobId(), adRequest, new AdMobInterstitialLoadCallback(player, response, index));
                    }
                    else if (player.getString(R.string.appodeal).equals(unityads)) {
                        Appodeal.show(player, 3);
                        Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener2(player, response, index));
                    }
                    // Every provider branch, and the no-match case, reach this line, so the dialog
                    // always closes after action 1, whether or not an ad loads.
                    dialogValue.dismiss();
                }
                break;
            case 2:
                {
                    FavouritesAdapter.FavouritesClickHandler handler = (FavouritesAdapter.FavouritesClickHandler) ownerValue;
                    MediaItem2 media = (MediaItem2) payloadValue;
                    FavouritesAdapter adapter = handler.adapter;
                    // The link comes from the first episode of the first season group, so an item
                    // with no season groups, or an empty first group, throws
                    // IndexOutOfBoundsException. Unlike action 0, this path calls openLink and
                    // passes the adapter's lastKey.
                    ViewUtils.openLink(adapter.context,
                            ((Episode2) ((Episode) ((SeasonGroup) media.getSeasonGroups().get(0)).getEpisodes().get(0)).getLinks().get(index)).getUrl(),
                            (Episode) ((SeasonGroup) media.getSeasonGroups().get(0)).getEpisodes().get(0), adapter.lastKey);

                    dialogValue.hide();
                }
                break;
            default:
                {
                    // Same link lookup as action 2, but the adapter is reached through the
                    // callback's handler and the URL goes to openStreamLink.
                    FavouritesAdapter.FavouritesClickHandler.ItemClickCallback callback = (FavouritesAdapter.FavouritesClickHandler.ItemClickCallback) ownerValue;
                    MediaItem2 media = (MediaItem2) payloadValue;
                    FavouritesAdapter.FavouritesClickHandler handler = callback.handler;
                    ViewUtils.openStreamLink(handler.adapter.context,
                            ((Episode2) ((Episode) ((SeasonGroup) media.getSeasonGroups().get(0)).getEpisodes().get(0)).getLinks().get(index)).getUrl(),
                            (Episode) ((SeasonGroup) media.getSeasonGroups().get(0)).getEpisodes().get(0), handler.adapter.lastKey);

                    dialogValue.hide();
                }
                break;
        }
    }

    /**
     * The argument order differs from the field order: source becomes index and kindId becomes
     * action. Nothing is checked here, so wrong types only show up on click.
     */
    public AdShowClickListener(Object holder, Object response, int source, Dialog dialog, int kindId) {
        this.action = kindId;
        this.owner = holder;
        this.payload = response;
        this.index = source;
        this.dialog = dialog;
    }
}
