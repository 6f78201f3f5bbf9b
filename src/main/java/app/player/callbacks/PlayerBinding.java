/*
 * Base activity of the player screen. In onCreate it points several settings names at one injected
 * holder and reads the playback request and the item from the intent. It then builds an ExoPlayer
 * and a PlayerController that listens to it, plus a PlayerLayout whose view shows the player. When
 * a request is present, buildMediaSource makes its source and the subclass's setupPlayer starts
 * playback. onStop calls the overridable save and release hooks, and onDestroy releases the
 * player.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import adcontrol.AdController;
import app.ads3.AppConstants;
import app.presenter.DataManager;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import configs.LoadControlConfig;
import configs.TrackSelectorConfig;
import contract.PlayerHost;
import dagger.android.AndroidInjection;
import factories.PlayerFactory;
import io.reactivex.subjects.PublishSubject;
import layouts.PlayerLayout;
import media.MediaItem2;
import playback.PlaybackRequest;
import player.PlayerController;
import playerapi.PlayerUiController;
import repository.MediaRepository;
import sourcefactories.AdsMediaSourceFactory;
import sourcefactories.DataSourceFactory;
import tracks.SpeedController;
import viewbinding.ActivityPlayerBinding;

/**
 * Base of the player screen. It reads the request ("easyplex_media_key") and the item ("movie")
 * from the intent, builds the ExoPlayer, the controller and the layout, then calls setupPlayer().
 */
public abstract class PlayerBinding extends AdsHost implements PlayerHost {

    public static int STATE;
    public static int initMarker;

    // Injected (app.di.PlayerMembersInjector).
    public ViewModelProvider.Factory viewModelFactory;
    public DataManager apiService;
    public boolean isTvDevice;
    public CommentConfig preferences;
    public Object commentConfig;
    public Object cacheStore;
    public AdConfigHolder sessionManager;
    public AdConfigHolder settings;
    public Object analytics;
    public Object movieRepository;
    public Object serieRepository;
    public Object episodeRepository;
    public Object genreRepository;
    public Object castRepository;
    public Object trailerRepository;
    public Object reviewRepository;
    public Object commentRepository;
    public Object downloadRepository;
    public Object streamRepository;
    public AuthState sessionStore;
    public Object loginViewModel;
    public Object itemRepository;

    /** The settings holder under the names the player code reads it by. */
    public AdConfigHolder appConfig;
    /**
     * Like the other settings names here, this is assigned in onCreate and stays null until then.
     */
    public AdConfigHolder appConfigs;
    public AdConfigHolder adConfigHolder;
    public AdConfigHolder adConfig;
    public AuthState session;
    public MediaRepository mediaRepository;

    public ExoPlayer player;
    public ActivityPlayerBinding binding;
    /**
     * After onCreate this is the same object as binding.
     */
    public ActivityPlayerBinding uiBinding;
    public PlayerLayout playerLayout;
    public PlayerController controller;
    public SharedPreferences sharedPrefs;
    /**
     * After onCreate this is the same default SharedPreferences as sharedPrefs.
     */
    public SharedPreferences prefs;
    /** Purchase-code licence gate: the screen closes while the stored code equals its default. */
    public String prefKey = AppConstants.PURCHASE_KEY;
    public String prefDefault = AppConstants.PURCHASE_DEFAULT;
    public String playerMode = "1";
    public boolean isCastEnabled;
    public boolean isBound;
    public boolean subtitlesOn;
    public boolean adInitialized;
    public com.telsavo.ui.viewmodels.PlayerViewModel viewModel;
    public ImaAdsLoader adsLoader;
    public PlaybackRequest playbackRequest;
    public MediaItem2 media;
    /**
     * Its player and owner are set in onCreate, once the player exists.
     */
    public SpeedController speedController = new SpeedController();
    public final AdScheduler adScheduler = new AdScheduler();
    public final PlayerState playerState = new PlayerState();
    public final PublishSubject<Long> progressSubject = PublishSubject.create();
    /** The playback position (ms) TaggedCallback kind 8 pushes to progressSubject. */
    public long progressUpdater;
    /**
     * Pages of 12 with placeholders: the first load asks for 12 rows, and the next page is fetched
     * when 12 rows remain.
     */
    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(true)
            .setPageSize(12).setPrefetchDistance(12).setInitialLoadSizeHint(12).build();
    /**
     * The same shape as pagedListConfig, with pages, prefetch and first load of 6.
     */
    public final PagedList.Config serverPagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(true)
            .setPageSize(6).setPrefetchDistance(6).setInitialLoadSizeHint(6).build();

    /**
     * Builds the HTTP upstream for each new source with that request's user agent and headers.
     */
    private final DataSourceFactory httpFactory = new DataSourceFactory();
    private final AdsMediaSourceFactory sourceFactory = new AdsMediaSourceFactory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before anything below, because the next lines
        // read settings and preferences.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The chained assignment points settingsManager, appConfig, appConfigs, adConfigHolder,
        // adConfig and adsManager at the injected settings. settings must be non-null here, since
        // the next lines call it.
        settingsManager = appConfig = appConfigs = adConfigHolder = adConfig = adsManager = settings;
        adType = preferences;
        // Ads are enabled only when the setting equals exactly 1; any other value turns them off.
        adsEnabled = settings.getSettings().getAdsEnabled() == 1;
        session = sessionStore;
        sharedPrefs = prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Either extra may be absent. A null request skips controller binding and source building
        // below.
        playbackRequest = getIntent().getParcelableExtra("easyplex_media_key");
        media = getIntent().getParcelableExtra("movie");
        binding = uiBinding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The controller gets its host, prefs and request before bind, so bind can use them.
        controller = new PlayerController();
        controller.host = this;
        controller.prefs = sharedPrefs;
        controller.streamInfo = playbackRequest;
        if (playbackRequest != null) {
            controller.bind(playbackRequest);
        }
        player = new PlayerFactory().create(this, new LoadControlConfig(), new TrackSelectorConfig());
        // The controller is added as a player listener, so it sees this player's state changes.
        player.addListener(controller);
        controller.exoPlayer = exoPlayer = player;
        speedController.player = player;
        speedController.owner = speedController.activity = this;
        playerLayout = createPlayerLayout();
        // If a subclass returns null, setup stops here: the player exists but has no view and no
        // source.
        if (playerLayout == null) {
            return;
        }
        binding.surfaceContainer.addView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        playerLayout.binding.playerView.setPlayer(player);
        // This fills AdsHost's binding with the layout's PlayerLayoutBinding, which is separate
        // from this class's ActivityPlayerBinding.
        super.binding = playerLayout.binding;
        controller.playerView = playerLayout.binding.playerView;
        if (playbackRequest != null) {
            // The source is built only after the layout is attached, because buildMediaSource
            // passes the layout's player view to the source factory; built earlier, it would get
            // null.
            playbackRequest.mediaSource = buildMediaSource(playbackRequest);
            // isBound is set before setupPlayer runs and cleared again in onDestroy.
            isBound = true;
            setupPlayer();
        }
    }

    /** The layout holding the player view; null closes the screen. */
    public PlayerLayout createPlayerLayout() {
        PlayerLayout layout = new PlayerLayout(this);
        layout.controller = controller;
        layout.binding.bind(controller);
        return layout;
    }

    /** Plays the request on the player built in onCreate. */
    public abstract void setupPlayer();

    /**
     * The media source of a request: its link as a MediaItem (a file, or HTTP with the request's
     * user agent and headers), HLS when flagged or when the link ends in .m3u8, DRM when a scheme is given.
     */
    public MediaSource buildMediaSource(PlaybackRequest request) {
        // With no request or no link there is no source, and null is returned.
        if (request == null || request.url == null) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        // A non-empty header value is sent as the Referer.
        if (request.header != null && !request.header.isEmpty()) {
            headers.put("Referer", request.header);
        }
        // The request's own user agent wins. If it is null or empty, the settings' agent is used,
        // or null when there is no settings holder.
        String agent = request.userAgent != null && !request.userAgent.isEmpty() ? request.userAgent
                : settingsManager != null ? settingsManager.getSettings().getUserAgent() : null;
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this, httpFactory.create(agent, headers));
        // HLS is used when the flag is 1 or the URL path ends in .m3u8. The check uses only the
        // path, so a link whose path is /a.m3u8 followed by a query string still counts as HLS.
        boolean hls = request.hls == 1 || Uri.parse(request.url).getPath() != null
                && Uri.parse(request.url).getPath().endsWith(".m3u8");
        MediaItem.Builder item = new MediaItem.Builder().setUri(request.url);
        if (hls) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        // Subtitles are attached only for absolute file paths, file: URIs or values starting with
        // http, which includes https; any other value is ignored.
        if (request.subtitleUri != null && (request.subtitleUri.startsWith("/") || request.subtitleUri.startsWith("file:")
                || request.subtitleUri.startsWith("http"))) {
            String path = request.subtitleUri;
            // A bare path becomes a file URI. A .vtt file gets the WebVTT type, anything else is
            // treated as SubRip, and the track is marked default.
            item.setSubtitleConfigurations(Collections.singletonList(new MediaItem.SubtitleConfiguration.Builder(
                    path.startsWith("/") ? Uri.fromFile(new java.io.File(path)) : Uri.parse(path)).setMimeType(path.endsWith(".vtt") ? MimeTypes.TEXT_VTT
                    : MimeTypes.APPLICATION_SUBRIP).setLabel(request.subtitleLabel).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build()));
        }
        if (request.drmUuid != null && !request.drmUuid.isEmpty()) {
            // widevine and clearkey, in any letter case, map to ExoPlayer's constants. Any other
            // value must parse as a UUID, or UUID.fromString throws IllegalArgumentException.
            UUID scheme = request.drmUuid.equalsIgnoreCase("widevine") ? C.WIDEVINE_UUID
                    : request.drmUuid.equalsIgnoreCase("clearkey") ? C.CLEARKEY_UUID : UUID.fromString(request.drmUuid);
            item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(scheme)
                    .setLicenseUri(request.drmLicenseUri).build());
        }
        // The settings' ad tag goes on the item; PlayerAdsLoaderProvider decides whether IMA serves it.
        String adTag = settingsManager != null ? settingsManager.getSettings().getAdTagUrl() : null;
        if (adTag != null && !adTag.isEmpty()) {
            item.setAdsConfiguration(new MediaItem.AdsConfiguration.Builder(Uri.parse(adTag)).build());
        }
        // The player view is passed as null when no layout exists yet.
        MediaSource source = sourceFactory.create(dataSourceFactory, item.build(), hls, new PlayerAdsLoaderProvider(this),
                playerLayout != null ? playerLayout.binding.playerView : null);
        // Copies AdsHost's imaAdsLoader into adsLoader after the source factory has run, so
        // adsLoader holds whatever loader is set at that point.
        adsLoader = imaAdsLoader;
        return source;
    }

    /** Called once a new source is in place. */
    public void onSourceReady() {
    }

    /** Drops what the web player shows. */
    public void releaseWebContent() {
    }

    /** Saves where playback stands; the player screen overrides it. */
    public void savePlaybackProgress() {
    }

    /**
     * Keeps the choice in subtitlesOn, then has the controller show or hide the subtitles.
     */
    public void applySubtitles(boolean on) {
        subtitlesOn = on;
        controller.setSubtitlesVisible(on);
    }

    /** Lays the panels' lists out vertically. */
    public void initViews() {
        // Only lists with no layout manager get a new horizontal LinearLayoutManager; a manager
        // set elsewhere is kept.
        for (RecyclerView list : new RecyclerView[]{binding.episodesRecyclerView, binding.serversRecyclerView,
                binding.itemsRecyclerView}) {
            if (list.getLayoutManager() == null) {
                list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            }
        }
    }

    /** A tap on the dimmed overlay closes the open panels (ActivityPlayerBinding binds it). */
    public void bindListeners() {
    }

    public void showUnlockDialog() {
        // Passes the request to the controller's unlock button.
        controller.showUnlockButton();
    }

    /**
     * This and the next three getters all return the same controller.
     */
    public PlayerUiController getPlayerController() {
        return controller;
    }

    public PlayerUiController getController() {
        return controller;
    }

    public PlayerUiController getCallback() {
        return controller;
    }

    public PlayerUiController getPlayerCallback() {
        return controller;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Progress is saved after super.onStop, then web content is dropped. Both are hooks for
        // subclasses to override.
        savePlaybackProgress();
        releaseWebContent();
    }

    @Override
    public void onDestroy() {
        // Clears isBound, then releases the player if one was built; a released player cannot be
        // used again.
        isBound = false;
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    /** Mid-roll ad times; the default strategy shows none. */
    public static final class AdScheduler {
        public final AdController adController = new AdController();
        /**
         * With the default empty arrays, isAtTime always returns false, so no mid-roll or pre-roll
         * time ever matches.
         */
        public long[] preRollTimes = new long[0];
        public long[] midRollTimes = new long[0];
        public boolean preRollPending = true;
        public boolean midRollPending = true;
        public int nextIndex = -1;

        /** True when position (ms) is within the second that starts at one of the times. */
        public boolean isAtTime(long[] times, long position) {
            for (long time : times) {
                // Each window is half-open. For example, with times {30000}, position 30500
                // returns true, but 31000 returns false.
                if (position >= time && position < time + 1000L) {
                    return true;
                }
            }
            return false;
        }
    }

    public static final class PlayerState {
        /**
         * An ObservableInt, so views bound to it are notified when the state value changes.
         */
        public final ObservableInt state = new ObservableInt();
    }
}
