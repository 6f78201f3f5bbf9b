/*
 * Handles clicks for several dialogs and screens. kind picks the action, and target, extra and
 * dialog hold the objects that action casts them to. The actions cancel a subscription according
 * to its payment method, start a download, remove a favourite anime, movie or series, play an
 * episode, or rebind a play button. For any other kind, a rewarded ad is shown from the network
 * named in the settings. Most actions finish by dismissing or hiding the dialog they were given,
 * while kind 6 uses that slot for a second string. The removal actions also post a follow-up task
 * to the main thread 300 ms later.
 */
package app.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import app.ads3.ViewUtils;
import da.ProductResponse;
import app.cast.ui.AppnextAdClickedListener;
import app.cast.ui.AppnextAdErrorListener;
import app.cast.ui.AppnextAdLoadedListener;
import app.cast.ui.AppnextAdOpenedListener;
import app.cast.ui.AppodealRewardCallback;
import app.cast.ui.EmbedPlayerHost;
import app.cast.ui.EmptyVungleLoadCallback;
import app.cast.ui.FacebookInterstitialListener;
import app.cast.ui.IronSourceRewardListener;
import app.cast.ui.MaxRewardedAdListener2;
import app.cast.ui.RewardedAdDismissCallback;
import app.cast.ui.UnityAdsLoader;
import app.cast.ui.VungleRewardCallback;
import config.AdConfigHolder;
import app.episodes.EpisodeAdapter;
import app.favourites.FavouriteAnimeListAdapter;
import app.favourites.FavouriteMovieListAdapter;
import app.favourites.MovieGridAdapter;
import app.favourites.MovieSuccessObserver;
import app.favourites.RemoveFromWatchlistObserver;
import app.favourites.WatchlistRemovedObserver;
import media.AnimeModel;
import media.MediaItem2;
import app.presenter.ProductFetcher;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.episode.Episode2;
import app.tasks.TaggedRunnable;
import app.ui.list.DownloadListAdapter;
import app.ui.listeners.DialogClickListener;
import series.Episode;

import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class RewardAdClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to a different type in each case, so it must match kind or the click throws
     * ClassCastException.
     */
    public final Object target;
    public final Object extra;
    /**
     * Holds a Dialog for kinds 0 to 5 and the default case, but a String for kind 6.
     */
    public final Object dialog;

    public RewardAdClickListener(int kind, Object target, Object extra, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                SubscriptionStatusSubscriber subscriber = (SubscriptionStatusSubscriber) target;
                ProductResponse response = (ProductResponse) extra;
                Dialog dlg = (Dialog) dialog;
                String type = response.getPaymentMethod();
                DetailsFragment fragment = subscriber.fragment;
                // Matching is exact and case-sensitive. "paypal" calls cancelSubscription and
                // "stripe" calls cancelStripeSubscription. A null, empty or any other method,
                // including "PayPal", falls back to cancelSubscription with a third subscriber.
                if (type != null && !response.getPaymentMethod().isEmpty() && response.getPaymentMethod().equals("paypal")) {
                    // The request runs on the io pool, and its result is delivered on the main
                    // thread, where the subscriber can update views.
                    fragment.userRepository.api.cancelSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriptionEndSubscriber(subscriber));
                } else if (response.getPaymentMethod() != null && !response.getPaymentMethod().isEmpty() && response.getPaymentMethod().equals("stripe")) {
                    fragment.userRepository.api.cancelStripeSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriptionEndSubscriberB(subscriber));
                } else {
                    fragment.userRepository.api.cancelSubscription()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubscriptionEndSubscriberC(subscriber));
                }
                // The dialog closes right away, before the cancellation request has completed.
                dlg.dismiss();
                return;
            case 1:
                DownloadListAdapter.DownloadViewHolder viewHolder = (DownloadListAdapter.DownloadViewHolder) target;
                Episode2 link = (Episode2) extra;
                Dialog dlg2 = (Dialog) dialog;
                int holderInit = DownloadListAdapter.DownloadViewHolder.CLASS_INIT;
                // The download uses the URL carried by the episode link itself, and the dialog
                // closes once startDownload returns.
                viewHolder.startDownload(link, link.getUrl());
                dlg2.dismiss();
                return;
            case 2:
                FavouriteAnimeListAdapter.FavouriteAnimeViewHolder favouriteAnimeViewHolder = (FavouriteAnimeListAdapter.FavouriteAnimeViewHolder) target;
                MediaItem2 item = (MediaItem2) extra;
                Dialog dlg3 = (Dialog) dialog;
                ProductFetcher productFetcher = favouriteAnimeViewHolder.adapter.movieRepository;
                String id = item.getId();
                // The anime is removed from favourites by its id on the io pool, and the outcome
                // goes to WatchlistRemovedObserver.
                androidx.fragment.app.a_2.c(productFetcher.api
                        .deleteFavoriteAnime(id)
                        .subscribeOn(Schedulers.io()))
                        .subscribe(new WatchlistRemovedObserver(favouriteAnimeViewHolder));
                dlg3.dismiss();
                // TaggedRunnable with tag 7 runs on the main thread 300 ms after the dialog
                // closes. The delay is a fixed timer and is not tied to the delete request
                // finishing.
                new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(favouriteAnimeViewHolder, 7), 300L);
                return;
            case 3:
                FavouriteMovieListAdapter.FavouriteMovieViewHolder favouriteMovieViewHolder = (FavouriteMovieListAdapter.FavouriteMovieViewHolder) target;
                MediaItem2 item2 = (MediaItem2) extra;
                Dialog dlg4 = (Dialog) dialog;
                ProductFetcher productFetcher2 = favouriteMovieViewHolder.adapter.movieRepository;
                String id2 = item2.getId();
                // This follows the same flow as the anime case, but calls the movie endpoint and
                // uses its own observer and delayed runnable.
                androidx.fragment.app.a_2.c(productFetcher2.api
                        .deleteFavoriteMovie(id2)
                        .subscribeOn(Schedulers.io()))
                        .subscribe(new MovieSuccessObserver(favouriteMovieViewHolder));
                dlg4.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.b_2(favouriteMovieViewHolder, 6), 300L);
                return;
            case 4:
                MovieGridAdapter.MovieGridViewHolder uViewHolder = (MovieGridAdapter.MovieGridViewHolder) target;
                MediaItem2 item3 = (MediaItem2) extra;
                Dialog dlg5 = (Dialog) dialog;
                ProductFetcher productFetcher3 = uViewHolder.adapter.preferences;
                String id3 = item3.getId();
                // For series, the repository is read from the adapter's preferences field, and the
                // delayed runnable uses tag 8.
                androidx.fragment.app.a_2.c(productFetcher3.api
                        .deleteFavoriteSerie(id3)
                        .subscribeOn(Schedulers.io()))
                        .subscribe(new RemoveFromWatchlistObserver(uViewHolder));
                dlg5.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new TaggedRunnable(uViewHolder, 8), 300L);
                return;
            case 5:
                app.ads.EpisodeAdapter.EpisodeViewHolder episodeHolder = (app.ads.EpisodeAdapter.EpisodeViewHolder) target;
                Episode episode = (Episode) extra;
                Dialog dlg6 = (Dialog) dialog;
                // Only the first entry from getVideos() is used, cast to Episode2 for its link,
                // and it is played with the adapter's context and settings.
                ViewUtils.playEpisode(episodeHolder.adapter.context,
                        ((Episode2) episode.getVideos().get(0)).getLink(),
                        episode,
                        episodeHolder.adapter.settingsRepo);
                // hide() keeps the dialog's window, so unlike dismiss() the dialog can be shown
                // again.
                dlg6.hide();
                return;
            case 6:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
                String str = (String) extra;
                String str2 = (String) dialog;
                // Nothing plays yet. The play button gets a new listener carrying both strings,
                // and it replaces any listener the button had before.
                streamingetailsActivity.binding.playButton.setOnClickListener(new DialogClickListener(7,
                        streamingetailsActivity, str, str2));
                return;
            default:
                // Shows a rewarded ad from the network chosen in the settings
                EmbedPlayerHost.ConfirmHandler confirmHandler = (EmbedPlayerHost.ConfirmHandler) target;
                AnimeModel animeModel = (AnimeModel) extra;
                Dialog dlg9 = (Dialog) dialog;
                EmbedPlayerHost embedPlayerHost = confirmHandler.host;
                // The configured name is compared against localized string resources, so it must
                // match one of them exactly. A null or unmatched name shows no ad and only closes
                // the dialog.
                String str3 = embedPlayerHost.adConfig.getSettings().getRewardedAdNetwork();
                Context context = embedPlayerHost.context;
                if (context.getString(R.string.applovin).equals(str3)) {
                    // If the AppLovin ad is not ready, nothing is shown, but the listener is still
                    // replaced.
                    if (embedPlayerHost.maxRewardedAd.isReady()) {
                        embedPlayerHost.maxRewardedAd.showAd();
                    }
                    embedPlayerHost.maxRewardedAd.setListener(new MaxRewardedAdListener2(confirmHandler, animeModel));
                } else if (context.getString(R.string.vungle).equals(str3)) {
                    AdConfigHolder adConfigHolder = embedPlayerHost.adConfig;
                    // Vungle is asked to load, and play is called straight away on the same
                    // placement id without waiting for the load callback.
                    Vungle.loadAd(adConfigHolder.getSettings().getVungleRewardedId(), new EmptyVungleLoadCallback());
                    Vungle.playAd(adConfigHolder.getSettings().getVungleRewardedId(), new AdConfig(),
                            new VungleRewardCallback(confirmHandler, animeModel));
                } else if (context.getString(R.string.ironsource).equals(str3)) {
                    AdConfigHolder adConfigHolder = embedPlayerHost.adConfig;
                    // IronSource registers its listener only after showRewardedVideo has been
                    // called.
                    IronSource.showRewardedVideo(adConfigHolder.getSettings().getIronSourceRewardedId());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(confirmHandler, animeModel));
                } else if (context.getString(R.string.appnext).equals(str3)) {
                    // The Appnext callbacks are attached after showAd. The reward is granted from
                    // the close callback, which calls onRewardCompleted with the anime.
                    embedPlayerHost.appnextAd.showAd();
                    embedPlayerHost.appnextAd.setOnAdLoadedCallback(new AppnextAdLoadedListener());
                    embedPlayerHost.appnextAd.setOnAdOpenedCallback(new AppnextAdOpenedListener());
                    embedPlayerHost.appnextAd.setOnAdClickedCallback(new AppnextAdClickedListener());
                    embedPlayerHost.appnextAd.setOnAdClosedCallback(() -> confirmHandler.onRewardCompleted(animeModel));
                    embedPlayerHost.appnextAd.setOnAdErrorCallback(new AppnextAdErrorListener());
                    embedPlayerHost.appnextAd.setOnVideoEndedCallback(new com.applovin.exoplayer2.h0_2(6));
                } else if (context.getString(R.string.unityads).equals(str3)) {
                    AdConfigHolder adConfigHolder = embedPlayerHost.adConfig;
                    // Unity Ads only starts a load here; UnityAdsLoader receives the handler and
                    // the anime for whatever happens next.
                    UnityAds.load(adConfigHolder.getSettings().getUnityRewardedId(), new UnityAdsLoader(confirmHandler, animeModel));
                } else if (context.getString(R.string.admob).equals(str3)) {
                    RewardedAd rewardedAd = embedPlayerHost.admobRewardedAd;
                    // If there is no AdMob ad yet, the toast is shown and no reward is given.
                    // Otherwise the dismiss callback is set before show, and show requires the
                    // context to be a BaseActivity.
                    if (rewardedAd == null) {
                        Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        rewardedAd.setFullScreenContentCallback(new RewardedAdDismissCallback(confirmHandler));
                        embedPlayerHost.admobRewardedAd.show((BaseActivity) context,
                                new com.applovin.exoplayer2.dispatch.i0_2(6, confirmHandler, animeModel));
                    }
                } else if (context.getString(R.string.facebook).equals(str3)) {
                    AdConfigHolder adConfigHolder = embedPlayerHost.adConfig;
                    // A new Facebook interstitial is created for the rewarded placement id and
                    // only loaded here. The listener receives the ad object itself, together with
                    // the handler and the anime.
                    InterstitialAd interstitialAd2 = new InterstitialAd(context, adConfigHolder.getSettings().getFacebookRewardedId());
                    FacebookInterstitialListener listener = new FacebookInterstitialListener(confirmHandler, interstitialAd2, animeModel);
                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd2.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build();
                    interstitialAd2.loadAd(loadAdConfig);
                } else if (context.getString(R.string.appodeal).equals(str3)) {
                    // The context must be a BaseActivity here too, and the Appodeal callbacks are
                    // registered after the show call.
                    Appodeal.show((BaseActivity) context, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(confirmHandler, animeModel));
                }
                // The dialog closes right after the ad request for every network, including when
                // no network matched.
                dlg9.dismiss();
        }
    }
}
