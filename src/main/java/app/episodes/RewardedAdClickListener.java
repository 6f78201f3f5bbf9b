/*
 * Shows a rewarded ad from whichever network the settings name, then dismisses the dialog that
 * offered it. The network is picked by comparing the configured rewarded network with localized
 * string resources, one branch per network. Each branch hands the owner, rewardOnly, the episode
 * and the position to that network's callback, which then plays the episode or starts its
 * download. A setting that matches no branch shows no ad, yet the dialog is still dismissed.
 */
package app.episodes;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.player.callbacks.AppnextAdClickedListener;
import app.player.callbacks.AppnextAdOpenedListener;
import app.ui.listeners.RewardEarnedListener;
import series.Episode;
import config.AdConfigHolder;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Episode serie;
    public final int position;
    public final boolean rewardOnly;
    public final Dialog dialog;

    public RewardedAdClickListener(EpisodeAdapter.EpisodeViewHolder owner, Episode serie, int position, boolean rewardOnly, Dialog dialog) {
        this.owner = owner;
        this.serie = serie;
        this.position = position;
        this.rewardOnly = rewardOnly;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdConfigHolder settingsRepo = owner.adapter.settingsRepo;
        // Each branch compares the resource string with equals, so a null setting matches no
        // branch.
        String ads = settingsRepo.getSettings().getRewardedAdNetwork();
        if (owner.adapter.context.getString(R.string.applovin).equals(ads)) {
            owner.adapter.applovinAd = MaxRewardedAd.getInstance(settingsRepo.getSettings().getApplovinRewardedUnitId(), (SerieDetailsActivity) owner.adapter.context);
            // The AppLovin ad is requested and shown at once only if it is already ready from an
            // earlier load; otherwise nothing is shown on this click.
            owner.adapter.applovinAd.loadAd();
            if (owner.adapter.applovinAd.isReady()) {
                owner.adapter.applovinAd.showAd();
            }

            // The listener is set on the instance after the load and show calls and carries the
            // episode and flags for the reward.
            owner.adapter.applovinAd.setListener(new MaxRewardedAdapterListener(owner, rewardOnly, serie, position));
        } else if (owner.adapter.context.getString(R.string.vungle).equals(ads)) {
            AdConfig adConfig = new AdConfig();
            // Vungle plays the placement directly with a default AdConfig, and the outcome arrives
            // through VungleRewardCallback.
            Vungle.playAd(settingsRepo.getSettings().getVungleRewardedPlacementId(), adConfig, new VungleRewardCallback(owner, rewardOnly, serie, position));
        } else if (owner.adapter.context.getString(R.string.appnext).equals(ads)) {
            // Uses the adapter's existing Appnext instance; its callbacks are set after showAd,
            // and AdClosedListener is the one given the episode and flags.
            owner.adapter.appnextAd.showAd();
            owner.adapter.appnextAd.setOnAdLoadedCallback(new AppnextAdLoadedListener());
            owner.adapter.appnextAd.setOnAdOpenedCallback(new AppnextAdOpenedListener(1));
            owner.adapter.appnextAd.setOnAdClickedCallback(new AppnextAdClickedListener(1));
            owner.adapter.appnextAd.setOnAdClosedCallback(new AdClosedListener(owner, rewardOnly, serie, position));
            owner.adapter.appnextAd.setOnAdErrorCallback(new AdErrorListener());
            owner.adapter.appnextAd.setOnVideoEndedCallback(() -> {
            });
        } else if (owner.adapter.context.getString(R.string.ironsource).equals(ads)) {
            // IronSource shows the named placement; the LevelPlay listener set right after carries
            // the episode and flags.
            IronSource.showRewardedVideo(settingsRepo.getSettings().getIronsourceRewardedPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardCallback(owner, rewardOnly, serie, position));
        } else if (owner.adapter.context.getString(R.string.unityads).equals(ads)) {
            // Unity Ads only loads here; UnityRewardedLoadListener shows the ad once loading
            // succeeds.
            UnityAds.load(settingsRepo.getSettings().getUnityRewardedPlacementId(), new UnityRewardedLoadListener(owner, rewardOnly, serie, position));
        } else if (owner.adapter.context.getString(R.string.admob).equals(ads)) {

            // AdMob needs an ad the adapter has already loaded; if none is there, the user only
            // gets a toast.
            if (owner.adapter.rewardedAd == null) {
                Toast.makeText(owner.adapter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // RewardedAdCallback clears and reloads the adapter's ad after it is shown, and
                // RewardEarnedListener receives the episode and flags for the reward.
                owner.adapter.rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(owner));
                owner.adapter.rewardedAd.show((SerieDetailsActivity) owner.adapter.context, new RewardEarnedListener(owner, rewardOnly, serie, position, 1));
            }
        } else if (owner.adapter.context.getString(R.string.appodeal).equals(ads)) {
            // Appodeal shows its rewarded video type and routes results through
            // AppodealRewardCallback.
            Appodeal.show((SerieDetailsActivity) owner.adapter.context, Appodeal.REWARDED_VIDEO);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(owner, rewardOnly, serie, position));
        } else if (owner.adapter.context.getString(R.string.facebook).equals(ads)) {
            // This branch uses an interstitial rather than a rewarded ad: it is built from the
            // Facebook interstitial unit id, and FacebookInterstitialListener shows it once
            // loaded.
            final InterstitialAd interstitialAd = new InterstitialAd(owner.adapter.context, settingsRepo.getSettings().getFacebookInterstitialUnitId());
            // Create the interstitial listener
            InterstitialAdListener interstitialAdListener = new FacebookInterstitialListener(owner, interstitialAd, rewardOnly, serie, position);
            // Load a new interstitial.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }

        // Runs on every path, including when no ad could be shown.
        dialog.dismiss();
    }
}
