/*
 * Loads a live channel by id through StreamingDetailViewModel. The id comes from the last path
 * segment of a data URI when one is present, otherwise from the "movie" extra. The view model's
 * LiveData both refreshes media and drives UiStateObserver tag 9. Unless z_2.c(userStatus) returns
 * 1, an AdMob and an AppLovin rewarded ad are preloaded. Playing asks for a server when there are
 * several, then opens EmbedActivity or EasyPlexMainPlayer. showSubscribeDialog and the show*Ad
 * methods gate that play behind a subscription or an AdMob, AppNext, Vungle or Facebook ad, and
 * each ad path ends in onRewardCompleted.
 */
package com.telsavo.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.List;

import app.databinding.StreamingDetailsPanel;
import app.episode.Episode2;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import dagger.android.AndroidInjection;
import media.MediaItem2;
import media.Show;
import playback.PlaybackRequest;
import prefs.PrefKeys;
import repository.MediaRepository;

/**
 * The live channel screen: loads the channel given by the "movie" extra (UiStateObserver kind 9
 * fills it) and plays its stream behind the premium / rewarded-ad gate.
 */
public class StreamingetailsActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int FLAG = 0;
    public static final int REQUEST_CODE = 0;
    public static final int REQUEST_ID = 0;
    public static final int initMarker = 0;
    public static int adStatus, counter, requestCode;
    public static IntroductoryOverlay introductoryOverlay;

    public StreamingDetailsPanel binding;
    public StreamingDetailViewModel viewModel;
    public LoginViewModel loginViewModel;
    // Filled by the injector.
    public ViewModelProvider.Factory viewModelFactory;
    public boolean castEnabled, autoPlay;
    public Object playerConfig, controlsConfig, settings, adProvider, adTracker;
    public SharedPreferences preferences;
    public AdConfigHolder adConfigHolder;
    public DataManager dataManager;
    public CommentConfig commentConfig;
    public AuthState authState;
    public MediaRepository mediaRepository;
    public ProductFetcher productFetcher;
    // The names the screen's callbacks use for the same objects.
    public AdConfigHolder settingsManager, appConfig, repository, configHolder;
    public AuthState authManager, sessionProvider;
    public CommentConfig session;
    public SharedPreferences sharedPreferences, themeMode, userStatus;
    public String prefsKey, prefsDefault;

    public MediaItem2 media;
    public Show show;
    public String genre, title;
    public Object adHelper, sources, streamSource;
    public RewardedAd rewardedAd, fetcher;
    public MaxRewardedAd maxRewardedAd;
    public boolean finishOnExit, isFavorite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The aliases point at the injected objects so the screen's callbacks can reach them by
        // the names they use; placed before injection, they would all be null.
        settingsManager = appConfig = repository = configHolder = adConfigHolder;
        authManager = sessionProvider = authState;
        session = commentConfig;
        sharedPreferences = themeMode = userStatus = preferences;
        // The key and its default are read once here and compared on the next line.
        prefsKey = PrefKeys.key();
        prefsDefault = PrefKeys.defaultValue();
        // The purchase-code licence state: passed once it differs from its default (the channel's load closes the app otherwise).
        finishOnExit = !preferences.getString(prefsKey, prefsDefault).equals(prefsDefault);
        binding = DataBindingUtil.setContentView(this, R.layout.streaming_details);

        // ViewModelProvider returns the same view model after a configuration change, so its
        // repository, profile and session are set again on every create.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        viewModel.repository = mediaRepository;
        viewModel.profile = authState;
        viewModel.session = commentConfig;
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // Ads are preloaded only when z_2.c(userStatus) is not 1; otherwise rewardedAd and
        // maxRewardedAd stay null.
        if (androidx.appcompat.app.z_2.c(userStatus) != 1) {
            loadRewardedAd();
            // The AppLovin unit id comes from the settings held in the AdConfigHolder.
            maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
            maxRewardedAd.loadAd();
        }

        media = getIntent().getParcelableExtra("movie");
        // Precondition: without a data URI, the "movie" extra must be present, because its id is
        // read below.
        Uri appLinkData = getIntent().getData();
        // Keeps media in step with the loaded detail, so later handlers use the fresh channel.
        viewModel.streamingDetail.observe(this, item -> media = item);
        viewModel.streamingDetail.observe(this, new app.ui.listeners.UiStateObserver(this, 9));
        // For a data URI whose path ends in 42, the id "42" is loaded instead of the extra's id.
        viewModel.loadDetails(appLinkData != null ? appLinkData.getLastPathSegment() : media.getId());
    }

    public final void loadRewardedAd() {
        // The early return keeps one loaded ad at a time; code that uses up the ad must clear the
        // field before calling this again.
        if (rewardedAd != null) {
            return;
        }
        RewardedAd.load(this, settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed load leaves the field null, so showAdmobAd reports that the ad is not
                // ready.
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd ad) {
                // fetcher mirrors rewardedAd and is cleared along with it.
                rewardedAd = fetcher = ad;
            }
        });
    }

    /** Plays the channel: with several servers the user picks one. */
    public final void playStream(MediaItem2 channel) {
        List<Episode2> videos = channel.getVideos();
        // A null or empty video list only shows a toast.
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(this, R.string.about_no_stream_download, Toast.LENGTH_SHORT).show();
            return;
        }
        // A single server skips the chooser.
        if (videos.size() == 1) {
            playServer(0, channel, videos.get(0).getLink());
            return;
        }
        // servers[i] labels video i, so the dialog's which index picks that same video.
        CharSequence[] servers = new CharSequence[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(getString(R.string.source_quality))
                .setItems(servers, (dialog, which) -> playServer(which, channel, videos.get(which).getLink()))
                .show();
    }

    /**
     * Forwards to playStream, as does onRewardCompleted, which is where every ad path ends.
     */
    public final void loadStream(MediaItem2 channel) {
        playStream(channel);
    }

    public final void onRewardCompleted(MediaItem2 channel) {
        playStream(channel);
    }

    /** Plays server {@code index} of the channel: an embed page in the web player, else the built-in player. */
    public final void playServer(int index, MediaItem2 channel, String url) {
        // index selects the Episode2; url is passed separately and may differ from that video's
        // own link.
        showStream(channel, channel.getTitle(), channel.getVideos().get(index), url);
    }

    /**
     * Uses the video's own link as the URL.
     */
    public final void showStream(MediaItem2 channel, String name, Episode2 video) {
        showStream(channel, name, video, video.getLink());
    }

    private void showStream(MediaItem2 channel, String name, Episode2 video, String url) {
        // An embed value of 1 opens the link in EmbedActivity instead of the built-in player.
        if (video.getEmbed() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", url));
            return;
        }
        // The episode fields stay null for a channel; the literal "streaming" fills the slot that
        // the episode screen fills with "1".
        PlaybackRequest request = PlaybackRequest.create(channel.getId(), null, video.getServer(), "streaming", name,
                url, channel.getPosterPath(), null, null, null, null, null, null, null, null,
                null, channel.getPremium(), null, null, null, 0, 0, null, video.getServer(),
                channel.getVoteAverage(), video.getHeader(), video.getUserAgent(), video.getDrm());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", request);
        // The channel itself is also passed under "movie", next to the request.
        intent.putExtra("movie", channel);
        startActivity(intent);
    }

    /** Offers the subscription or a rewarded ad (AdDialogClickListener kind 4) before the channel plays. */
    public final void showSubscribeDialog(MediaItem2 channel) {
        Dialog dialog = new Dialog(this);
        // The dialog is not cancelable, so only its three buttons can close it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
            // Going pro opens the settings screen and closes the dialog.
            startActivity(new Intent(this, com.telsavo.ui.settings.SettingsActivity.class));
            dialog.dismiss();
        });
        // The ad listener is given the dialog so that it can close the dialog itself.
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new app.ui.listeners.AdDialogClickListener(4, this, channel, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public final void showAdmobAd(MediaItem2 channel) {
        // When no ad is loaded, a toast is shown instead of playing.
        if (rewardedAd == null) {
            Toast.makeText(this, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        // The channel plays only from the earned-reward callback, not when the ad is closed early.
        rewardedAd.show(this, reward -> onRewardCompleted(channel));
        // A RewardedAd can be shown once, so both references are cleared. This must happen before
        // loadRewardedAd, which returns early while rewardedAd is set.
        rewardedAd = fetcher = null;
        loadRewardedAd();
    }

    public final void showAppNextAd(MediaItem2 channel) {
        // AppNext plays the channel once the video is closed, whether or not it was watched to the
        // end.
        RewardedVideo ad = new RewardedVideo(this, settingsManager.getSettings().getAppnextPlacementId());
        ad.setOnAdClosedCallback(() -> onRewardCompleted(channel));
        // showAd is called right after loadAd, with no wait for the load to finish.
        ad.loadAd();
        ad.showAd();
    }

    public final void showVungleAd(MediaItem2 channel) {
        // Only the three-argument onAdEnd plays the channel, whatever completed says; every other
        // callback is empty.
        Vungle.playAd(settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {
            }

            @Override
            public void onAdStart(String placementId) {
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                onRewardCompleted(channel);
            }

            @Override
            public void onAdEnd(String placementId) {
            }

            @Override
            public void onAdClick(String placementId) {
            }

            @Override
            public void onAdRewarded(String placementId) {
            }

            @Override
            public void onAdLeftApplication(String placementId) {
            }

            @Override
            public void onError(String placementId, VungleException exception) {
            }

            @Override
            public void onAdViewed(String placementId) {
            }
        });
    }

    /** Facebook has no rewarded unit here: the interstitial plays the channel once dismissed. */
    public final void showFacebookAd(MediaItem2 channel) {
        // The interstitial is shown as soon as it loads, and the channel plays when it is
        // dismissed. onError does nothing, so a failed load plays nothing.
        InterstitialAd ad = new InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialUnitId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad a) {
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                onRewardCompleted(channel);
            }

            @Override
            public void onError(Ad a, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad a) {
                ad.show();
            }

            @Override
            public void onAdClicked(Ad a) {
            }

            @Override
            public void onLoggingImpression(Ad a) {
            }
        }).build());
    }

    /**
     * Only shows a toast.
     */
    public final void onCastAvailable() {
        Toast.makeText(this, R.string.introducing_cast, Toast.LENGTH_SHORT).show();
    }
}
