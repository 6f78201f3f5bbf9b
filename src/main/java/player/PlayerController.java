/*
 * Keeps the player screen's state in data-binding observables and drives an ExoPlayer instance on
 * behalf of the hosting player activity. bind copies a playback request into the fields. ExoPlayer
 * callbacks and seek-bar touches feed position and state back in, and updateProgress turns them
 * into time labels, ad triggers and overlay, pause-lock and licence checks, reposting itself on
 * the main handler about once a second while playing. When playback ends, the ended-state handler
 * hides the overlays, initializes the configured ad SDK once, and loads a next episode or a
 * suggested movie according to the player source ("0", "1" or "anime"). Many methods cast host to
 * the player activity to reach its binding, view model and preferences, and once that host is
 * bound, streamInfo must already have been set by bind.
 */
package player;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.r1_2;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.home.MultiActionClickListener;

import contract.PlayerCallback;
import contract.PlayerHost;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.c6_2;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.views.EasyPlexPlayerView;
import com.telsavo.ui.viewmodels.PlayerViewModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;
import com.ironsource.mediationsdk.IronSource;

import app.ads.ClickDispatcher;

import app.listeners.DispatchingObserver;
import app.ui.listeners.LiveDataObserver2;

import app.player.callbacks.PlayerBinding;
import app.player.callbacks.CountdownObserver;
import app.player.callbacks.GenresObserver;
import app.player.callbacks.LaunchPlayerClickListener;
import app.player.callbacks.NextEpisodeSubscriber;
import app.player.callbacks.PlayerActionClickListener;
import app.player.callbacks.PlayerAnimeObserver;
import app.player.callbacks.PlayerClickListener;
import app.player.callbacks.PlayerControlClickListener;
import app.player.callbacks.PlayerLiveDataObserver;
import app.player.callbacks.PlayerMediaObserver;
import app.player.callbacks.PlayerNextEpisodeAltObserver;
import app.player.callbacks.PlayerNextEpisodeObserver;
import app.player.callbacks.PlayerObserver;
import app.player.callbacks.PlayerOptionClickListener;
import app.player.callbacks.PlayerResetClickListener;
import app.player.callbacks.PlayerSeriesObserver;
import app.player.callbacks.SrtSelectionCallback;
import app.player.callbacks.SubtitleSelectionCallback;

import app.ads3.ViewAnimationListener;
import app.ads3.ViewUtils;

import controls.PlayerToggleClickListener;

import tracks.SpeedController;
import speedcontrol.SpeedSelectionListener;
import speed.PlaybackSpeed;
import adcontrol.AdController;
import adflow.AdEvent;
import adstrategies.DisabledStrategy;
import adstrategies.NoAdStrategy;

import app.model.HomeResponse;
import series.Episode;
import ia.GenreResponse;
import media.MediaItem2;
import playback.PlaybackRequest;

import consumers.DataConsumer;
import consumers.ErrorConsumer;
import consumers.ResponseConsumer;
import consumers.ResultConsumer;
import consumers.ValueConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Layout bindings read the observable fields directly, so setting any of them updates the views
 * bound to it; the listener interfaces are how the player and the seek bar push changes in.
 */
public final class PlayerController extends Observable
        implements
        Player.Listener,
        PlayerCallback,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Flipped by toggleControls; hiding the controls also hides the unlock button, but showing
     * them leaves the unlock button as it was.
     */
    public final ObservableField<Boolean> controlsVisible =
            new ObservableField<>(false);

    public final ObservableField<Boolean> unlockButtonVisible =
            new ObservableField<>(false);

    private final ObservableField<Boolean> isControlsLocked =
            new ObservableField<>(false);

    /**
     * Copied from the request by bind and passed back unchanged as the last argument when
     * onPlayerError rebuilds the request.
     */
    public final ObservableInt retryCount =
            new ObservableInt();

    /**
     * bind fills this from the request's header slot, not from its url; onPlayerError hands it
     * back as the source URL.
     */
    public final ObservableField<String> sourceUrl =
            new ObservableField<>();

    public final ObservableField<String> userAgent =
            new ObservableField<>();

    /**
     * bind fills this from the request's level slot; getEpisodeIndex returns it, and
     * getEpisodeNumber returns it as text.
     */
    public final ObservableInt episodeIndex =
            new ObservableInt();

    /**
     * Written by onPlayerStateChanged, onPositionDiscontinuity and onTimelineChanged;
     * updateProgress reposts its tick only when this is neither idle nor ended.
     */
    public final ObservableInt playbackState =
            new ObservableInt(1); // Player.STATE_IDLE

    /**
     * Mirrors playWhenReady as set through setPlayWhenReady or reported by onPlayerStateChanged,
     * so it stays true while the player is buffering with play requested.
     */
    public final ObservableBoolean isPlaying =
            new ObservableBoolean(false);

    public final ObservableBoolean isBuffering =
            new ObservableBoolean(false);

    /**
     * Reads a string through the application context while the controller is being constructed, so
     * that static context must be set before any PlayerController is created; the same holds for
     * the three label fields below.
     */
    public final ObservableField<String> speedLabel =
            new ObservableField<>(
                    EasyPlexApp.context.getString(R.string.speed_normal)
            );

    public final ObservableBoolean hasError =
            new ObservableBoolean(false);

    /**
     * bind fills this from the request's rating slot; mediaRating and voteAverage refer to this
     * same object, so a write through any of the three names is seen through all of them.
     */
    public final ObservableFloat volumeLevel =
            new ObservableFloat(0f);

    public final ObservableField<String> title =
            new ObservableField<>("");

    public final ObservableField<String> quality =
            new ObservableField<>("");

    public final ObservableField<String> subtitleLanguage =
            new ObservableField<>("");

    public final ObservableField<String> mediaType =
            new ObservableField<>("");

    public final ObservableField<String> server =
            new ObservableField<>("");

    public final ObservableField<String> season =
            new ObservableField<>("");

    public final ObservableField<String> episodeName =
            new ObservableField<>("");

    public final ObservableField<String> streamId =
            new ObservableField<>("");

    /**
     * bind fills this from the request's episodeIndex slot, not from episodeIndex.
     */
    public final ObservableInt bufferCount =
            new ObservableInt();

    public final ObservableField<Uri> posterUri =
            new ObservableField<>();

    /**
     * Replaced through setSubtitlesLabel and read through getSubtitlesLabel.
     */
    public final ObservableField<String> subtitlesLabel =
            new ObservableField<>(
                    EasyPlexApp.context.getString(R.string.player_substitles)
            );

    public final ObservableField<String> addToListLabel =
            new ObservableField<>(
                    EasyPlexApp.context.getString(R.string.add_to_my_list_player)
            );

    public final ObservableField<String> selectSubsLabel =
            new ObservableField<>(
                    EasyPlexApp.context.getString(R.string.select_subs_player)
            );

    public final ObservableField<String> contentId =
            new ObservableField<>("");

    public final ObservableField<String> mediaId =
            new ObservableField<>("");

    public final ObservableField<String> embedUrl =
            new ObservableField<>("");

    public final ObservableField<String> episodeUrl =
            new ObservableField<>("");

    public final ObservableField<String> durationLabel =
            new ObservableField<>("");

    public final ObservableField<Boolean> isFullscreen =
            new ObservableField<>(false);

    private final ObservableField<Boolean> castButtonVisible =
            new ObservableField<>(true);

    public final ObservableField<String> subtitleUrl =
            new ObservableField<>("");

    public final ObservableField<String> titleText =
            new ObservableField<>();

    public final ObservableField<String> playerSource =
            new ObservableField<>("");

    public final ObservableField<Uri> castUri =
            new ObservableField<>();

    /**
     * durationMs, positionMs and bufferedMs are written only by updateProgress and only while no
     * seek-bar drag is in progress.
     */
    public final ObservableField<Long> durationMs =
            new ObservableField<>(0L);

    public final ObservableField<Long> positionMs =
            new ObservableField<>(0L);

    private final ObservableField<Long> unsafePositionMs =
            new ObservableField<>(0L);

    public final ObservableField<Long> bufferedMs =
            new ObservableField<>(0L);

    public final ObservableField<String> remainingTime =
            new ObservableField<>("");

    public final ObservableField<String> elapsedTime =
            new ObservableField<>("");

    public final ObservableField<Boolean> isSeekable =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isMuted =
            new ObservableField<>(false);

    public final ObservableField<String> videoUrl =
            new ObservableField<>("");

    public final ObservableField<Boolean> isLocked =
            new ObservableField<>(false);

    private final ObservableField<Boolean> isSettingsVisible =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isAdPlaying =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isNextEnabled =
            new ObservableField<>(false);

    private final ObservableField<Boolean> isVideoLong =
            new ObservableField<>(false);

    /**
     * Starts as "4:3", but bind overwrites it with the season id text; handleBackPress passes it
     * as the first argument of the episode subtitle lookup.
     */
    public final ObservableField<String> aspectRatioLabel =
            new ObservableField<>("4:3");

    public final ObservableField<String> subtitleLanguageCode =
            new ObservableField<>("");

    public final ObservableField<String> providerName =
            new ObservableField<>("");

    /**
     * bind fills this from the request's premium slot; getPremium and getMediaPremium return this
     * same value, and onPlayerError passes it back into the rebuilt request.
     */
    public final ObservableInt selectedSpeedIndex =
            new ObservableInt();

    public final ObservableField<Boolean> subtitlesVisible =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isAutoplayEnabled =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isFullscreenToggled =
            new ObservableField<>(false);

    public final ObservableField<String> nextEpisodeLabel =
            new ObservableField<>("");

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while it is set, updateProgress
     * leaves the position and time fields alone so the bound seek bar is not pulled back under the
     * user's finger.
     */
    public boolean seekingInProgress;

    public final ObservableInt skipCount =
            new ObservableInt(0);

    public final ObservableField<Boolean> isEnded =
            new ObservableField<>(false);

    private final ObservableField<Boolean> isResumed =
            new ObservableField<>(false);

    /**
     * updateProgress clears this once the position passes introEndSeconds, provided the content id
     * and player source are both non-empty; nothing in this class sets it back to true.
     */
    public final ObservableField<Boolean> isPauseLocked =
            new ObservableField<>(false);

    /** Whether the stored purchase code passed (updateProgress); not the ad flag that holds back saving progress. */
    public final ObservableField<Boolean> isLicensed = new ObservableField<>(false);
    public final ObservableField<Boolean> isAdShown =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isCastButtonVisible =
            new ObservableField<>(false);

    private final ObservableField<Boolean> isCasting =
            new ObservableField<>(false);

    public final ObservableField<String> upNextText =
            new ObservableField<>("");

    public final ObservableField<String> nextTitle =
            new ObservableField<>("");

    public final ObservableInt playCount =
            new ObservableInt();

    /**
     * Held in seconds; updateProgress multiplies by 1000 before comparing against the millisecond
     * position.
     */
    public final ObservableInt introEndSeconds =
            new ObservableInt(0);

    public final ObservableField<Boolean> isHidden =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isChromecast =
            new ObservableField<>(false);

    public final ObservableField<Boolean> isDownloading =
            new ObservableField<>(false);

    /**
     * Bound to the main looper, so the reposted progress tick and every field write it makes run
     * on the UI thread.
     */
    public final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    /**
     * The runnable updateProgress removes and then reposts with a 1000 ms delay, which keeps at
     * most one pending tick at a time.
     */
    public final r1_2 progressRunnable =
            new r1_2(this, 6);

    /**
     * Must be the player activity and also a PlayerBinding, because methods cast it to both types;
     * isBound on the PlayerBinding side decides whether the bound-host branches run.
     */
    public PlayerHost host;
    public SharedPreferences prefs;

    /**
     * Paths that read the player check for null and fall back to zero or do nothing.
     */
    public ExoPlayer exoPlayer;
    /**
     * Used without a null check by showUnlockButton and by updateProgress when no drag is in
     * progress, so it must be set before either runs; setSubtitlesVisible is the one method that
     * tolerates null.
     */
    public EasyPlexPlayerView playerView;
    /**
     * The request last passed to bind; seekBy, setPlayWhenReady, onStopTrackingTouch and
     * updateProgress throw AssertionError if the host is bound while this is still null.
     */
    public PlaybackRequest streamInfo;

    /**
     * Lower bound the ad scheduler's nextIndex must reach before a pre-roll time triggers an ad
     * call.
     */
    public static final int ZERO_INDEX = 0;

    /**
     * Width-to-height ratio written by onVideoSizeChanged; it is only stored here.
     */
    public float videoAspectRatio;

    /**
     * bind fills title from the series title when the request has one and from the title slot
     * otherwise, so for episodes this returns the series name; the next-episode lookups use it as
     * their key.
     */
    public String getTitle() {
        return title.get();
    }
    /**
     * Shows the navigation row, wires its two buttons and loads the current item's details into
     * the view model's mediaLiveData.
     */
    public final void setupNavigation() {
        EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) host;

        // The activity's views and listeners are set up before its binding's buttons get their
        // click listeners.
        playerActivity.initViews();
        playerActivity.bindListeners();

        playerActivity.binding.navigationButton.setOnClickListener(new PlayerOptionClickListener(playerActivity, 0));

        playerActivity.binding.navigationLayout.setVisibility(View.VISIBLE);

        playerActivity.binding.navigationActionButton.setOnClickListener(new PlayerActionClickListener(playerActivity, 1));

        // --- Determine source and fetch media ---
        String source = ((PlayerController) playerActivity.getCallback()).getPlayerSource();

        // Source "1" loads series details; every other source, including "anime" and empty, loads
        // movie details for the same content id.
        if (source.equals("1")) {
            PlayerViewModel viewModel = playerActivity.viewModel;
            String id = ((PlayerController) playerActivity.getCallback()).getContentId();
            // The request runs on the io scheduler and its consumer writes the result into
            // mediaLiveData; keeping the disposable in the view model's disposables ties the
            // subscription to the view model.
            io.reactivex.Observable task = androidx.fragment.app.a_2.c(viewModel.dataManager.getSeriesDetails(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
            MutableLiveData<MediaItem2> liveData = viewModel.mediaLiveData;
            DataConsumer consumer = new DataConsumer(liveData, 4);
            ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 0);
            io.reactivex.disposables.Disposable observer = task.subscribe(consumer, errorConsumer);
            viewModel.disposables.add(observer);

            // The observer is registered after the request starts; LiveData hands its latest value
            // to an observer once it becomes active, so a result that arrives before this line is
            // still delivered.
            playerActivity.viewModel.mediaLiveData.observe(playerActivity, new DispatchingObserver(playerActivity, 7));

        } else {
            PlayerViewModel viewModel = playerActivity.viewModel;
            String id = ((PlayerController) playerActivity.getCallback()).getContentId();
            // Same flow as the series branch but through the movie repository, with different
            // consumer and error-consumer variants.
            io.reactivex.Observable task = androidx.fragment.app.a_2.c(viewModel.movieRepository.getMovieDetails(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
            MutableLiveData<MediaItem2> liveData = viewModel.mediaLiveData;
            ValueConsumer consumer = new ValueConsumer(liveData, 4);
            ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 1);
            io.reactivex.disposables.Disposable observer = task.subscribe(consumer, errorConsumer);
            viewModel.disposables.add(observer);

            playerActivity.viewModel.mediaLiveData.observe(playerActivity, new LiveDataObserver2(playerActivity, 5));
        }
    }
    /**
     * Shows the genres row, wires its two buttons and loads the genre list into genresLiveData,
     * using the token from the stored preferences rather than from the app config.
     */
    public final void setupPlayerButtons() {
        EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) host;

        playerActivity.binding.genresLayout.setVisibility(View.VISIBLE);
        playerActivity.binding.genresButton.setOnClickListener(
                new MultiActionClickListener(playerActivity, 3)
        );

        playerActivity.binding.genresActionButton.setOnClickListener(
                new c6_2(playerActivity, 10)
        );

        PlayerViewModel viewModel = playerActivity.viewModel;
        String token = viewModel.dataManager.preferences.current().token;
        // Fetch on the io scheduler; the disposable joins the view model's disposables, and the
        // observer registered below receives the result through genresLiveData.
        io.reactivex.Observable task = androidx.fragment.app.a_2.c(viewModel.dataManager.repository.getGenres(token).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
        MutableLiveData<GenreResponse> liveData = viewModel.genresLiveData;
        ResponseConsumer consumer = new ResponseConsumer(liveData, 3);
        ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 0);
        io.reactivex.disposables.Disposable observer = task.subscribe(consumer, errorConsumer);
        viewModel.disposables.add(observer);
        playerActivity.viewModel.genresLiveData
                .observe(playerActivity, new PlayerLiveDataObserver(playerActivity, 0));
    }
    /**
     * Relative seek within the current media item, clamped at zero below and at the player's
     * duration above. Example: at position 5000 a call with -10000 gives -5000, which is raised to
     * 0; at 100000 with +30000 and a duration of 120000 the target is capped at 120000. With no
     * player nothing happens.
     */
    public final void seekBy(long milliseconds) {
        if (exoPlayer == null) return;

        long targetTime = exoPlayer.getCurrentPosition() + milliseconds;

        if (targetTime < 0) targetTime = 0;

        long maxDuration = exoPlayer.getDuration();

        targetTime = Math.min(targetTime, maxDuration);

        // Precondition: a bound host requires bind to have run first.
        if (host != null && ((PlayerBinding) host).isBound && streamInfo == null)
            throw new AssertionError();

        if (exoPlayer != null) {
            exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), targetTime);
        }
    }
    /**
     * Updates the isPlaying mirror together with the player, so when there is no player the
     * observable is left unchanged.
     */
    public final void setPlayWhenReady(boolean playWhenReady) {
        if (this.exoPlayer != null) {
            this.exoPlayer.setPlayWhenReady(playWhenReady);
            this.isPlaying.set(playWhenReady);
        }

        if (this.host != null && ((PlayerBinding) host).isBound) {
            ((EasyPlexMainPlayer) host).getClass();
            if (streamInfo == null) throw new AssertionError();
        }
    }
    /**
     * A plain toggle; the unlock button is hidden together with the controls so it never stays on
     * screen after they are dismissed.
     */
    public final void toggleControls() {
        if (controlsVisible.get()) {
            unlockButtonVisible.set(false);
            controlsVisible.set(false);
        } else {
            controlsVisible.set(true);
        }

    }
    /**
     * Requires playerView; the unlock button is looked up in its control view each time.
     */
    public final void showUnlockButton() {
        unlockButtonVisible.set(true);

        View unlockBtn = playerView.getControlView()
                .findViewById(R.id.unlock_btn_second);

        // Slide up from below while fading in
        unlockBtn.setVisibility(View.VISIBLE);
        // Starting fully transparent and one view height below its place, the button slides up and
        // fades in over 200 ms. A view not yet laid out reports a height of 0, in which case it
        // only fades.
        unlockBtn.setAlpha(0.0F);
        unlockBtn.setTranslationY(unlockBtn.getHeight());
        unlockBtn.animate().setDuration(200L).translationY(0.0F)
                .setListener(new ViewAnimationListener()).alpha(1.0F).start();
    }
    /**
     * Uses INVISIBLE rather than GONE, so the subtitle view keeps its layout space. Without a
     * playerView the method returns before updating subtitlesVisible as well.
     */
    public final void setSubtitlesVisible(boolean visible) {
        if (playerView == null) return;

        // SubtitleView is simply hidden/shown
        playerView.getSubtitleView().setVisibility(
                visible ? View.VISIBLE : View.INVISIBLE
        );

        if (host != null && ((PlayerBinding) host).isBound) {
            host.getClass();
        }

        // Update observable so UI binding updates automatically
        subtitlesVisible.set(visible);
    }
    /**
     * Stops updateProgress from overwriting the seek-bar-bound fields while the user drags.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seekingInProgress = true;
    }
    /**
     * Turns the seek bar's final progress into a position and seeks there only on release;
     * onProgressChanged does nothing. Example: duration 120000 ms, progress 250 of max 1000 gives
     * 120000 * 250 / 1000 = 30000 ms.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (exoPlayer != null) {
            long duration = exoPlayer.getDuration();

            // A duration below 1 covers both zero and the library's unset marker, which is
            // negative; either way the seek goes to position 0.
            if (duration < 1L) duration = C.TIME_UNSET;

            long newPosition = duration == C.TIME_UNSET
                    ? 0L
                    : (duration * seekBar.getProgress()) / seekBar.getMax();

            if (host != null && ((PlayerBinding) host).isBound) {
                if (exoPlayer != null) {
                    long oldPosition = exoPlayer.getCurrentPosition();
                }

                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host;

                if (streamInfo == null) throw new AssertionError();
            }

            if (exoPlayer != null) {
                exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), newPosition);
            }
        }

        // Cleared even when there is no player, so progress updates resume after any drag.
        seekingInProgress = false;
    }
    /**
     * Runs on each tick and after player events: it publishes position, duration and buffer times,
     * fires ads at scheduled times, releases the intro pause lock, fades the start overlay,
     * enforces the stored purchase code, and reposts itself while playback should continue.
     */
    public final void updateProgress() {
        // SAFE DEFAULTS
        long position;
        // Without a player, position, duration and buffered position are all 0, so the labels
        // below show zero times.
        if (exoPlayer == null) {
            position = 0;
        }
        else {
            position = exoPlayer.getCurrentPosition();
        }

        long duration;
        if (exoPlayer == null) {
            duration = 0;
        }
        else {
            duration = exoPlayer.getDuration();
        }
        long bufferedPosition;
        if (exoPlayer == null) {
            bufferedPosition = 0;
        }
        else {
            bufferedPosition = exoPlayer.getBufferedPosition();
        }

        // Skipped during a seek-bar drag so the bound views keep the position the user is
        // choosing.
        if (!seekingInProgress) {
            positionMs.set(position);
            durationMs.set(duration);
            bufferedMs.set(bufferedPosition);

            // Remaining time is duration minus position; for example 120000 - 45000 gives 75000
            // ms, and the same value feeds the up-next text below.
            String remaining = ViewUtils.formatTime(duration - position, true);
            remainingTime.set(remaining);

            // Reads the string through playerView's context, so playerView must be set whenever
            // this branch runs.
            String upNext = playerView.getContext().getString(R.string.up_next)
                    + ViewUtils.formatTime(duration - position, true);
            upNextText.set(upNext);

            String elapsed = ViewUtils.formatTime(position, false);
            elapsedTime.set(elapsed);
        }

        Objects.toString(positionMs.get());

        // Only proceed if host is available
        if (host != null && ((PlayerBinding) host).isBound) {
            // Everything below requires a bound host, and bind must have set streamInfo before it.
            EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) host;

            if (streamInfo == null) throw new AssertionError();

            AdController adController = playerActivity.adScheduler.adController;

            // Ad timing runs only when the controller's strategy is neither the no-ad nor the
            // disabled strategy.
            if (!(adController.strategy instanceof  NoAdStrategy)
                    && !(adController.strategy instanceof  DisabledStrategy)) {

                // Edge trigger: the pending flag makes each arrival at a pre-roll time fire once.
                // Example: with ticks at 29000, 30000 and 31000 where isAtTime matches only at
                // 30000, the 30000 tick calls the ad and clears the flag, and the 31000 tick sets
                // it again for the next match. If isAtTime matches on two ticks in a row, only the
                // first fires.
                if (playerActivity.adScheduler.isAtTime(playerActivity.adScheduler.preRollTimes, position)
                        && playerActivity.adScheduler.preRollPending) {
                    playerActivity.adScheduler.preRollPending = false;
                    int nextIndex = playerActivity.adScheduler.nextIndex;
                    if (nextIndex >= ZERO_INDEX) {
                        long adTime = playerActivity.adScheduler.midRollTimes[nextIndex];
                        adController.trigger(AdEvent.MAKE_AD_CALL);
                    }
                } else if (!playerActivity.adScheduler.isAtTime(playerActivity.adScheduler.preRollTimes, position)) {
                    playerActivity.adScheduler.preRollPending = true;
                }

                // Same once-per-arrival rule for mid-roll times, which show ads rather than make
                // the ad call.
                if (playerActivity.adScheduler.isAtTime(playerActivity.adScheduler.midRollTimes, position)
                        && playerActivity.adScheduler.midRollPending) {
                    playerActivity.adScheduler.midRollPending = false;
                    adController.trigger(AdEvent.SHOW_ADS);
                } else if (!playerActivity.adScheduler.isAtTime(playerActivity.adScheduler.midRollTimes, position)) {
                    playerActivity.adScheduler.midRollPending = true;
                }
            }

            PlayerController controller = (PlayerController) playerActivity.getCallback();
            // Example: with introEndSeconds 85 the lock is released once position exceeds 85000
            // ms, and only when both the content id and player source are non-empty.
            if (!controller.getContentId().isEmpty() && !controller.getPlayerSource().isEmpty() && controller.introEndSeconds.get() * 1000L < position) {
                controller.isPauseLocked.set(false);
            }
            // Past 6.5 seconds of playback the start overlay is faded out over 500 ms; this runs
            // on every tick after that point.
            if (6500L < position) {
                playerActivity.binding.startOverlay.animate().translationZ(playerActivity.binding.startOverlay.getHeight()).alpha(0.0F).setDuration(500L);
            }
            ((PlayerController) playerActivity.getCallback()).isLicensed.set(!playerActivity.prefs.getString(playerActivity.prefKey, playerActivity.prefDefault).equals(playerActivity.prefDefault));
            // When the stored value under the activity's key still equals its default, the task's
            // activities are finished; handleBackPress and playNextEpisode make the same check
            // before doing anything.
            if (playerActivity.prefs.getString(playerActivity.prefKey, playerActivity.prefDefault).equals(playerActivity.prefDefault)) {
                playerActivity.finishAffinity();
            }

            // Removing before posting keeps a single tick chain even when updateProgress is also
            // called from player callbacks between ticks.
            mainHandler.removeCallbacks(progressRunnable);
            // A repost needs a state other than idle or ended, a bound host and either no player
            // or playWhenReady set; when paused the method returns and the chain stops until a
            // later call restarts it.
            if (playbackState.get() != Player.STATE_IDLE && playbackState.get() != Player.STATE_ENDED
                    && ((PlayerBinding) host).isBound) {
                if (exoPlayer != null && !exoPlayer.getPlayWhenReady()) {
                    return;
                }
                // Reschedule updates
                mainHandler.postDelayed(progressRunnable, 1000);
            }
        }
    }
    /**
     * Despite its name, this loads subtitle choices or the episode list for the current item,
     * after the same purchase-code check updateProgress uses.
     */
    public final void handleBackPress() {
        EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) host;

        if (playerActivity.prefs.getString(playerActivity.prefKey, playerActivity.prefDefault)
                .equals(playerActivity.prefDefault)) {
            playerActivity.finishAffinity();
            return;
        }

        String subtitleProvider = playerActivity.appConfig.current().subtitleProvider();

        // With the named subtitle provider, source "0" fetches movie subtitles by stream id and
        // every other source fetches episode subtitles; the result is handled on the main thread
        // by the selection callback.
        if (subtitleProvider.equals("Opensubs")) {
            if (((PlayerController) playerActivity.getCallback()).getPlayerSource().equals("0")) {
                playerActivity.dataManager.itemApi.getMovieSubtitles(((PlayerController) playerActivity.getCallback()).getStreamId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SubtitleSelectionCallback(playerActivity));
            } else {
                // The arguments are aspectRatioLabel and episodeUrl, which bind fills with the
                // season id and season number, together with the stream id.
                playerActivity.dataManager.itemApi.getEpisodeSubtitles(
                                ((PlayerController) playerActivity.getCallback()).getAspectRatioLabel(),
                                ((PlayerController) playerActivity.getCallback()).getStreamId(),
                                ((PlayerController) playerActivity.getCallback()).getEpisodeUrl()
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SrtSelectionCallback(playerActivity));
            }
        } else {
            // Any other subtitle provider shows the episodes row instead and loads what it lists
            // according to the player source.
            playerActivity.binding.episodesLayout.setVisibility(View.VISIBLE);

            playerActivity.binding.episodesButton.setOnClickListener(
                    new ClickDispatcher(playerActivity, 5)
            );

            // --- Observe episode or media depending on source ---
            String source = ((PlayerController) playerActivity.getCallback()).getPlayerSource();
            // "0" loads media through the view model, "1" loads season episodes and "anime" loads
            // anime episodes, both keyed by the episode name; any other source shows the row
            // without loading anything.
            if ("0".equals(source)) {
                playerActivity.viewModel.loadMedia(((PlayerController) playerActivity.getCallback()).getContentId(), playerActivity.appConfig.current().token);
                playerActivity.viewModel.mediaLiveData.observe(playerActivity, new PlayerMediaObserver(playerActivity, 0));

            } else if ("1".equals(source)) {
                PlayerViewModel viewModel = playerActivity.viewModel;
                String name = ((PlayerController) playerActivity.getCallback()).getEpisodeName();
                String token = playerActivity.appConfig.current().token;
                // Same pattern as setupNavigation: fetch on the io scheduler, write into
                // episodeLiveData, track the disposable, then observe the LiveData.
                io.reactivex.Observable task = androidx.fragment.app.a_2.c(viewModel.dataManager.repository.getSeasonEpisodes(name, token).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                MutableLiveData<Episode> liveData = viewModel.episodeLiveData;
                ResultConsumer consumer = new ResultConsumer(liveData, 6);
                ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 0);
                io.reactivex.disposables.Disposable observer = task.subscribe(consumer, errorConsumer);
                viewModel.disposables.add(observer);
                playerActivity.viewModel.episodeLiveData.observe(playerActivity, new PlayerObserver(playerActivity, 0));

            } else if ("anime".equals(source)) {
                PlayerViewModel viewModel = playerActivity.viewModel;
                String name = ((PlayerController) playerActivity.getCallback()).getEpisodeName();
                String token = playerActivity.appConfig.current().token;
                io.reactivex.Observable task = androidx.fragment.app.a_2.c(viewModel.dataManager.repository.getAnimeEpisodes(name, token).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                MutableLiveData<Episode> liveData = viewModel.episodeLiveData;
                ValueConsumer consumer = new ValueConsumer(liveData, 3);
                ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 0);
                io.reactivex.disposables.Disposable observer = task.subscribe(consumer, errorConsumer);
                viewModel.disposables.add(observer);
                playerActivity.viewModel.episodeLiveData.observe(playerActivity, new PlayerLiveDataObserver(playerActivity, 1));
            }
        }
    }
    /**
     * Opens a single-choice dialog of playback speeds with the current speed selected; nothing
     * happens without a host.
     */
    public final void showPlaybackSpeedDialog() {
        if (host == null) return;

        EasyPlexMainPlayer playerActivity = (EasyPlexMainPlayer) host;
        SpeedController speedController = playerActivity.speedController;

        List<String> speedTexts = new ArrayList<>();
        List<Float> speedValues = new ArrayList<>();

        // Populate speed options
        for (PlaybackSpeed speed : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
            // speedTexts and speedValues are filled in the same order, so a list index picked in
            // the dialog maps to the same speed in both lists.
            speedTexts.add(speed.getText(speedController.activity));
            speedValues.add(speed.getSpeedValue());
        }

        String[] itemsArray = speedTexts.toArray(new String[0]);
        // The selected row is looked up from the player's current speed, so reopening the dialog
        // shows the speed last applied.
        int selectedIndex = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(
                speedController.player.getPlaybackParameters().speed
        );

        // Build dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(speedController.activity);
        builder.setSingleChoiceItems(
                itemsArray,
                selectedIndex,
                new SpeedSelectionListener(
                        0,
                        speedController,
                        speedValues,
                        speedTexts
                )
        );

        Dialog dialog = builder.create();
        // The title bar is removed before the dialog is shown; window features have to be
        // requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (params != null) {
            // Anchors the dialog at the bottom center of the screen.
            params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        }

        // The window is made non-focusable before show and the activity's system UI visibility is
        // copied onto it, so showing the dialog does not reset the activity's full-screen layout;
        // focus is restored afterwards so the list can still be used.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                speedController.activity.getWindow().getDecorView().getSystemUiVisibility()
        );
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    public String getEpisodeName() { return episodeName.get(); }
    public String getStreamId() { return streamId.get(); }
    public String getMediaId() { return mediaId.get(); }
    public String getProviderName() { return providerName.get();
    }
    public String getQuality() { return quality.get(); }
    public String getUserAgent() { return userAgent.get(); }
    public String getSourceUrl() { return sourceUrl.get(); }
    public String getAspectRatioLabel() { return aspectRatioLabel.get(); }
    public String getEmbedUrl() { return embedUrl.get(); }
    public String getNextTitle() { return nextTitle.get(); }
    public String getMediaType() { return mediaType.get(); }
    /**
     * Parses videoUrl on every call; onPlayerError turns the result back into text for the rebuilt
     * request.
     */
    public Uri getVideoUri() { return Uri.parse(videoUrl.get()); }
    public String getSubtitleUrl() { return subtitleUrl.get(); }
    /**
     * Marks the error on every failure; only error code 1002 also rebuilds the request.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);

        hasError.set(true);

        // For code 1002 a new request is built from the controller's current values and stored on
        // the activity, then the activity's applySubtitles is called with its current subtitle
        // switch.
        if (error.errorCode == 1002) {
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;

            String contentId = ((PlayerController) player.getCallback()).getContentId();
            String source = ((PlayerController) player.getCallback()).getPlayerSource();
            String subtitleLabel = ((PlayerController) player.getCallback()).getSelectSubsLabel();
            String videoUri = String.valueOf(((PlayerController) player.getCallback()).getVideoUri());

            // Only the content id, subtitle label, player source, quality, poster, video URI,
            // speed index, episode index, source URL, user agent and retry count are carried over;
            // every other slot gets null or zero.
            player.playbackRequest = PlaybackRequest.create(
                    contentId,
                    null,
                    subtitleLabel,
                    source,
                    ((PlayerController) player.getCallback()).getQuality(),
                    String.valueOf(((PlayerController) player.getCallback()).getPosterUri()),
                    videoUri,
                    null, null, null, null, null, null, null, null, null,
                    ((PlayerController) player.getCallback()).getSelectedSpeedIndex(),
                    ((PlayerController) player.getCallback()).episodeIndex.get(),
                    null, null, 0, 0, null, null, 0f,
                    ((PlayerController) player.getCallback()).getSourceUrl(),
                    ((PlayerController) player.getCallback()).getUserAgent(),
                    ((PlayerController) player.getCallback()).retryCount.get()
            );

            player.applySubtitles(player.subtitlesOn);
        }
    }
    /**
     * Updates state and the play mirror, refreshes progress (which also starts or stops the tick
     * chain), and handles the end of playback at most once.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerController self = this;

        // Update state fields
        self.playbackState.set(playbackState);
        self.isPlaying.set(playWhenReady);

        // Force progress update
        updateProgress();

        // Check ended state
        if (!Boolean.TRUE.equals(self.isEnded.get())) {

            // The ended path needs this controller's isEnded to be false, the state to be ended,
            // and the activity's own player state and callback controller not to be marked ended
            // already.
            if (playbackState == Player.STATE_ENDED) {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host;

                if (activity.playerState.state.get()
                        != Player.STATE_ENDED && !Boolean.TRUE.equals(((PlayerController) activity.getCallback()).isEnded.get())) {
                    // Autoplay is on unless the "autoplay_check" preference is false, and it also
                    // needs a content id and one of the sources "0", "1" or "anime". Example: a
                    // "streaming" source fails this test, so reaching the end closes the player
                    // through onBackPressed.
                    if(activity.prefs.getBoolean("autoplay_check", true)
                            && !((PlayerController) activity.getCallback()).getContentId().isEmpty()
                            && !((PlayerController) activity.getCallback()).getPlayerSource().isEmpty()

                            && (((PlayerController)activity.getCallback()).getPlayerSource().equals("0")

                            || ((PlayerController) activity.getCallback()).getPlayerSource().equals("1")
                            || ((PlayerController) activity.getCallback()).getPlayerSource().equals("anime"))) {


                        // Each overlay row that is visible is hidden so the next-item panel shown
                        // below is the only one on screen.
                        if (activity.binding.seriesLayout.getVisibility() == View.VISIBLE) {
                            activity.binding.seriesLayout.setVisibility(View.GONE);
                        }

                        if (activity.binding.navigationLayout.getVisibility() == View.VISIBLE) {
                            activity.binding.navigationLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding.moviesLayout.getVisibility() == View.VISIBLE) {
                            activity.binding.moviesLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding.navigationLayout.getVisibility() == View.VISIBLE) {
                            activity.binding.navigationLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding.genresLayout.getVisibility() == View.VISIBLE) {
                            activity.binding.genresLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding.overlayLayout.getVisibility() == View.VISIBLE) {
                            activity.binding.overlayLayout.setVisibility(View.GONE);
                        }
                        if (activity.binding.episodesLayout.getVisibility() == View.VISIBLE) {
                            activity.binding.episodesLayout.setVisibility(View.GONE);
                        }

                        // Initialize ads if needed
                        if (!activity.adInitialized) {
                            // The ad SDK named in the app config is initialized once per activity.
                            // IronSource and Appodeal also need their key to be non-null; with a
                            // missing key or an unknown provider nothing is initialized.
                            if("AppLovin".equals(activity.appConfig.current().adProvider())){
                                activity.maxInterstitialAd = new MaxInterstitialAd(activity.appConfig.current().adUnitId(), activity);
                                activity.maxInterstitialAd.loadAd();
                            } else if ("AppNext".equals(activity.appConfig.current().adProvider())) {
                                Appnext.init(activity);
                            } else if ("Ironsource".equals(activity.appConfig.current().adProvider())
                                    && activity.appConfig.current().ironSourceKey() != null) {
                                IronSource.init(activity, activity.appConfig.current().ironSourceKey(), IronSource.AD_UNIT.INTERSTITIAL);
                            } else if ("Appodeal".equals(activity.appConfig.current().adProvider())
                                    && activity.appConfig.current().appodealKey() != null) {
                                int AD_TYPES =
                                        Appodeal.INTERSTITIAL;
                                Appodeal.initialize(activity, activity.appConfig.current().appodealKey(), AD_TYPES);
                            }
                            // Set even when no provider matched, so a later end of playback does
                            // not try again.
                            activity.adInitialized = true;
                        }

                        // Next video logic
                        if (((PlayerController) activity.getCallback()).getPlayerSource().equals("1")) {
                            // Source "1": fade in the next-episode panel over 500 ms with its
                            // loading view showing, then fetch the next episode by series title;
                            // the subscriber fills in the panel.
                            activity.binding.nextEpisodeLayout.setVisibility(View.VISIBLE);
                            final AlphaAnimation fadeInAnim = new AlphaAnimation(0.0F, 1.0F);
                            fadeInAnim.setDuration(500);
                            activity.binding.nextEpisodeLayout.startAnimation(fadeInAnim);

                            activity.binding.nextEpisodeButton.setOnClickListener(
                                    new PlayerToggleClickListener(activity, 4)
                            );

                            activity.binding.nextEpisodeLoading.setVisibility(View.VISIBLE);
                            activity.binding.nextEpisodeContent.setVisibility(View.GONE);
                            activity.binding.nextEpisodeDetails.setVisibility(View.GONE);

                            // Fetch next episode
                            androidx.fragment.app.a_2.c(activity.dataManager.repository.getNextEpisode(
                                            ((PlayerController) activity.getCallback()).getTitle(),
                                            activity.appConfig.current().token
                                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                                    .subscribe(new NextEpisodeSubscriber(activity));

                        } else if (((PlayerController) activity.getCallback()).getPlayerSource().equals("anime")) {
                            // Source "anime": same panel, but the next anime episode goes through
                            // the view model into homeLiveData and is shown by the observer
                            // registered below.
                            activity.binding.nextEpisodeLayout.setVisibility(View.VISIBLE);
                            final AlphaAnimation fadeInAnim = new AlphaAnimation(0.0F, 1.0F);
                            fadeInAnim.setDuration(500);
                            activity.binding.nextEpisodeLayout.startAnimation(fadeInAnim);

                            activity.binding.nextEpisodeButton.setOnClickListener(
                                    new PlayerClickListener(activity, 2)
                            );

                            activity.binding.nextEpisodeLoading.setVisibility(View.VISIBLE);
                            activity.binding.nextEpisodeContent.setVisibility(View.GONE);
                            activity.binding.nextEpisodeDetails.setVisibility(View.GONE);

                            PlayerViewModel viewModel = activity.viewModel;
                            String currentTitle = ((PlayerController) activity.getCallback()).getTitle();
                            String token = activity.appConfig.current().token;
                            io.reactivex.Observable task = androidx.fragment.app.a_2.c(viewModel.dataManager.repository.getNextAnimeEpisode(currentTitle, token).subscribeOn(io.reactivex.schedulers.Schedulers.io()));
                            MutableLiveData<HomeResponse> liveData = viewModel.homeLiveData;
                            ResponseConsumer consumer = new ResponseConsumer(liveData, 4);
                            ErrorConsumer errorConsumer = new ErrorConsumer(viewModel, 1);
                            io.reactivex.disposables.Disposable observer = task.subscribe(consumer, errorConsumer);
                            viewModel.disposables.add(observer);
                            activity.viewModel.homeLiveData.observe(
                                    activity,
                                    new PlayerMediaObserver(activity, 2)
                            );

                        } else {
                            // The remaining source, "0", shows the same panel, fetches a suggested
                            // movie with the stored preferences' token and hands it to a countdown
                            // observer on the main thread.
                            activity.binding.nextEpisodeLayout.setVisibility(View.VISIBLE);
                            final AlphaAnimation fadeInAnim = new AlphaAnimation(0.0F, 1.0F);
                            fadeInAnim.setDuration(500);
                            activity.binding.nextEpisodeLayout.startAnimation(fadeInAnim);

                            activity.binding.nextEpisodeButton.setOnClickListener(
                                    new PlayerResetClickListener(activity, 2)
                            );

                            activity.binding.nextEpisodeLoading.setVisibility(View.VISIBLE);
                            activity.binding.nextEpisodeContent.setVisibility(View.GONE);
                            activity.binding.nextEpisodeDetails.setVisibility(View.GONE);

                            activity.dataManager.repository.getSuggestedMovie(activity.dataManager.preferences.current().token)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new CountdownObserver(activity));
                        }

                    } else {
                        // Default exit
                        ((EasyPlexMainPlayer) host).onBackPressed();
                    }
                }
            }
        }
    }

    /**
     * Seeks and other jumps refresh the state and time fields at once instead of waiting for the
     * next tick.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                                        Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);

        int state = this.exoPlayer == null
                ? Player.STATE_IDLE
                : exoPlayer.getPlaybackState();

        playbackState.set(state);
        updateProgress();
    }


    /**
     * A new or changed timeline can change the duration, so the fields are refreshed here as well.
     */
    @Override
    public void onTimelineChanged(@NotNull Timeline timeline, int reason) {
        int state = this.exoPlayer == null ? Player.STATE_IDLE : exoPlayer.getPlaybackState();
        playbackState.set(state);
        updateProgress();
    }



    /**
     * Stores the display aspect ratio, corrected for non-square pixels. Example: 1920 x 1080 with
     * a pixel ratio of 1.0 gives 1.777...; a height of 0 gives 1 instead of dividing by zero.
     */
    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);

        int width = videoSize.width;
        int height = videoSize.height;
        float aspectRatio = height == 0
                ? 1f
                : (width * videoSize.pixelWidthHeightRatio) / height;

        videoAspectRatio = aspectRatio;
    }

    public String getPlayerSource() { return playerSource.get(); }
    public String getEpisodeUrl() { return episodeUrl.get(); }
    public String getServer() { return server.get(); }
    public String getSelectSubsLabel() {return selectSubsLabel.get();}
    public String getContentId() {return contentId.get();}
    public Uri getPosterUri() {return posterUri.get();}
    /**
     * Unboxes isAdShown; it starts as false, so this returns false until something sets it.
     */
    public boolean getAdShown() {return isAdShown.get();}
    /**
     * Boxed because onPlayerError passes it straight into PlaybackRequest.create.
     */
    public Integer getSelectedSpeedIndex() {return selectedSpeedIndex.get();}

    /**
     * Shows and wires the movies row for source "0", or the series row for "1" and "anime", then
     * loads categories on the io scheduler and delivers them on the main thread; any other source
     * only sets up the activity's views.
     */
    public void setupEpisodeNavigation() {
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host;

        activity.initViews();

        activity.bindListeners();

        String playerSource = ((PlayerController)activity.getCallback()).getPlayerSource();
        // Movies use the movies row and a genres observer for the category list.
        if("0".equals(playerSource)){
            activity.binding.moviesButton.setOnClickListener(
                    new PlayerControlClickListener(activity, 2)
            );

            activity.binding.moviesLayout.setVisibility(View.VISIBLE);

            activity.binding.moviesActionButton.setOnClickListener(
                    new LaunchPlayerClickListener(activity, 1)
            );

            activity.dataManager.getCategories()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new GenresObserver(activity));


            // Returns so the series branches below do not also run for a movie.
            return;
        }
        // Series and anime share the series row and differ only in their click listeners and
        // category observer; both run the activity's view and listener setup again after the
        // shared setup at the top.
        if("1".equals(playerSource)){
            activity.initViews();
            activity.bindListeners();

            activity.binding.seriesButton.setOnClickListener(
                    new PlayerResetClickListener(activity, 1)
            );

            activity.binding.seriesLayout.setVisibility(View.VISIBLE);

            activity.binding.seriesActionButton.setOnClickListener(
                    new PlayerClickListener(activity, 1)
            );

            activity.dataManager.getCategories()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PlayerSeriesObserver(activity));
            return;
        }
        if("anime".equals(playerSource)){
            activity.initViews();
            activity.bindListeners();

            activity.binding.seriesButton.setOnClickListener(
                    new PlayerOptionClickListener(activity, 1)
            );

            activity.binding.seriesLayout.setVisibility(View.VISIBLE);

            activity.binding.seriesActionButton.setOnClickListener(
                    new PlayerActionClickListener(activity, 2)
            );

            activity.dataManager.getCategories()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PlayerAnimeObserver(activity));
        }
    }
    /**
     * Starts the next-episode lookup by series title for source "1" or "anime"; other sources do
     * nothing. The purchase-code check runs first and closes the task when it fails.
     */
    public void playNextEpisode() {
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host;

        String prefsValue = activity.prefs.getString(activity.prefKey, activity.prefDefault);
        if (prefsValue.equals(activity.prefDefault)) {
            activity.finishAffinity();
            return;
        }

        String playerSource = ((PlayerController) activity.getCallback()).getPlayerSource();

        // Both branches use the app config's token; the series and anime lookups have their own
        // observers.
        if (playerSource.equals("1")) {
            // Fetch next episode for TV
            androidx.fragment.app.a_2.c(activity.dataManager.repository.getNextEpisode(
                            ((PlayerController) activity.getCallback()).getTitle(),
                            activity.appConfig.current().token
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                    .subscribe(new PlayerNextEpisodeObserver(activity));

        } else if (((PlayerController) activity.getCallback()).getPlayerSource().equals("anime")) {
            // Fetch next episode for Anime
            androidx.fragment.app.a_2.c(activity.dataManager.repository.getNextAnimeEpisode(
                            ((PlayerController) activity.getCallback()).getTitle(),
                            activity.appConfig.current().token
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                    .subscribe(new PlayerNextEpisodeAltObserver(activity));

        }
    }
    /**
     * Delegates to the activity, which owns the unlock dialog.
     */
    public void onUnlockRequested() {
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) host;
        activity.showUnlockDialog();
    }
    public void setSubtitlesLabel(String label) { subtitlesLabel.set(label); }
    /**
     * From here on the listener callbacks only forward to the interface defaults or have empty
     * bodies; state changes reach this class through onPlayerStateChanged,
     * onPositionDiscontinuity, onTimelineChanged, onVideoSizeChanged and onPlayerError.
     */
    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }
    @Override
    public void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }
    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }
    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }
    @Override
    public void onCues(List list) {
        Player.Listener.super.onCues(list);
    }
    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }
    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }
    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }
    @Override
    public void onIsLoadingChanged(boolean z) {
        Player.Listener.super.onIsLoadingChanged(z);
    }
    @Override
    public void onIsPlayingChanged(boolean z) {
        Player.Listener.super.onIsPlayingChanged(z);
    }
    @Override
    public void onLoadingChanged(boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }
    @Override
    public void onMaxSeekToPreviousPositionChanged(long j) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
    }
    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }
    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }
    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }
    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }
    /**
     * Empty, so a speed change does not update speedLabel or selectedSpeedIndex here.
     */
    @Override
    public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackStateChanged(int i) {
        Player.Listener.super.onPlaybackStateChanged(i);
    }
    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }
    @Override
    public void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }
    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }
    @Override
    public void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }
    /**
     * Empty on purpose for the seek flow: the position is applied once in onStopTrackingTouch, and
     * the time labels stay put while dragging.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }
    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onSeekBackIncrementChanged(long j) {
        Player.Listener.super.onSeekBackIncrementChanged(j);
    }
    @Override
    public void onSeekForwardIncrementChanged(long j) {
        Player.Listener.super.onSeekForwardIncrementChanged(j);
    }
    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }
    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }
    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }
    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }
    @Override
    public void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }
    /**
     * Further request values filled by bind; backdropPath is never set by this class and keeps its
     * empty default.
     */
    public final ObservableField<String> seasonId = new ObservableField<>("");
    public final ObservableField<String> seasonNumber = new ObservableField<>("");
    public final ObservableField<String> episodeId = new ObservableField<>("");
    public final ObservableField<String> seriesName = new ObservableField<>("");
    public final ObservableField<String> overview = new ObservableField<>("");
    public final ObservableInt seasonIndex = new ObservableInt();
    public final ObservableField<Boolean> subtitlesEnabled = new ObservableField<>(false);
    /**
     * Defaults to true.
     */
    public final ObservableField<Boolean> nativePlayer = new ObservableField<>(true);
    public final ObservableField<Boolean> castEnabled = new ObservableField<>(false);
    public final ObservableField<String> backdropPath = new ObservableField<>("");
    /**
     * bind fills drm from the request's hls slot, the same value that sets hlsFlag.
     */
    public final ObservableInt drm = new ObservableInt();
    public final ObservableField<String> drmUuid = new ObservableField<>();
    public final ObservableField<String> drmLicenseUri = new ObservableField<>();
    /**
     * Plain ints and a flag that this class does not set; unlike the observables, changes to them
     * do not reach bound views.
     */
    public int seasonPosition;
    public int episodePosition;
    public int speedPosition;
    public boolean fromFile;

    public String getSeasonId() { return seasonId.get(); }
    public String getSeasonNumber() { return seasonNumber.get(); }
    public String getEpisodeId() { return episodeId.get(); }
    public String getSeriesName() { return seriesName.get(); }
    /**
     * Returns the same value as getSeriesName.
     */
    public String getSerieName() { return seriesName.get(); }
    public String getOverview() { return overview.get(); }
    public int getSeasonIndex() { return seasonIndex.get(); }
    public int getEpisodeIndex() { return episodeIndex.get(); }
    public String getSubtitlesLabel() { return subtitlesLabel.get(); }
    public int getDrm() { return drm.get(); }
    public String getDrmUuid() { return drmUuid.get(); }
    public String getDrmLicenseUri() { return drmLicenseUri.get(); }

    /**
     * Fills the fields from a player request, slot by slot as PlaybackRequest.create takes them.
     */
    public void bind(PlaybackRequest r) {
        // The title's name the history saves (getMediaId): a title's first request brings it in slot 6; the requests
        // the player makes for the title it plays (a subtitle, a server, another episode) keep it, whatever they carry.
        boolean sameTitle = !contentId.get().isEmpty() && contentId.get().equals(text(r.contentId));
        // streamInfo is set before any field, so once bind returns the bound-host checks elsewhere
        // see a request.
        streamInfo = r;
        // Null text slots become empty strings through text(), so string fields never hold null
        // after bind; drmUuid and drmLicenseUri are the exceptions and are stored as given.
        contentId.set(text(r.contentId));
        overview.set(text(r.overview));
        selectSubsLabel.set(text(r.subtitleLabel));
        playerSource.set(text(r.playerSource));
        // The title slot fills quality here, and below it also fills title when there is no series
        // title.
        quality.set(text(r.title));
        videoUrl.set(text(r.url));
        // The poster is parsed from the same url as the video; a null url gives a null poster,
        // which posterPath turns into null.
        posterUri.set(r.url == null ? null : Uri.parse(r.url));
        // Example: a first request with content id 42 stores its media id; a later request for 42
        // with another media id keeps the first, while a request for a different content id
        // replaces it.
        mediaId.set(sameTitle ? mediaId.get() : text(r.mediaId));
        subtitleUrl.set(text(r.subtitleUri));
        seasonId.set(r.seasonId == null ? "" : String.valueOf(r.seasonId));
        embedUrl.set(text(r.embedUrl));
        episodeId.set(text(r.episodeId));
        // Series title wins over the title slot, so title holds the series name for episodes and
        // the item title otherwise.
        title.set(text(r.seriesTitle != null ? r.seriesTitle : r.title));
        seriesName.set(text(r.seriesTitle));
        episodeName.set(text(r.episodeName));
        seasonNumber.set(text(r.seasonNumber));
        // Copies from the fields just set: aspectRatioLabel takes the season id text and
        // episodeUrl the season number.
        aspectRatioLabel.set(seasonId.get());
        episodeUrl.set(seasonNumber.get());
        // Missing boxed slots become 0 for the buffer count, speed index and episode index.
        bufferCount.set(r.episodeIndex == null ? 0 : r.episodeIndex);
        selectedSpeedIndex.set(r.premium == null ? 0 : r.premium);
        episodeIndex.set(r.level == null ? 0 : r.level);
        streamId.set(text(r.streamId));
        nextTitle.set(text(r.nextTitle));
        playCount.set(r.playCount);
        introEndSeconds.set(r.introEnd);
        mediaType.set(text(r.mediaType));
        server.set(text(r.server));
        volumeLevel.set(r.rating);
        sourceUrl.set(text(r.header));
        userAgent.set(text(r.userAgent));
        retryCount.set(r.retryCount);
        drm.set(r.hls);
        drmUuid.set(r.drmUuid);
        drmLicenseUri.set(r.drmLicenseUri);
        // Derived from the player source and hls slot in the same call, so these three flags
        // always match the request bound last.
        animeFlag.set("anime".equals(r.playerSource));
        liveFlag.set("streaming".equals(r.playerSource));
        hlsFlag.set(r.hls == 1);
    }

    /** What the current request plays: an anime, a live stream, an HLS stream; and whether an episode follows. */
    public final ObservableBoolean animeFlag = new ObservableBoolean();
    /**
     * Set only for the source "streaming".
     */
    public final ObservableBoolean liveFlag = new ObservableBoolean();
    public final ObservableBoolean hlsFlag = new ObservableBoolean();
    /**
     * Not set by bind.
     */
    public final ObservableBoolean hasNext = new ObservableBoolean();
    /** The current media's rating (the request's rating slot), size, vote average and 360-degree flag. */
    public final ObservableFloat mediaRating = volumeLevel;
    /**
     * The same object as volumeLevel and mediaRating, so all three report the request's rating
     * slot.
     */
    public final ObservableFloat voteAverage = volumeLevel;
    /**
     * Not set by bind; getFileSize returns whatever was put here.
     */
    public final ObservableField<String> mediaSize = new ObservableField<>();
    /**
     * Not set by bind.
     */
    public final ObservableInt video360 = new ObservableInt();

    /** The current media's values under the names the link, server and quality pickers read. */
    public String getMediaTitle() { return title.get(); }
    /**
     * getMediaTitle and getMediaName both return title, which follows the series-title-first rule
     * in bind.
     */
    public String getMediaName() { return title.get(); }
    public String getMediaSubtitle() { return selectSubsLabel.get(); }
    /**
     * Returns the subtitle URL, while getMediaSubtitle returns the subtitle label.
     */
    public String getSubtitle() { return subtitleUrl.get(); }
    public Integer getMediaPremium() { return selectedSpeedIndex.get(); }
    public Integer getPremium() { return selectedSpeedIndex.get(); }
    /**
     * All four poster getters return the poster URI as text, or null when bind had no url.
     */
    public String getMediaPoster() { return posterPath(); }
    public String getPoster() { return posterPath(); }
    public String getCoverPath() { return posterPath(); }
    public String getPosterPath() { return posterPath(); }
    public String getBackdrop() { return backdropPath.get(); }
    public String getBackdropPath() { return backdropPath.get(); }
    /**
     * The episode index as text; for example 3 becomes "3".
     */
    public String getEpisodeNumber() { return String.valueOf(episodeIndex.get()); }
    public String getCurrentQuality() { return quality.get(); }
    /**
     * Returns the content id for both movies and series.
     */
    public String getSerieId() { return contentId.get(); }
    public String getExternalId() { return streamId.get(); }
    public String getMediaGenre() { return mediaType.get(); }
    public String getGenre() { return mediaType.get(); }
    public String getType() { return mediaType.get(); }
    /**
     * Example: a request with hls 1 reports "hls"; any other hls value reports the media type
     * text.
     */
    public String getFormat() { return hlsFlag.get() ? "hls" : mediaType.get(); }
    public String getMediaServer() { return server.get(); }
    public String getServerName() { return server.get(); }
    public String getElapsedTime() { return elapsedTime.get(); }
    public String getFileSize() { return mediaSize.get(); }

    /**
     * Turns the stored poster URI back into text, keeping null as null.
     */
    private String posterPath() {
        return posterUri.get() == null ? null : posterUri.get().toString();
    }

    /**
     * Maps null to an empty string so the bound text views and the isEmpty checks elsewhere never
     * see null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Has no body; calling it changes nothing.
     */
    public final void initControls() {
    }
}
