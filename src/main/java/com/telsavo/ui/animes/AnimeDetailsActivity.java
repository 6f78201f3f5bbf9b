/*
 * Shows one anime's details and plays its episodes. onCreate injects dependencies and copies them
 * under the extra field names the callbacks read. It then builds the view models, preloads ads
 * unless the premium check returns 1, and starts loading the details. Playback runs from
 * startPlayer, which fetches an episode's streams and lets the user pick a server when there are
 * several. Embedded links go to EmbedActivity; other links go through openStream, which builds a
 * PlaybackRequest for EasyPlexMainPlayer. The nested holder classes all carry the same activity
 * reference under three names.
 */
package com.telsavo.ui.animes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.LoginViewModel;

import java.util.List;

import app.ads3.ViewUtils;
import app.comments.CommentAdapter;
import app.databinding.AnimeDetailsPanel;
import app.episode.Episode2;
import app.model.HomeResponse;
import app.presenter.DataManager;
import app.presenter.ProductFetcher;
import app.settings.AuthState;
import app.ui.list.CastListAdapter;
import app.ui.listeners.RewardedAdLoaderCallback;
import app.ui.listeners.StreamingSourceAdapter;
import config.AdConfigHolder;
import config.CommentConfig;
import dagger.android.AndroidInjection;
import media.AnimeModel;
import media.MediaItem2;
import models.AnimeItem;
import playback.PlaybackRequest;
import prefs.PrefKeys;
import repository.MediaRepository;
import series.Episode;

/**
 * The anime detail screen: loads the anime given by the "movie" extra (or the app-link path);
 * SwitchingObserver kind 1 fills it. Episodes of the chosen season play behind the premium /
 * rewarded-ad gate.
 */
public class AnimeDetailsActivity extends AppCompatActivity {
    public static final int ANIME_ID = 0;
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int FLAG = 0;
    public static final int NO_FLAG = 0;
    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;

    public AnimeDetailsPanel binding;
    public AnimeViewModel animeViewModel, viewModel;
    public LoginViewModel loginViewModel;
    // Filled by the injector.
    public ViewModelProvider.Factory viewModelFactory;
    public MediaRepository mediaRepository;
    public SharedPreferences sharedPreferences;
    public AuthState authState;
    public AdConfigHolder settingsManager, appConfig;
    public CommentConfig tokenManager;
    public DataManager dataManager;
    public boolean featureFlag, readyFlag;
    public Object appStatus;
    // The names the screen's callbacks use for the same objects.
    public AdConfigHolder config, configHolder, settingsProvider, settingsRepo, appPreferences, mediaType;
    public AuthState authManager, sessionManager, sessionStore;
    public SharedPreferences preferences, billingClient, premiumStatus;
    public DataManager downloadRepository;
    public ProductFetcher repository;

    public MediaItem2 media;
    /**
     * The observer registered in onCreate sets anime from animeItem on each detail emission.
     */
    public AnimeItem anime, animeItem;
    public String currentGenre;
    public StreamingSourceAdapter episodesAdapter;
    public CastListAdapter castAdapter, castListAdapter;
    public CommentAdapter adHelper, adapter, commentsAdapter;
    public Object referrer, source, bannerView;
    /** The locally stored watchlist animes (the cache the watchlist toggle removes from). */
    public z9.CacheStore favoritesAdapter;
    public final AdsController adsController = new AdsController();
    public RewardedAd rewardedAd;
    public MaxInterstitialAd maxInterstitialAd;
    public MaxNativeAdLoader maxNativeAdLoader, nativeAdLoader;
    public MaxAd nativeAd;
    /** The AdMob native ad of the details (loaded by app.observers.SwitchingObserver). */
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    public IntroductoryOverlay castIntroOverlay;
    public ApplicationInfo snifferInfo, rootInfo;
    /**
     * appVerified is set in onCreate, and episodesLoaded drives the visibility of the episodes
     * list in updateLayout.
     */
    public boolean appVerified, episodesLoaded, inFavorites, internalCast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are filled before restored fragments
        // or the lines below read them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // These aliases all refer to the same object. Assigning a new object to one of them later
        // does not change the others.
        config = configHolder = settingsProvider = settingsRepo = appPreferences = mediaType = settingsManager;
        authManager = sessionManager = sessionStore = authState;
        preferences = billingClient = premiumStatus = sharedPreferences;
        downloadRepository = dataManager;
        favoritesAdapter = dataManager.cacheStore;
        // appVerified is true only when the stored string differs from the default. A missing key
        // returns the default, which gives false.
        appVerified = !sharedPreferences.getString(PrefKeys.key(), PrefKeys.defaultValue()).equals(PrefKeys.defaultValue());
        binding = DataBindingUtil.setContentView(this, R.layout.anime_details);

        // Both view model fields hold the same instance, and its repository fields are then set by
        // hand to the injected repository.
        animeViewModel = viewModel = new ViewModelProvider(this, viewModelFactory).get(AnimeViewModel.class);
        animeViewModel.mediaRepository = animeViewModel.repository = animeViewModel.castRepository = mediaRepository;
        animeViewModel.profile = authState;
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        // Ads are preloaded only when this check on the preferences does not return 1. The
        // AppLovin interstitial is created only when its unit id is configured.
        if (androidx.appcompat.app.z_2.c(premiumStatus) != 1) {
            loadRewardedAd();
            if (settingsManager.getSettings().getApplovinInterstitialUnitId() != null) {
                maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), this);
                maxInterstitialAd.loadAd();
            }
        }

        media = getIntent().getParcelableExtra("movie");
        // Reloads and clears the spinner at once, without waiting for the request to finish.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadDetails();
            binding.swipeRefresh.setRefreshing(false);
        });
        // Both observers watch the same LiveData. The SwitchingObserver fills the screen, and the
        // lambda ignores the emitted value and copies the animeItem field.
        animeViewModel.animeDetail.observe(this, new app.observers.SwitchingObserver(this, 1));
        animeViewModel.animeDetail.observe(this, item -> anime = animeItem);
        loadDetails();
    }

    /** Loads the anime given by the app link or the "movie" extra. */
    public final void loadDetails() {
        Uri appLinkData = getIntent().getData();
        // An app link takes priority: its last path segment, for example "123" from a path ending
        // in /123, is the id. Without a link, the "movie" extra must be present.
        animeViewModel.loadDetails(appLinkData != null ? appLinkData.getLastPathSegment() : media.getId());
    }

    public final void refreshDetails() {
        loadDetails();
    }

    /** Shows the episodes once a season's list is attached. */
    public final void updateLayout() {
        binding.episodesList.setVisibility(episodesLoaded ? View.VISIBLE : View.GONE);
    }

    public final void onRatingSent() {
        Toast.makeText(this, R.string.rating_sent, Toast.LENGTH_SHORT).show();
    }

    /** Points the user at the cast button once a device is available. */
    public final void onCastAvailable() {
        Toast.makeText(this, R.string.introducing_cast, Toast.LENGTH_SHORT).show();
    }

    public final void loadRewardedAd() {
        // Returns early while an ad is already held, so the ad is not loaded twice. The field
        // stays null until the load callback sets it.
        if (rewardedAd != null) {
            return;
        }
        RewardedAd.load(this, settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoaderCallback(this));
    }

    public final void onRewardedAdCompleted(AnimeModel episode, MediaItem2 anime) {
        startPlayer(episode, anime);
    }

    public final void showAdmobRewardedAd(AnimeModel episode, MediaItem2 anime) {
        if (rewardedAd == null) {
            Toast.makeText(this, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
            return;
        }
        // A rewarded ad is shown only once, so the field is cleared and a fresh load starts right
        // away. The episode plays from the reward callback.
        rewardedAd.show(this, reward -> onRewardedAdCompleted(episode, anime));
        rewardedAd = null;
        loadRewardedAd();
    }

    /** Facebook has no rewarded unit here: the interstitial plays the episode once dismissed. */
    public final void showFacebookRewardedAd(AnimeModel episode, MediaItem2 anime) {
        // A new interstitial is built on each call and shown as soon as it loads. onError does
        // nothing, so a failed load never starts playback.
        InterstitialAd ad = new InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialUnitId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad a) {
            }

            @Override
            public void onInterstitialDismissed(Ad a) {
                onRewardedAdCompleted(episode, anime);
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
     * Plays the episode directly, with no ad gate.
     */
    public final void startPlayback(AnimeModel episode, MediaItem2 anime) {
        startPlayer(episode, anime);
    }

    /** Fetches the episode's streams; with several the user picks one, an embed opens the web player. */
    public final void startPlayer(AnimeModel episode, MediaItem2 anime) {
        // The request runs on the IO scheduler and its result is handled on the main thread. Both
        // an empty list and an error show the same toast.
        dataManager.repository.getEpisodeStreams(String.valueOf(episode.episodeId), settingsManager.getSettings().apiToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only the first episode of the response is read. Its video list decides
                    // between a toast, direct play, or a server chooser.
                    List<Episode2> videos = response.getEpisodes().get(0).getVideos();
                    if (videos == null || videos.isEmpty()) {
                        Toast.makeText(this, R.string.about_no_stream_download, Toast.LENGTH_SHORT).show();
                    } else if (videos.size() == 1) {
                        playVideo(videos.get(0), episode, response, anime);
                    } else {
                        // Each dialog item is a server name, and the index the user picks maps
                        // back to the video at that position.
                        CharSequence[] servers = new CharSequence[videos.size()];
                        for (int i = 0; i < videos.size(); i++) {
                            servers[i] = videos.get(i).getServer();
                        }
                        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                                .setTitle(getString(R.string.source_quality))
                                .setItems(servers, (dialog, which) -> playVideo(videos.get(which), episode, response, anime))
                                .show();
                    }
                }, error -> Toast.makeText(this, R.string.about_no_stream_download, Toast.LENGTH_SHORT).show());
    }

    private void playVideo(Episode2 video, AnimeModel episode, HomeResponse response, MediaItem2 anime) {
        // A video with embed equal to 1 is opened in the web player with its link. Any other value
        // goes to the built-in player.
        if (video.getEmbed() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", video.getLink()));
        } else {
            openStream(this, video.getLink(), episode, response, anime);
        }
    }

    public static void openPlayer(AnimeDetailsActivity activity, AnimeModel episode, HomeResponse response, MediaItem2 anime) {
        // Takes the link of the first video of the first episode.
        openStream(activity, episode, response, anime);
    }

    /** Plays the first server of the episode. */
    public static void openStream(AnimeDetailsActivity activity, AnimeModel episode, HomeResponse response, MediaItem2 anime) {
        openStream(activity, response.getEpisodes().get(0).getVideos().get(0).getLink(), episode, response, anime);
    }

    /** Starts the built-in player on the link of the episode: 0 the anime's id, 4 the episode's name, 6 the anime's name the history saves;
     * 11, 13, 14 and 16 the season id, number, place and premium flag the history saved (the up-next lookup and card). */
    public static void openStream(AnimeDetailsActivity activity, String url, AnimeModel episode, HomeResponse response, MediaItem2 anime) {
        Episode item = response.getEpisodes().get(0);
        Episode2 video = item.getVideos().get(0);
        // Picks the video whose link equals url, so a url matching the third server uses that
        // server's HLS, header, user agent and DRM values. A null or unmatched url keeps the first
        // video.
        for (Episode2 candidate : item.getVideos()) {
            if (url != null && url.equals(candidate.getLink())) {
                video = candidate;
                break;
            }
        }
        // A missing or non-numeric vote average falls back to 0.
        float rating = 0f;
        try {
            rating = Float.parseFloat(item.getVoteAverage());
        } catch (NumberFormatException | NullPointerException ignored) {
            // An episode without a score plays with 0.
        }
        PlaybackRequest request = PlaybackRequest.create(anime.getId(), null, video.getServer(), "anime", item.getName(),
                url, anime.getName(), null, item.getId(), episode.currentSeasonId,
                String.valueOf(item.getId()), episode.playerSource, item.getName(), episode.streamUrl, episode.episodeIndex,
                String.valueOf(item.getId()), episode.premium, video.getHls(), String.valueOf(episode.getStatus()),
                anime.getPosterPath(), 0, 0, null, anime.getName(), rating,
                video.getHeader(), video.getUserAgent(), video.getDrm());
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // The player reads the request from this key and the anime from "movie".
        intent.putExtra("easyplex_media_key", request);
        intent.putExtra("movie", anime);
        activity.startActivity(intent);
    }

    public static void startStream(AnimeDetailsActivity activity, String url, AnimeModel episode, HomeResponse response, MediaItem2 anime) {
        openStream(activity, url, episode, response, anime);
    }

    public static void playLink(AnimeDetailsActivity activity, String url, AnimeModel episode, HomeResponse response, MediaItem2 anime) {
        openStream(activity, url, episode, response, anime);
    }

    /** Hands the episode's link to the app's downloader. */
    public static void startDownload(AnimeDetailsActivity activity, String url, AnimeModel episode, HomeResponse response, MediaItem2 anime) {
        // Downloads use the first episode of the response together with the ad settings holder.
        ViewUtils.downloadEpisode(activity, url, response.getEpisodes().get(0), activity.settingsManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null snifferInfo closes every activity of the task after a toast. The root warning
        // does the same, but only when the root detection setting is 1.
        if (snifferInfo != null) {
            ViewUtils.showToast(getApplicationContext(), getString(R.string.sniffer_message));
            finishAffinity();
        }
        if (settingsManager.getSettings().getRootDetection() == 1 && rootInfo != null) {
            ViewUtils.showToast(getApplicationContext(), getString(R.string.root_warning));
            finishAffinity();
        }
    }

    /** Shows the loaded interstitial before an episode plays. */
    public final class AdsController {
        /**
         * Does nothing when no AppLovin interstitial was created in onCreate.
         */
        public void showAds() {
            if (maxInterstitialAd != null) {
                maxInterstitialAd.showAd();
            }
        }
    }

    /**
     * The screen as the episode and link callbacks hold it; each name is the one a callback uses
     * (the activity is also reachable as animeId and val$e).
     */
    public static class ActivityHolder {
        /**
         * All three names refer to the same activity.
         */
        public final AnimeDetailsActivity activity, animeId, val$e;

        public ActivityHolder(AnimeDetailsActivity activity) {
            this.activity = this.animeId = this.val$e = activity;
        }
    }

    /**
     * This class and the subclasses below add nothing beyond the constructor, so each behaves
     * exactly like ActivityHolder.
     */
    public static class AnimeVlcListener extends ActivityHolder {
        public AnimeVlcListener(AnimeDetailsActivity activity) {
            super(activity);
        }
    }

    public static class ClickContext extends AnimeVlcListener {
        public ClickContext(AnimeDetailsActivity activity) {
            super(activity);
        }
    }

    public static class EpisodeCallback extends ClickContext {
        public EpisodeCallback(AnimeDetailsActivity activity) {
            super(activity);
        }
    }

    public static class EpisodeLinksCallback extends EpisodeCallback {
        public EpisodeLinksCallback(AnimeDetailsActivity activity) {
            super(activity);
        }
    }

    public static class ServerDialogHandler extends EpisodeLinksCallback {
        public ServerDialogHandler(AnimeDetailsActivity activity) {
            super(activity);
        }
    }

    public static class StreamsCallback extends ServerDialogHandler {
        public StreamsCallback(AnimeDetailsActivity activity) {
            super(activity);
        }
    }
}
