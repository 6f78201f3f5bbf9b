/*
 * Handles a button click in a confirmation dialog and, by the integer kind chosen at construction,
 * runs one of six flows: streaming an anime episode, streaming a series episode, opening a payment
 * screen for a subscription plan, starting an interstitial ad in the player for a related movie,
 * starting a rewarded ad for a streaming item, or streaming the first episode of a home response.
 * The three object fields carry whatever each flow needs and are cast to concrete types inside its
 * branch, so the caller must match kind and arguments. Ad results are not handled here: each ad
 * branch hands the item to a listener or callback object that the ad network calls later. Every
 * branch except the payment one ends by hiding or dismissing its dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.payment.Payment;
import com.telsavo.ui.payment.PaymentPaypal;
import com.telsavo.ui.payment.PaymentStripe;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdClickedCallback;
import app.ads.AdLoadedListener;
import app.ads.AdOpenedListener;
import app.ads.EpisodeAdapter;
import config.AdConfigHolder;
import dialogs.DialogUtils;
import app.cast.ui.EmbedPlayerHost;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import app.model.HomeResponse;
import media.MediaItem2;
import app.subscription.SubscriptionPlan;
import player.PlayerController;
import playerlists.AppNextClosedCallback;
import app.player.callbacks.AppnextAdErrorHandler;
import app.ads2.ApplovinAdListener;
import app.ads2.AppodealPlayerCallbacks;
import app.ads2.FacebookInterstitialListener2;
import app.ads2.InterstitialAdLoader;
import app.ads2.IronSourceAdListener;
import app.ads2.PlayerMoviesAdapter;
import app.ads2.UnityAdsLoader;
import app.ads2.VungleAdCallback;
import streaming.MaxRewardListener;
import streaming.AppodealRewardListener;
import streaming.LevelPlayRewardListener;
import streaming.UnityRewardShowListener;
import plans.PlansAdapter;
import app.ads3.ViewUtils;

import java.util.Random;

// Click handler for dialog buttons; kind selects the screen it serves.
public final class AdDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick: 0 to 4 pick the explicit cases, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Object the click acts for: a view holder, an activity or an embed player selector, depending
     * on kind.
     */
    public final Object owner;
    /**
     * Item to act on, except for kind 2, where it is the Context used to start the payment
     * activity.
     */
    public final Object data;
    /**
     * Dialog to close after the action, except for kind 2, where it holds the SubscriptionPlan
     * passed to the payment screen.
     */
    public final Object dialog;

    /**
     * Stores the four values without checking them; a mismatch with kind only shows up as a
     * ClassCastException when the button is clicked.
     */
    public AdDialogClickListener(int kind, Object owner, Object data, Object dialog) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                StreamingSourceAdapter.StreamingSourceHolder holder = (StreamingSourceAdapter.StreamingSourceHolder) owner;
                Episode item = (Episode) data;
                Dialog dialog = (Dialog) this.dialog;
                // holder.this$0 is the adapter that owns the holder; its context and settings
                // manager are what the stream call needs.
                var outer = holder.this$0;
                // Streams the first video of the episode, so the episode must have at least one
                // video or get(0) throws; the element is cast to Episode2 to read its link.
                ViewUtils.streamAnimeEpisode(outer.context, ((Episode2) item.getVideos().get(0))
                        .getLink(), item, outer.settingsManager);
                dialog.hide();
            }
            case 1 -> {
                EpisodeAdapter.EpisodeViewHolder holder = (EpisodeAdapter.EpisodeViewHolder) owner;
                Episode3 item = (Episode3) data;
                Dialog dialog = (Dialog) this.dialog;
                var outer = holder.outer;
                // Unlike kind 0, the link is read straight from the episode item rather than from
                // a video list.
                ViewUtils.streamEpisode(outer.context, item.getLink(), item, outer.settings);
                dialog.hide();
            }
            case 2 -> {
                PlansAdapter.PlanViewHolder holder = (PlansAdapter.PlanViewHolder) owner;
                Context context = (Context) data;
                SubscriptionPlan subscriptionPlan = (SubscriptionPlan) dialog;
                PlansAdapter outer = holder.this$0;
                // The configured payment method picks the screen; values are matched exactly and
                // case-sensitively, and any other value, or null, makes the click do nothing.
                String provider = outer.adConfig.getSettings().getPaymentMethod();
                if ("All".equals(provider)) {
                    // The plan travels as the payment extra, which Intent.putExtra accepts only
                    // because SubscriptionPlan is Serializable or Parcelable.
                    Intent i = new Intent(context, Payment.class);
                    i.putExtra("payment", subscriptionPlan);
                    context.startActivity(i);
                } else if ("Paypal".equals(provider)) {
                    // PayPal needs a client id; without one, a warning dialog is shown instead of
                    // the PayPal screen.
                    if (outer.adConfig.getSettings().getPaypalClientId() != null) {
                        Intent i = new Intent(context, PaymentPaypal.class);
                        i.putExtra("payment", subscriptionPlan);
                        context.startActivity(i);
                    } else {
                        final Dialog paypalDialog = androidx.activity.result.e_2.e(context, 1, R.layout.dialog_paypal_warning, true);
                        WindowManager.LayoutParams layoutParams = DialogUtils.newLayoutParams(0, paypalDialog.getWindow());
                        android.support.v4.media.b_2.i(paypalDialog, layoutParams);
                        // Both dimensions wrap the content, so the warning dialog sizes to its
                        // layout.
                        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        // Each button gets its own listener, and each listener holds this warning
                        // dialog.
                        paypalDialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener(paypalDialog, 24));
                        paypalDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(paypalDialog, 17));
                        paypalDialog.show();
                        paypalDialog.getWindow().setAttributes(layoutParams);
                    }
                } else if ("Stripe".equals(provider)) {
                    Intent i = new Intent(context, PaymentStripe.class);
                    i.putExtra("payment", subscriptionPlan);
                    context.startActivity(i);
                }
            }
            case 3 -> {
                PlayerMoviesAdapter.MovieViewHolder holder = (PlayerMoviesAdapter.MovieViewHolder) owner;
                MediaItem2 item = (MediaItem2) data;
                Dialog dialog = (Dialog) this.dialog;
                var outer = holder.this$0;
                ((EasyPlexMainPlayer) outer.playerHost).pauseForAd();
                AdConfigHolder settingsProvider = outer.settingsProvider;
                // The player ad network setting is compared against string resources, so it must
                // equal the resource text exactly.
                String provider = settingsProvider.getSettings().getPlayerAdNetwork();
                var adContext = outer.context;
                if (adContext.getString(R.string.applovin).equals(provider)) {
                    outer.maxInterstitial.showAd();
                    outer.maxInterstitial.setListener(new ApplovinAdListener(holder, item));
                } else if (adContext.getString(R.string.vungle).equals(provider)) {
                    ((EasyPlexMainPlayer) outer.playerHost).pauseForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) adContext).getPlayer()).setPlayWhenReady(false);
                    // Before this call the branch also stops playback through the player's
                    // controller, which needs the adapter's context to be the player activity;
                    // VungleAdCallback receives the holder and item.
                    Vungle.playAd(settingsProvider.getSettings().getVungleInterstitialId(), new AdConfig(), new VungleAdCallback(holder, item));
                } else if (adContext.getString(R.string.ironsource).equals(provider)) {
                    ((EasyPlexMainPlayer) outer.playerHost).pauseForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) adContext).getPlayer()).setPlayWhenReady(false);
                    // IronSource is only asked to load here; nothing in this branch shows the ad,
                    // so anything further depends on IronSourceAdListener, which gets the adapter
                    // and item.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceAdListener(outer, item));
                } else if (adContext.getString(R.string.appnext).equals(provider)) {
                    ((EasyPlexMainPlayer) outer.playerHost).pauseForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) adContext).getPlayer()).setPlayWhenReady(false);
                    // A new Appnext interstitial replaces the adapter's previous one on every
                    // click.
                    outer.interstitial = new Interstitial(adContext, settingsProvider.getSettings().getAppNextPlacementId());
                    outer.interstitial.loadAd();
                    // showAd is called right after loadAd; of the callbacks set below, only the
                    // closed callback receives the adapter and item.
                    outer.interstitial.showAd();
                    outer.interstitial.setOnAdLoadedCallback(new AdLoadedListener(1));
                    outer.interstitial.setOnAdOpenedCallback(new AdOpenedListener(1));
                    outer.interstitial.setOnAdClickedCallback(new AdClickedCallback(1));
                    outer.interstitial.setOnAdClosedCallback(new AppNextClosedCallback(outer, item, 0));
                    outer.interstitial.setOnAdErrorCallback(new AppnextAdErrorHandler(0));
                } else if (adContext.getString(R.string.unityads).equals(provider)) {
                    ((EasyPlexMainPlayer) outer.playerHost).pauseForAd();
                    ((PlayerController) ((EasyPlexMainPlayer) adContext).getPlayer()).setPlayWhenReady(false);
                    // Without a Unity interstitial id the user gets a not-ready toast and nothing
                    // is loaded; with one, UnityAdsLoader is passed the adapter and item as the
                    // load listener.
                    if (settingsProvider.getSettings().getUnityInterstitialId() == null) {
                        ViewUtils.showToast(adContext, adContext.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(settingsProvider.getSettings().getUnityInterstitialId(), new UnityAdsLoader(outer, item));
                    }
                } else if (adContext.getString(R.string.admob).equals(provider)) {
                    ((EasyPlexMainPlayer) outer.playerHost).pauseForAd();
                    // AdMob loads with a default built AdRequest, and InterstitialAdLoader is
                    // given the adapter and item.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(adContext, settingsProvider.getSettings().getAdmobInterstitialId(), adRequest, new InterstitialAdLoader(outer, item));
                } else if (adContext.getString(R.string.facebook).equals(provider)) {
                    // A fresh Facebook interstitial is created per click and handed to its
                    // listener together with the adapter and item; this branch only loads it.
                    final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adContext, settingsProvider.getSettings().getFacebookInterstitialId());
                    final FacebookInterstitialListener2 facebookInterstitialListener2 =
                            new FacebookInterstitialListener2(outer, interstitialAd, item);
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(facebookInterstitialListener2)
                                    .build());
                } else if (adContext.getString(R.string.appodeal).equals(provider)) {
                    // The Appodeal branch only registers interstitial callbacks; it requests no ad
                    // itself.
                    Appodeal.setInterstitialCallbacks(new AppodealPlayerCallbacks(outer, item));
                }
                // Dismissal happens for every provider, including one that matched no branch,
                // right after the ad calls above return.
                dialog.dismiss();
            }
            case 4 -> {
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                MediaItem2 item = (MediaItem2) data;
                Dialog dialog = (Dialog) this.dialog;
                // The AppLovin name comes from a string resource, while every other network name
                // is a fixed literal compared case-sensitively; an unmatched value shows no ad but
                // still dismisses the dialog.
                String provider = activity.settingsManager.getSettings().getRewardedAdNetwork();
                if (activity.getString(R.string.applovin)
                        .equals(provider)) {
                    // The AppLovin rewarded ad is shown only when it is already loaded, but the
                    // listener is attached either way.
                    if (activity.maxRewardedAd.isReady()) {
                        activity.maxRewardedAd.showAd();
                    }
                    activity.maxRewardedAd.setListener(new MaxRewardListener(activity, item));
                } else if ("Vungle".equals(provider)) {
                    activity.showVungleAd(item);
                } else if ("Ironsource".equals(provider)) {
                    // IronSource shows the configured rewarded placement, and its listener is
                    // registered after the show call.
                    IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourceRewardedId());
                    IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(activity, item));
                } else if ("AppNext".equals(provider)) {
                    activity.showAppNextAd(item);
                } else if ("UnityAds".equals(provider)) {
                    UnityAds.show(
                            activity,
                            activity.settingsManager.getSettings().getUnityRewardedId(),
                            new UnityRewardShowListener(activity, item));
                } else if ("Admob".equals(provider)) {
                    activity.showAdmobAd(item);
                } else if ("Facebook".equals(provider)) {
                    activity.showFacebookAd(item);
                } else if ("Appodeal".equals(provider)) {
                    Appodeal.show(activity, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(activity, item));
                } else if ("Auto".equals(provider)) {
                    // Auto picks a network at random: nextInt(7) yields 0 to 6, cases 1 to 6 map
                    // to Unity, Appodeal, Facebook, Vungle, AppNext and IronSource, and 0 falls to
                    // the default AdMob branch, so each of the seven has a one-in-seven chance.
                    Random rand = new Random();
                    switch (rand.nextInt(7)) {
                        case 1 -> UnityAds.show(activity, activity.settingsManager.getSettings().getUnityRewardedId(),
                                new UnityRewardShowListener(activity, item));
                        case 2 -> {
                            Appodeal.show(activity, 128);
                            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(activity, item));
                        }
                        case 3 -> activity.showFacebookAd(item);
                        case 4 -> activity.showVungleAd(item);
                        case 5 -> activity.showAppNextAd(item);
                        case 6 -> {
                            IronSource.showRewardedVideo(activity.settingsManager.getSettings().getIronsourceRewardedId());
                            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(activity, item));
                        }
                        default -> activity.showAdmobAd(item);
                    }
                }
                dialog.dismiss();
            }
            default -> {
                // The selector's handler leads to the outer host, whose context and settings
                // manager the stream call uses.
                EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect select = (EmbedPlayerHost.ConfirmHandler.EmbedPlayerSelect) owner;
                HomeResponse response = (HomeResponse) data;
                Dialog dialog = (Dialog) this.dialog;
                EmbedPlayerHost.ConfirmHandler handler = select.handler;
                // Only the first episode of the response is streamed, using that episode's first
                // video, so both lists must be non-empty; list elements are cast to Episode and
                // Episode2.
                ViewUtils.streamHomeEpisode(handler.outer.context,
                        ((Episode2) ((Episode) response.getEpisodes().get(0)).getVideos().get(0)).getLink(),
                        (Episode) response.getEpisodes().get(0), handler.outer.settingsManager);
                dialog.hide();
            }
        }
    }
}
