/*
 * Shows a serie's details. On create it copies the injected objects into several alias fields,
 * starts the ad SDKs and ad loads, and loads the serie either by an app link path or by the id of
 * the parcelled movie. It then observes the view model's details data. Playback goes through
 * loadSourcesAndPlay, which fetches the episode's streams on an io scheduler and hands them to
 * PlaybackChoiceObserver; that observer ends in launchPlayer, launchPlayerWithLink or a Cast
 * popup. castSession is updated by CastSessionListener and read by the options menu and the
 * observer. onResume re-registers the Cast listeners and may close the app on the VPN, sniffer or
 * root checks.
 */
package com.telsavo.ui.seriedetails;

import app.ui.list.CastListAdapter;

import bindings.SerieDetailsBinding;

import callbacks.CastStateObserver;

import app.comments.CommentAdapter;

import app.episodes.AppodealInitObserver;
import app.episodes.DelayedUiTask;
import app.episodes.EpisodeAdapter;
import app.episodes.SilentVungleLoadCallback;

import media.AnimeModel;
import media.CastModel;
import media.MediaItem2;
import prefs.PrefKeys;

import app.listeners.DispatchingObserver;

import playback.PlaybackRequest;

import app.presenter.DataManager;
import app.presenter.ProductFetcher;

import app.model.HomeResponse;

import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;

import app.ads3.SpacingItemDecoration;
import app.ads3.ViewUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.z_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.android.AndroidInjection;
import repository.MediaRepository;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.cast.queue.ui.QueueListViewActivity;
import com.telsavo.ui.player.cast.settings.CastPreference;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class SerieDetailsActivity extends AppCompatActivity {
    /**
     * Index of the first episode and the first video, used throughout the player launch methods.
     */
    public static final int DEFAULT_INT = 0;

    public SerieDetailsBinding binding;
    public SerieDetailViewModel viewModel;
    /**
     * Both must be true before tryStartCastOverlay posts its task or onResume refreshes the
     * episode list; observeViewModel sets observing.
     */
    public boolean ready, observing;
    public RewardedAd rewardedAd;
    public MaxRewardedAd maxRewardedAd;
    public MaxInterstitialAd maxInterstitialAd;
    public boolean dialogShown = false;
    public boolean autoPlay = false;
    public EpisodeAdapter adapter;
    public CastListAdapter episodesLoader;
    public AuthState settingsHelper;
    /**
     * userKey is passed into every PlaybackRequest built by the launch methods.
     */
    public String pageLink, userKey;
    public MediaItem2 movie;
    public CastModel castModel;
    public CommentConfig deviceState;
    public ProductFetcher linkHelper;
    public DataManager apiProvider;
    public ViewModelProvider.Factory viewModelFactory;
    public AdConfigHolder remoteConfig;
    public SharedPreferences prefs;
    /**
     * Filled from PrefKeys in shareInjected. If the stored string still equals prefDefault, the
     * check in performCheck fails and setYearText closes the app.
     */
    public String prefKey, prefDefault;
    public CommentAdapter viewState;
    public LoginViewModel loginViewModel;
    /**
     * A non-null value makes onResume show a toast and close the app, whatever the settings say.
     */
    public ApplicationInfo snifferInfo;
    /**
     * Closes the app in onResume only when the root detection setting is 1.
     */
    public ApplicationInfo rootInfo;
    /**
     * Read only when the VPN check setting is 1, in onCreate and onResume.
     */
    public boolean vpnActive;
    public boolean flagChecked;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The Cast context gets the first chance at each key event, which lets it handle volume
        // keys. Unhandled keys fall through to the normal dispatch.
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event);
    }

    public CastContext castContext;
    public CastSession castSession;
    public MenuItem mediaRouteItem;
    public MenuItem showQueueItem;
    public IntroductoryOverlay castOverlay;

    public CastStateObserver castStateListener;
    /**
     * Created once with the activity, so the same instance is added in onResume and removed in
     * onPause.
     */
    public final SerieDetailsActivity.CastSessionListener castSessionListener = new SerieDetailsActivity.CastSessionListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields exist when later steps read
        // remoteConfig, prefs and deviceState.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        Intent appLinkIntent = getIntent();
        Uri appLinkData = appLinkIntent.getData();
        this.binding = (SerieDetailsBinding) DataBindingUtil.setContentView(this, R.layout.serie_details);
        // Must run before the ad setup, because it reads prefs and fills the alias fields and the
        // check result that later code uses.
        shareInjected();
        // The ad SDKs are set up only when z_2.c of deviceState does not return 1.
        if (z_2.c(deviceState) != 1) {
            Appnext.init(this);
            Appodeal.initialize(this, remoteConfig.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL | Appodeal.BANNER | Appodeal.REWARDED_VIDEO, new AppodealInitObserver());
            IronSource.init(this, remoteConfig.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
            // A null or empty unit id skips the AppLovin interstitial altogether.
            if (remoteConfig.getSettings().getApplovinInterstitialUnitId() != null && !remoteConfig.getSettings().getApplovinInterstitialUnitId().isEmpty()) {
                this.maxInterstitialAd = new MaxInterstitialAd(remoteConfig.getSettings().getApplovinInterstitialUnitId(), this);
                maxInterstitialAd.loadAd();
            }
            String applovin = remoteConfig.getSettings().getDefaultRewardedNetworkAds();
            // The rewarded network is picked by comparing the setting with the applovin string
            // resource. Any other value leaves maxRewardedAd null.
            if (getString(R.string.applovin).equals(applovin)) {
                this.maxRewardedAd = MaxRewardedAd.getInstance(remoteConfig.getSettings().getApplovinRewardUnitId(), this);
                maxRewardedAd.loadAd();
            }
            // The Vungle load is gated on the app id being set, but the load itself uses the
            // reward placement id.
            if (remoteConfig.getSettings().getVungleAppId() != null) {
                Vungle.loadAd(remoteConfig.getSettings().getVungleRewardPlacementId(), new SilentVungleLoadCallback());
            }
        }

        movie = getIntent().getParcelableExtra("movie");
        if (remoteConfig.getSettings().getVpnCheck() == 1) {
            if (vpnActive) {
                // The error button is clicked programmatically before the VPN toast is shown.
                binding.buttonError.performClick();
                ViewUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));

            }
        }
        this.castStateListener = new CastStateObserver(this, 13);
        this.castContext = CastContext.getSharedInstance(this);
        observing = false;
        // The progress bar stays visible and the content stays hidden while the details are
        // loading.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(SerieDetailViewModel.class);
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // All three alias names point at the same view model instance as viewModel.
        serieDetailViewModel = serieViewModel = commentsViewModel = viewModel;
        // The repository, profile and token are set before loadSerieDetails, which runs just
        // below.
        viewModel.repository = mediaRepository;
        viewModel.profile = settingsHelper;
        viewModel.tokenManager = deviceState;

        // An app link's last path segment is used in place of the movie id; a link ending in
        // /serie/42 loads "42". Without a link, the parcelled movie's id is used, and if that id
        // is null nothing is loaded.
        if (appLinkData != null) {
            String contentLink = appLinkData.getLastPathSegment();
            viewModel.loadSerieDetails(contentLink);
        } else if (movie.getId() != null) {
            viewModel.loadSerieDetails(movie.getId());
        }
        // Observation starts after the load request. LiveData still delivers the latest value to
        // the new observer.
        observeViewModel();

        binding.horizontalRecyclerView.setHasFixedSize(true);
        binding.horizontalRecyclerView.setNestedScrollingEnabled(false);
        binding.horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The spacing decoration is given 0 dp converted to pixels.
        binding.horizontalRecyclerView.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(this, 0)));


        ViewUtils.configureActivityWindow(this);

        new CastListAdapter(remoteConfig, this, autoPlay);

        // The download views are shown only when the enableDownload setting is exactly 1.
        if (remoteConfig.getSettings().getEnableDownload() !=1) {
            binding.downloadLayout.setVisibility(View.GONE);
            binding.downloadButton.setVisibility(View.GONE);
        }
        // These aliases are copied at the end because the ads are created above. Copied earlier,
        // they would stay null.
        appLovinAd = maxRewardedAd;
        adManager = maxInterstitialAd;

    }

    public final void observeViewModel() {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.serieDetailLiveData.observe(this, new DispatchingObserver(this, 9));
        observing = true;
        // Tries the overlay right away in case ready was already set.
        tryStartCastOverlay();
    }

    public final void tryStartCastOverlay() {
        if (observing && ready) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The delayed task runs 300 ms later on the main thread.
            handler.postDelayed(new DelayedUiTask(this, 1), 300);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu, menu);
        // CastButtonFactory wires the Cast button into this menu item. The item is also stored
        // under the alias mediaRouteMenuItem.
        mediaRouteItem = CastButtonFactory.setUpMediaRouteButton(this,
                menu, R.id.media_route_menu_item);
        mediaRouteMenuItem = mediaRouteItem;
        showQueueItem = menu.findItem(R.id.action_show_queue);
        showCastOverlay();
        return true;
    }

    public final void showCastOverlay() {
        // Removes any overlay shown earlier before scheduling a new one.
        if (castOverlay != null) {
            castOverlay.remove();
        }
        // Schedules the overlay task only while the Cast button is visible, 1000 ms later.
        if (mediaRouteItem != null && mediaRouteItem.isVisible()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                    new DelayedUiTask(this, 0), 1000);
        }
    }


    public final void loadRewardedAd() {
        // Skips loading while an ad is held. Because the failure callback sets the field back to
        // null, a failed load allows a new attempt on the next call.
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(this, remoteConfig.getSettings().getAdUnitIdRewarded(), adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {

                    rewardedAd = ad;

                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setYearText(String releaseDate) throws ParseException {
        // A null or blank date clears the year text instead of parsing.
        if (releaseDate != null && !releaseDate.trim().isEmpty()) {
            // For example, "2019-05-03" parses with the first pattern and is shown as "2019".
            SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            // Closes the app when the stored value is still the default one.
            if (prefs.getString(prefKey, prefDefault).equals(prefDefault)){
                finishAffinity();
            }
            // Text that does not start in yyyy-MM-dd form throws ParseException to the caller.
            Date date = apiFormat.parse(releaseDate);
            String year = yearFormat.format(date);
            binding.releaseYear.setText(year);
        } else {
            binding.releaseYear.setText("");
        }
    }

    @Override
    public final void onDestroy() {
        // Empties the banner container before the ad networks' banners are destroyed.
        binding.bannerContainer.removeAllViews();
        binding.bannerContainer.removeAllViewsInLayout();
        if (rewardedAd != null) {
            rewardedAd = null;
        }
        Appodeal.destroy(Appodeal.BANNER);
        Appodeal.destroy(Appodeal.INTERSTITIAL);
        Appodeal.destroy(Appodeal.REWARDED_VIDEO);
        com.bumptech.glide.Glide.get(this).clearMemory();
        // binding is cleared before super.onDestroy, so nothing may use it after this point.
        this.binding = null;
        super.onDestroy();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, CastPreference.class));
        } else if (item.getItemId() == R.id.action_show_queue) {
            startActivity(new Intent(this, QueueListViewActivity.class));
        }

        // Returns true for every item, including ones not matched above, so each selection counts
        // as handled.
        return true;
    }

    @Override
    public final void onPause() {
        // Removes the two Cast listeners that onResume adds, keeping the additions and removals
        // paired.
        castContext.removeCastStateListener(castStateListener);
        castContext.getSessionManager().removeSessionManagerListener(
                castSessionListener, CastSession.class);
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem queueItem = menu.findItem(R.id.action_show_queue);
        // The queue and Cast settings items show only while a session is connected.
        // invalidateOptionsMenu in CastSessionListener runs this again when that changes.
        queueItem.setVisible(castSession != null && castSession.isConnected());
        MenuItem settings = menu.findItem(R.id.action_settings);
        settings.setVisible(castSession != null && castSession.isConnected());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        ViewUtils.applyResumeSetting(remoteConfig.getSettings().getResumeSetting(), this);
        castContext.addCastStateListener(this.castStateListener);
        castContext.getSessionManager().addSessionManagerListener(
                castSessionListener, CastSession.class);
        // Fetches the current session only if the listener has not set one, for example when a
        // session began before this screen opened.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).getSessionManager()
                    .getCurrentCastSession();
        }
        if (showQueueItem != null) {
            showQueueItem.setVisible(
                    castSession != null && castSession.isConnected());
        }
        if (remoteConfig.getSettings().getVpnCheck() == 1) {
            if (vpnActive) {
                // The first VPN check shows the error state and a toast without closing the app.
                binding.buttonError.performClick();
                ViewUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));

            }
        }
        // A sniffer always closes the app after the toast, with no settings check.
        if (snifferInfo != null) {
            ViewUtils.showToast(getApplicationContext(), getString(R.string.sniffer_message));
            finishAffinity();
        }
        if (remoteConfig.getSettings().getRootDetection() == 1) {
            if (rootInfo != null) {
                ViewUtils.showToast(getApplicationContext(), getString(R.string.root_warning));
                finishAffinity();
            }
        }
        // The second VPN check closes the app; its toast is requested after finishAffinity.
        if (remoteConfig.getSettings().getVpnCheck() == 1) {
            if (vpnActive) {
                finishAffinity();
                ViewUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));
            }
        }

        if (observing && ready) {
            // Redraws the episode rows once details are being observed and ready is set.
            episodeAdapter.notifyDataSetChanged();
        }


        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            ViewUtils.hideSystemUi(this, 0, true);
        }
    }

    public final void loadSourcesAndPlay(AnimeModel watchMovie, MediaItem2 media) {
        // Sends the episode id as text together with the apiToken from the settings. The request
        // is subscribed on an io scheduler, and its result goes to a new PlaybackChoiceObserver
        // for this episode and serie.
        androidx.fragment.app.a_2.c(apiProvider.apiService.getEpisodeStreams(String.valueOf(watchMovie.episodeId), remoteConfig.getSettings().apiToken).subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                .subscribe(new PlaybackChoiceObserver(watchMovie, media, this));
    }

    public static void launchPlayer(SerieDetailsActivity activity, AnimeModel watchMovie, HomeResponse movieResponse, MediaItem2 movie) {

        // Float.parseFloat throws on a null or non-numeric vote average; "7.5" gives 7.5f.
        float tmdbParsedRating = Float.parseFloat(movieResponse.getEpisodes().get(DEFAULT_INT).getVoteAverage());
        String animekId = watchMovie.getSerieId();
        String epistleTitle = watchMovie.playerSource;
        Integer releaseTime = androidx.fragment.app.a_2.d(movieResponse.getEpisodes().get(DEFAULT_INT));
        String fileNama = movieResponse.getEpisodes().get(DEFAULT_INT).getName();
        String animeId = String.valueOf(movieResponse.getEpisodes().get(DEFAULT_INT).getId());
        String serieType = watchMovie.currentSeasonId;
        String serieName = watchMovie.streamUrl;
        String animeName = String.valueOf(movieResponse.getEpisodes().get(DEFAULT_INT).getId());
        String thumbNay = movieResponse.getEpisodes().get(DEFAULT_INT).getStillPath();
        // The server of the first video goes in the third PlaybackRequest slot, and its link goes
        // in the sixth.
        String linkUrl = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getServer();
        String playLink = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getLink();
        int playType = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getHls();
        int linkPlay = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getDrm();
        String film = movie.getTitle();
        String server = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getHeader();
        String downLink = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getUserAgent();

        int qualityId = watchMovie.episodeIndex;

        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);

        // The argument order must match PlaybackRequest.create exactly. Several slots take
        // strings, so a swap would still compile.
        PlaybackRequest playback = PlaybackRequest.create(movie.getId(), null,
                linkUrl,
                "1", movie.getName(),
                playLink,
                movie.getName(), null, releaseTime, serieType,
                animeName,
                epistleTitle,
                fileNama, serieName, qualityId,
                animeId,
                watchMovie.premium, playType, String.valueOf(watchMovie.getStatus()),
                movie.getPosterPath(),
                movieResponse.getEpisodes().get(DEFAULT_INT).getSeasonId(),
                movieResponse.getEpisodes().get(DEFAULT_INT).getTmdbId(),
                activity.userKey,
                film, tmdbParsedRating,
                server, downLink, linkPlay);
        // The player receives the request and the serie under these two fixed keys.
        intent.putExtra("easyplex_media_key", playback);
        intent.putExtra("movie", movie);
        activity.startActivity(intent);
    }

    /**
     * Builds the same request as launchPlayer, but plays the linkUrl it is given instead of the
     * first video's stored link.
     */
    public static void launchPlayerWithLink(SerieDetailsActivity activity, String linkUrl, AnimeModel watchMovie, HomeResponse movieResponse, MediaItem2 movie) {
        String animeId = watchMovie.getSerieId();
        String epistleTitle = watchMovie.playerSource;
        Integer releaseTime = androidx.fragment.app.a_2.d(movieResponse.getEpisodes().get(DEFAULT_INT));
        String fileNama = movieResponse.getEpisodes().get(DEFAULT_INT).getName();
        // Here the episode number, not the episode id, fills the two slots where launchPlayer puts
        // the id.
        String animeName = String.valueOf(movieResponse.getEpisodes().get(DEFAULT_INT).getEpisodeNumber());
        String serieType = watchMovie.currentSeasonId;
        String serieName = watchMovie.streamUrl;
        String epistleNumber = String.valueOf(movieResponse.getEpisodes().get(DEFAULT_INT).getEpisodeNumber());
        String linkUrl2 = movieResponse.getEpisodes().get(DEFAULT_INT).getStillPath();
        float tmdbParsedRating = Float.parseFloat(movieResponse.getEpisodes().get(DEFAULT_INT).getVoteAverage());
        String playLink = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getServer();
        int playType = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getHls();
        int linkPlay = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getDrm();
        String server = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getHeader();
        String downLink = movieResponse.getEpisodes().get(DEFAULT_INT).getVideos().get(DEFAULT_INT).getUserAgent();
        String film = movie.getTitle();
        int qualityId = watchMovie.episodeIndex;

        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);

        // The sixth slot takes the caller's resolved linkUrl. The third still takes the first
        // video's server.
        PlaybackRequest playback = PlaybackRequest.create(movie.getId(), null,
                playLink,
                "1", movie.getName(),
                linkUrl,
                movie.getName(), null, releaseTime, serieType,
                epistleNumber,
                epistleTitle,
                fileNama, serieName, qualityId,
                animeName,
                watchMovie.premium, playType, String.valueOf(watchMovie.getStatus()),
                movie.getPosterPath(),
                movieResponse.getEpisodes().get(DEFAULT_INT).getSeasonId(),
                movieResponse.getEpisodes().get(DEFAULT_INT).getTmdbId(),
                activity.userKey, film, tmdbParsedRating,
                server, downLink, linkPlay);
        intent.putExtra("easyplex_media_key", playback);
        intent.putExtra("movie", movie);
        activity.startActivity(intent);
    }


    /**
     * Keeps castSession in step with the Cast session manager and rebuilds the options menu when a
     * session starts, resumes or ends. The other events change nothing.
     */
    public final class CastSessionListener
            implements SessionManagerListener {

        @Override
        public void onSessionEnded(Session session, int error) {
            // The field is cleared only when the ended session is the one held, so the end of some
            // other session leaves it in place.
            if (session == castSession) {
                castSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumeFailed(@NotNull Session session, int i) {
        }

        @Override
        public void onSessionResuming(@NotNull Session session, @NotNull String s) {
        }

        @Override
        public void onSessionStartFailed(@NotNull Session session, int i) {
        }

        @Override
        public void onSessionStarting(Session session) {
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            // The cast is valid because the listener is registered for CastSession only.
            castSession = (CastSession) session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            castSession = (CastSession) session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionSuspended(@NotNull Session session, int i) {
        }

        @Override
        public void onSessionEnding(@NotNull Session session) {
        }
    }

    public static final int CLASS_INIT = 0;
    public static final int NO_FLAG = 0;
    public static final int REQUEST_ID = 0;
    public static final int initMarker = 0;

    // Filled by the injector.
    public Object adsEnabled, userSettings, isTvDevice, analytics;
    public AdConfigHolder adConfig, settings, sessionManager;
    public AuthState sessionStore;
    public DataManager dataManager;
    public SharedPreferences preferences;
    public CommentConfig commentConfig;
    public MediaRepository mediaRepository;
    public ProductFetcher productFetcher;
    // The names the screen's callbacks use for the same objects.
    public AdConfigHolder settingsManager, appConfig, userAgent;
    public AuthState authManager, userManager, userSession, session;
    public CommentConfig tokenManager, sessionProvider, statusManager;
    public MediaRepository reviewRepository;
    public DataManager repository;
    public SharedPreferences sharedPreferences, accessStatus, playerPreferences;
    public SerieDetailViewModel serieDetailViewModel, serieViewModel, commentsViewModel;
    public MaxRewardedAd appLovinAd;
    public MaxInterstitialAd adManager;

    public MediaItem2 serie;
    public CastModel selectedCast;
    public EpisodeAdapter episodeAdapter;
    public CastListAdapter castAdapter;
    public CommentAdapter commentAdapter, commentsAdapter;
    public androidx.recyclerview.widget.RecyclerView commentsList;
    public IntroductoryOverlay introductoryOverlay, castIntroOverlay;
    public MenuItem mediaRouteMenuItem;
    public String genre;
    public int premium;
    public boolean allowed, checkPassed, isFirst, isFavorite, internalCast, castOption;

    /** Gives the injected objects the names the screen's callbacks use, and reads the licence state. */
    public final void shareInjected() {
        // SerieDetailsMembersInjector fills remoteConfig, settingsHelper, deviceState, prefs and apiProvider.
        settingsManager = appConfig = userAgent = settings = adConfig = remoteConfig;
        // Keeps any injected sessionManager and falls back to remoteConfig only when it is null.
        if (sessionManager == null) {
            sessionManager = remoteConfig;
        }
        authManager = userManager = userSession = session = sessionStore = settingsHelper;
        tokenManager = sessionProvider = statusManager = commentConfig = deviceState;
        sharedPreferences = accessStatus = playerPreferences = preferences = prefs;
        repository = dataManager = apiProvider;
        linkHelper = productFetcher;
        reviewRepository = mediaRepository;
        // Both names share one new adapter instance.
        commentAdapter = commentsAdapter = new CommentAdapter();
        prefKey = PrefKeys.key();
        prefDefault = PrefKeys.defaultValue();
        // performCheck needs prefKey and prefDefault, so it must come after they are set.
        performCheck();
        // allowed is a one-time copy. A later change to the stored value needs another
        // performCheck call to be seen here.
        allowed = checkPassed;
        // castOption is false only when the cast source is exactly "IMDB". A null source makes it
        // true.
        castOption = !"IMDB".equals(remoteConfig.getSettings().getCastSource());
    }

    /** The purchase-code licence check: passed once the stored state differs from its default. */
    public final void performCheck() {
        checkPassed = !prefs.getString(prefKey, prefDefault).equals(prefDefault);
    }

    public final void onLoadDate(String firstAirDate) throws ParseException {
        // Has the same ParseException and app-closing behaviour as setYearText.
        setYearText(firstAirDate);
    }

    /** Plays the episode after the rewarded ad. */
    public final void onRewardedAdCompleted(AnimeModel episode, MediaItem2 media) {
        loadSourcesAndPlay(episode, media);
    }

    /**
     * Takes the same stream path as onRewardedAdCompleted, without any ad step.
     */
    public final void play(AnimeModel episode, MediaItem2 media) {
        loadSourcesAndPlay(episode, media);
    }

    /** Redraws the episode rows, whose download progress changed. */
    public final void refreshDownloadState() {
        // Guards the case where no episode adapter has been set.
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes everything straight to launchPlayerWithLink; playStream below does the same.
     */
    public static void startStream(SerieDetailsActivity activity, String linkUrl, AnimeModel watchMovie, HomeResponse movieResponse, MediaItem2 movie) {
        launchPlayerWithLink(activity, linkUrl, watchMovie, movieResponse, movie);
    }

    public static void playStream(SerieDetailsActivity activity, String linkUrl, AnimeModel watchMovie, HomeResponse movieResponse, MediaItem2 movie) {
        launchPlayerWithLink(activity, linkUrl, watchMovie, movieResponse, movie);
    }

    /**
     * One stream request (PlaybackChoiceObserver) as the link callbacks see it: the screen, the
     * history record of the episode and the serie. The names are those the callbacks use.
     */
    public abstract static class ActivityHolder {
        public final SerieDetailsActivity activity;
        public final AnimeModel cacheHelper;
        public final MediaItem2 callbackHandler;

        protected ActivityHolder(SerieDetailsActivity activity, AnimeModel cacheHelper, MediaItem2 callbackHandler) {
            this.activity = activity;
            this.cacheHelper = cacheHelper;
            this.callbackHandler = callbackHandler;
        }
    }

    /**
     * Each abstract level from here to StreamRequest only passes the three values up to
     * ActivityHolder and adds no state.
     */
    public abstract static class SerieVlcListener extends ActivityHolder {
        protected SerieVlcListener(SerieDetailsActivity activity, AnimeModel cacheHelper, MediaItem2 callbackHandler) {
            super(activity, cacheHelper, callbackHandler);
        }
    }

    public abstract static class LinksCallback extends SerieVlcListener {
        protected LinksCallback(SerieDetailsActivity activity, AnimeModel cacheHelper, MediaItem2 callbackHandler) {
            super(activity, cacheHelper, callbackHandler);
        }
    }

    public abstract static class ClickHandler extends LinksCallback {
        protected ClickHandler(SerieDetailsActivity activity, AnimeModel cacheHelper, MediaItem2 callbackHandler) {
            super(activity, cacheHelper, callbackHandler);
        }
    }

    /**
     * Subclasses must supply castStream, which is the only abstract member in the chain.
     */
    public abstract static class StreamRequest extends ClickHandler {
        protected StreamRequest(SerieDetailsActivity activity, AnimeModel cacheHelper, MediaItem2 callbackHandler) {
            super(activity, cacheHelper, callbackHandler);
        }

        /** Sends the link to the connected Cast device. */
        public abstract void castStream(HomeResponse response, String link);
    }
}
