/*
 * Drives the in-app video player. Movies, series episodes and anime episodes become
 * PlaybackRequest objects for startPlayback, which has PlaybackController prepare the player
 * through the PlayerHolder that setupPlayer wires in. startPlayback then restores the saved
 * position and looks up subtitles according to the controller's player source (0, 1 or anime).
 * Taps routed through onSeriesEpisodeClicked and onAnimeEpisodeClicked pass premium and watch-ad
 * checks first. Progress and history go to a local store or the remote API depending on the ads
 * mode setting, and those saves run on the io scheduler and are tracked in disposables.
 */
package com.telsavo.ui.player.activities;

import dialogs.DialogUtils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.z_2;
import io.reactivex.Completable;
import androidx.databinding.ObservableField;
import app.player.callbacks.StreamQualityClickListener;
import androidx.lifecycle.MutableLiveData;
import androidx.room.j0_2;
import androidx.room.q_2;

import com.applovin.exoplayer2.dispatch.i0_2;
import com.applovin.exoplayer2.dispatch.k0_2;
import com.applovin.exoplayer2.dispatch.l_2;
import com.applovin.exoplayer2.dispatch.p_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.telsavo.EasyPlexApp;
import com.telsavo.R;
import com.telsavo.ui.viewmodels.PlayerViewModel;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import app.functions.ActionCallback;
import app.ads2.AdListener2;
import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;
import app.ads2.EpisodeAdapter;
import app.ads2.EpisodeAdapter2;
import app.ads2.EpisodePlayerLoader;
import app.ads2.PlayerFragment;
import app.ads2.PlayerLinkAdapter;
import app.ads2.PlayerMoviesAdapter;
import app.ads2.ServerListAdapter;
import app.ads2.ServerListAdapter2;
import app.settings.AuthState;
import androidx.paging.PagedList;
import io.reactivex.disposables.Disposable;
import configs.LoadControlConfig;
import configs.TrackSelectorConfig;
import player.PlayerController;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import delayed.DelayedAction;
import series.Episode;
import events.PlaybackEvent;
import events.PlaybackSource;
import factories.PlayerFactory;
import genres.Genre;
import history.MediaCallback;
import app.player.PlaybackState;
import app.player.PlayerHolder;
import layouts.AnimationEndListener;
import layouts.PlayerLayout;
import resolver.LinkDialogBuilder;
import links.StreamLink;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.AdShowClickListener;
import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.ComponentHelper;
import media.DownloadState;
import playback.PlaybackRequest;
import media.AnimeModel;
import media.MediaItem2;
import playback.PlaybackController;
import playerapi.PlayerListener;
import playerapi.PlayerUiController;
import playerapi.PlayerViewHelper;
import playerui.AnimePositionObserver;
import app.player.callbacks.LanguageMatchPredicate;
import playerui.LinkResultCallback;
import app.player.callbacks.PlayerBinding;
import playerui.PlayerCountObserver;
import app.player.callbacks.PlayerObserver;
import app.player.callbacks.PlayerQualityCallback;
import app.player.callbacks.PlayerRunnable;
import app.player.callbacks.LaunchPlayerClickListener;
import app.player.callbacks.PlayerActionClickListener;
import app.player.callbacks.PlayerControlClickListener;
import app.player.callbacks.PlayerDismissListener;
import app.player.callbacks.PlayerResetClickListener;
import playerui.QualityClickListener;
import app.player.callbacks.SourceNameFilter;
import playerui.StreamSelectClickListener;
import playerui.SubtitleRunnable;
import app.player.callbacks.TrackNameFilter;
import app.model.HomeResponse;
import runnables.SubtitleApplyRunnable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import sourcefactories.AdsMediaSourceFactory;
import sourcefactories.DataSourceFactory;
import sources.NativePlaybackSource;
import sources.WebPlaybackSource;
import subtitles.EpisodeItem;
import app.subtitles.SubtitleFile;
import tasks.MovieHistoryTask;
import app.ads4.ThemeApplier;
import app.ads.StreamOptionClickListener;
import tracks.SpeedController;
import tracks.TrackSelectionManager;
import app.ads3.AppConstants;
import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import utils.ZipDownloadTask;
import app.callbacks.ZipResultCallback;
import viewbinding.ActivityPlayerBinding;
import viewbinding.PlayerLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import org.jetbrains.annotations.NotNull;

/**
 * An activity built on PlayerBinding, from which it takes player, binding, session,
 * settingsManager, sharedPrefs, the inherited playbackRequest and getPlayerController. It also
 * receives player, ad and dialog-dismiss callbacks. The ad callbacks near the end of the class are
 * empty. onDismiss serves as the dismiss listener that showTrackSelectionDialog gives its picker.
 */
public class EasyPlexMainPlayer extends PlayerBinding implements PlayerListener, AdListener2, DialogInterface.OnDismissListener {

    public static final int START_INDEX = 0;
    public String title;
    /**
     * onCreate creates it and starts it loading when the settings give a non-null, non-empty
     * interstitial id. Otherwise it stays null.
     */
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * onSeriesEpisodeClicked cancels and clears it after routing a tap, and onBackPressed does the
     * same. Nothing in this class starts it.
     */
    public CountDownTimer countDownTimer;
    /**
     * The last request a play path built or was handed. The play paths assign it as they call
     * startPlayback or reloadMedia. applySubtitle copies it when it is set and otherwise falls
     * back to the inherited playbackRequest.
     */
    public PlaybackRequest currentMedia;
    /**
     * Holds the name of the last genre in the media's genre list. The movie play paths overwrite
     * it before building a request and pass it to PlaybackRequest.create. An empty genre list
     * leaves the previous movie's value in place.
     */
    public String mediaGenre;
    /**
     * onBackPressed drops it. Nothing in this class assigns it.
     */
    public InterstitialAd interstitialAd;
    /**
     * The link resolver for the item being opened. A new one is built each time a supported-host
     * link or a direct-link episode source is opened, and onBackPressed sets it to null.
     */
    public LinkDialogBuilder qualitySelector;
    /**
     * Holds the current request, the active source and the holder. startPlayback, reloadMedia and
     * setupPlayer all drive the player through it.
     */
    public PlaybackController playbackController;
    /**
     * setupPlayer hands this holder to playbackController. startPlayback and onNewIntent reset its
     * durationMs to C.TIME_UNSET, and savePlaybackProgress writes the current position into that
     * same field.
     */
    public PlayerHolder playerConfig;
    /**
     * These factories and configs are created by the constructor and handed to playbackController
     * and its PlaybackState in setupPlayer.
     */
    public DataSourceFactory dataSourceFactory;
    public AdsMediaSourceFactory adsMediaSourceFactory;
    public LoadControlConfig loadControl;
    public TrackSelectorConfig trackSelector;
    public PlayerFactory playerFactory;
    /**
     * setupPlayer fills it with the data source factory, this activity as load and cache state,
     * the ads source factory and the view helper, then gives it to playbackController.
     * onBackPressed sets it to null.
     */
    public PlaybackState playerEventListener;
    public PlayerViewHelper playerViewHelper;
    public SpeedController playbackSpeedController;
    /**
     * checkAuth is called on it just before an episode plays through the first branch of the tap
     * handlers, the one taken when getSelectedSpeedIndex() and z_2.c(session) both equal 1.
     */
    public AuthState skipController;
    public SharedPreferences.Editor prefsEditor;
    public PlayerController playerPrefs;
    /**
     * Source of the position lookups, the subtitle lookups and the remote progress saves below.
     * Its api and subtitlesApi members carry the network calls.
     */
    public DataManager repository;
    public DataManager dataManager;
    /**
     * onBackPressed sets the fields from here through progressBinding to null. errorBinding, below
     * them, is left as it is.
     */
    public EpisodeAdapter interstitialLoader;
    public EpisodeAdapter2 viewBinding;
    public AppConfigsAlt playerBinding;
    public PlayerMoviesAdapter castBinding;
    public AppConfigs overlayBinding;
    public EpisodePlayerLoader controllerBinding;
    public ServerListAdapter webBinding;
    public ServerListAdapter2 adBinding;
    public PlayerLinkAdapter progressBinding;
    public PlayerFragment errorBinding;
    /**
     * onCreate takes the behaviour from binding.bottomSheet. If a dialog is present, onBackPressed
     * cancels it and then clears the field.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * The history record last built by saveMediaHistory, updatePlaybackMetadata or the direct path
     * of playSeriesEpisode. Each of them builds a fresh record before queuing its save.
     */
    public AnimeModel playbackMetadata;
    /**
     * The local progress record that savePlaybackProgress fills in ads mode 1 before queuing its
     * save. It is keyed by content id for movies and by episode id for series and anime.
     */
    public DownloadState playbackProgress;
    /**
     * Value of the from_download intent extra, read in onCreate. When it is non-null, non-empty
     * and not yes, savePlaybackProgress also calls updatePlaybackMetadata.
     */
    public String downloadSource;
    public boolean isUserOnline = false;
    /**
     * Tracks the background save tasks queued by the save methods and the subtitle lookups;
     * onBackPressed clears it. The remote position queries subscribe with plain observers and are
     * not added here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * createPlayerLayout sets it to true whenever playerMode is anything other than 1. onCreate
     * publishes its negation as the controller's nativePlayer flag.
     */
    public boolean isWebPlayer = false;
    public int pendingCount = 0;
    /**
     * A self-reference through which the subtitle callbacks call dismissLoadingDialog.
     * onBackPressed sets it to null.
     */
    public EasyPlexMainPlayer playerActivity = this;
    public final MutableLiveData<String> liveStatus = new MutableLiveData<>();
    /**
     * Two paging configs, both with placeholders enabled. This one uses 6 for page size, prefetch
     * distance and initial load hint; bufferConfigLow uses 4 for each.
     */
    public final PagedList.Config bufferConfigHigh;
    public final PagedList.Config bufferConfigLow;

    /**
     * Creates the holder, controller, factories, configs and state objects. setupPlayer later
     * links them together and to the player.
     */
    public EasyPlexMainPlayer() {
        new MutableLiveData<>();
        playerConfig = new PlayerHolder();
        playbackController = new PlaybackController();
        dataSourceFactory = new DataSourceFactory();
        adsMediaSourceFactory = new AdsMediaSourceFactory();
        loadControl = new LoadControlConfig();
        trackSelector = new TrackSelectorConfig();
        playerFactory = new PlayerFactory();
        playerEventListener = new PlaybackState();
        playerViewHelper = new PlayerViewHelper();
        // Copies the base class's speedController reference as it stands while this constructor
        // runs. setupPlayer later gives it the player and this activity as owner.
        playbackSpeedController = speedController;
        // The page size, prefetch distance and initial load size are kept equal in each config, so
        // every load, including the first, asks for one page.
        PagedList.Config.Builder highBuilder = new PagedList.Config.Builder();
        highBuilder.setEnablePlaceholders(true);
        highBuilder.setPageSize(6);
        highBuilder.setPrefetchDistance(6);
        highBuilder.setInitialLoadSizeHint(6);
        bufferConfigHigh = highBuilder.build();
        PagedList.Config.Builder lowBuilder = new PagedList.Config.Builder();
        lowBuilder.setEnablePlaceholders(true);
        lowBuilder.setPageSize(4);
        lowBuilder.setPrefetchDistance(4);
        lowBuilder.setInitialLoadSizeHint(4);
        bufferConfigLow = lowBuilder.build();
    }

    /**
     * Routes a tap on a series episode. The branches are tried in order. When
     * getSelectedSpeedIndex() and z_2.c(session) are both 1, it plays after checkAuth. With the
     * watch-ads setting at 1, an index other than 1 and z_2.c 0, it opens the unlock dialog. With
     * the setting at 0 and index 0, it plays. With z_2.c 1 and index 0, it plays. Anything else
     * shows the premium dialog unless the activity is finishing. Example: index 0, setting 1 and
     * z_2.c 0 reach the unlock dialog.
     */
    public static void onSeriesEpisodeClicked(EasyPlexMainPlayer player, HomeResponse response, int index) {
        // The episode at index must exist in response. A null source list and an empty one both
        // lead to the no-stream dialog.
        if (response.getEpisodes().get(index).getSources() != null && !response.getEpisodes().get(index).getSources().isEmpty()) {
            if (((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() == 1 && z_2.c(player.session) == 1) {
                player.skipController.checkAuth();
                player.playSeriesEpisode(response, index);
            } else if (player.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() != 1 && z_2.c(player.session) == 0) {
                player.showWatchToUnlockDialog(response, index);
            } else if (player.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() == 0) {
                player.playSeriesEpisode(response, index);
            } else if (z_2.c(player.session) == 1 && ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() == 0) {
                player.playSeriesEpisode(response, index);
            } else if (!player.isFinishing()) {
                DialogHelper.showPremiumRequired(player);
            }
        } else if (!player.isFinishing()) {
            DialogHelper.showNoStreamAvailable(player);
        }
        // This runs after whichever branch was taken, dialogs included, so a pending countdown
        // stops once a series episode has been tapped.
        CountDownTimer timer = player.countDownTimer;
        if (timer != null) {
            timer.cancel();
            player.countDownTimer = null;
        }
    }

    /**
     * Applies the same routing rules as onSeriesEpisodeClicked but ends in playAnimeEpisode. This
     * version leaves countDownTimer as it is.
     */
    public static void onAnimeEpisodeClicked(EasyPlexMainPlayer player, HomeResponse response, int index) {
        if (response.getEpisodes().get(index).getSources() != null && !response.getEpisodes().get(index).getSources().isEmpty()) {
            if (((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() == 1 && z_2.c(player.session) == 1) {
                player.skipController.checkAuth();
                player.playAnimeEpisode(response, index);
            } else if (player.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() != 1 && z_2.c(player.session) == 0) {
                player.showWatchToUnlockDialog(response, index);
            } else if (player.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() == 0) {
                player.playAnimeEpisode(response, index);
            } else if (z_2.c(player.session) == 1 && ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex().intValue() == 0) {
                player.playAnimeEpisode(response, index);
            } else if (!player.isFinishing()) {
                DialogHelper.showPremiumRequired(player);
            }
        } else if (!player.isFinishing()) {
            DialogHelper.showNoStreamAvailable(player);
        }
    }

    /**
     * Starts a movie once its details have arrived. The outgoing item's progress and history are
     * saved first. Then either a server list is offered or the first video is opened as an embed
     * page, as a link to resolve, or as a direct stream.
     */
    public static void onMediaLoaded(EasyPlexMainPlayer player, MediaItem2 media) {
        player.isUserOnline = false;
        // Both saves run before any new request is built, so they record whatever the controller
        // describes at that moment.
        player.savePlaybackProgress();
        player.saveMediaHistory();
        if (player.binding.adContainer.getVisibility() == View.VISIBLE) {
            player.binding.adContainer.setVisibility(View.GONE);
        }
        // With the server dialog setting at 1, each video is listed as its server, a dash and its
        // language; a video on server S1 in EN shows as S1 - EN. QualityClickListener receives the
        // chosen position together with the media.
        if (player.settingsManager.getSettings().getServerDialogEnabled() == 1) {
            String[] qualities = new String[media.getVideos().size()];
            for (int i = 0; i < media.getVideos().size(); i++) {
                qualities[i] = media.getVideos().get(i).getServer() + " - " + media.getVideos().get(i).getLanguage();
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
            builder.setTitle(player.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(qualities, new QualityClickListener(0, player, media));
            builder.show();
        } else {
            // Without the dialog, the first video decides everything, so getVideos() must hold at
            // least one entry.
            String link = media.getVideos().get(0).getLink();
            String server = media.getVideos().get(0).getServer();
            int type = media.getVideos().get(0).getType();
            // The loop keeps overwriting mediaGenre, which ends up holding the last genre's name.
            // With no genres it keeps its earlier value.
            Iterator<Genre> iterator = media.getGenres().iterator();
            while (iterator.hasNext()) {
                player.mediaGenre = iterator.next().getName();
            }
            // Embed videos open EmbedActivity with the link under the link extra. This screen
            // starts no playback for them.
            if (media.getVideos().get(0).getEmbed() == 1) {
                Intent intent = new Intent(player, EmbedActivity.class);
                intent.putExtra("link", link);
                player.startActivity(intent);
            } else if (media.getVideos().get(0).getSupportedHosts() == 1) {
                player.qualitySelector = new LinkDialogBuilder(player);
                // requestListener is replaced only when a subtitle language is configured and
                // ComponentHelper.hasNoItems returns false for the settings.
                if (player.settingsManager.getSettings().getSubtitleLanguage() != null && !ComponentHelper.hasNoItems(player.settingsManager)) {
                    LinkDialogBuilder.requestListener = DialogUtils.createListener(player.settingsManager, player.qualitySelector);
                }
                LinkDialogBuilder.userAgent = AppConstants.USER_AGENT;
                LinkDialogBuilder linkBuilder = player.qualitySelector;
                // LinkResultCallback receives the outcome of resolving the link, along with the
                // media and the first video's server and type.
                linkBuilder.clickHandler = new LinkResultCallback(player, media, server, type);
                linkBuilder.showLink(link);
            } else {
                // Direct links play at once. The movie id fills the first two slots. playCount and
                // introEndSeconds are read from the controller, whereas playMovie takes them from
                // the media.
                player.startPlayback(player.currentMedia = PlaybackRequest.create(String.valueOf(media.getId()), String.valueOf(media.getId()), server, "0", media.getTitle(), link,
                        media.getPosterPath(), null, null, null, null, null, null, null, null, null, null, type, media.getImdbId(), media.getTmdbId(),
                        ((PlayerController) player.getPlayerController()).playCount.get(), ((PlayerController) player.getPlayerController()).introEndSeconds.get(), player.mediaGenre, null, media.getVoteAverage(),
                        media.getVideos().get(0).getHeader(), media.getVideos().get(0).getUserAgent(), media.getVideos().get(0).getRetryCount()));
            }
        }
    }

    /**
     * Seeks the new movie to its saved position. In ads mode 1 the record comes from a local live
     * record keyed by the content id parsed as an int, so the content id must be numeric. In any
     * other mode the remote lookup below is used with the api key.
     */
    public final void restoreMoviePosition() {
        if (settingsManager.getSettings().getAdsMode() == 1) {
            repository.getLiveRecord(Integer.parseInt(((PlayerController) getPlayerController()).getContentId())).observe(this, new PlayerObserver(this, 1));
        } else {
            repository.queryItems(((PlayerController) getPlayerController()).getContentId(), settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public final void onNext(@NotNull Object o1) {
                            // The record is applied only when it names this content. Every other
                            // case, and any lookup error, seeks to 0.
                            DownloadState historyModel = (DownloadState) o1;
                            String contentId = historyModel.getContentId();
                            PlayerBinding activity = EasyPlexMainPlayer.this;
                            if (contentId != null) {
                                // For a guest, meaning user id 0, the record's user agent must
                                // also equal this device's. A saved position equal to the duration
                                // restarts at 0, so 5400000 of 5400000 seeks to 0, while 1200000
                                // of 5400000 seeks to 1200000.
                                if (activity.session.getCurrentUser().getId().intValue() == 0) {
                                    if (historyModel.getContentId().equals(((PlayerController) activity.getPlayerController()).getContentId()) && ViewUtils.getUserAgent(activity).equals(historyModel.getUserAgent())) {
                                        if (historyModel.getPosition().intValue() == activity.player.getDuration()) {
                                            activity.player.seekTo(0L);
                                        } else {
                                            activity.player.seekTo(historyModel.getPosition().intValue());
                                        }
                                    } else {
                                        activity.player.seekTo(0L);
                                    }
                                } else if (activity.session.getCurrentUser().getId().intValue() == historyModel.getUserId() && historyModel.getContentId().equals(((PlayerController) activity.getPlayerController()).getContentId())) {
                                    if (historyModel.getPosition().intValue() == activity.player.getCurrentPosition()) {
                                        activity.player.seekTo(0L);
                                    } else {
                                        activity.player.seekTo(historyModel.getPosition().intValue());
                                    }
                                } else {
                                    activity.player.seekTo(0L);
                                }
                            } else {
                                activity.player.seekTo(0L);
                            }
                        }

                        @Override
                        public final void onSubscribe(@NotNull Disposable d) {
                        }

                        @Override
                        public final void onComplete() {
                        }

                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public final void onError(@NotNull Throwable e) {
                            EasyPlexMainPlayer.this.player.seekTo(0L);
                        }
                    });
        }
    }

    /**
     * Plays the first video of media straight away. There is no server dialog, no embed or host
     * check and no progress save. Unlike onMediaLoaded, it passes the raw id, null for the second
     * slot and null for tmdbId, and it takes play count and intro end from the media.
     */
    public final void playMovie(MediaItem2 media) {
        if (binding.adContainer.getVisibility() == View.VISIBLE) {
            binding.adContainer.setVisibility(View.GONE);
        }
        Iterator<Genre> iterator = media.getGenres().iterator();
        while (iterator.hasNext()) {
            mediaGenre = iterator.next().getName();
        }
        String posterPath = media.getPosterPath();
        startPlayback(currentMedia = PlaybackRequest.create(media.getId(), null, media.getVideos().get(0).getServer(), "0", media.getTitle(), media.getVideos().get(0).getLink(), posterPath,
                null, null, null, null, null, null, null, null, null, null, media.getVideos().get(0).getType(), media.getImdbId(), null,
                media.getPlayCount(), media.getIntroEnd(), mediaGenre, null, media.getVoteAverage(), media.getVideos().get(0).getHeader(), media.getVideos().get(0).getUserAgent(),
                media.getVideos().get(0).getRetryCount()));
    }

    /**
     * The series counterpart of restoreMoviePosition, keyed by the episode id. The local record is
     * observed with PlayerCountObserver.
     */
    public final void restoreSeriesPosition() {
        if (settingsManager.getSettings().getAdsMode() == 1) {
            repository.getLiveRecord(Integer.parseInt(((PlayerController) getPlayerController()).getEpisodeId())).observe(this, new PlayerCountObserver(this, 1));
        } else {
            repository.queryItems(((PlayerController) getPlayerController()).getEpisodeId(), settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public final void onNext(@NotNull Object o1) {
                            DownloadState historyModel = (DownloadState) o1;
                            String contentId = historyModel.getContentId();
                            PlayerBinding activity = EasyPlexMainPlayer.this;
                            // The remote record must carry the episode id and this device's user
                            // agent. There is no user id check here, unlike the signed-in movie
                            // case.
                            if (contentId != null && historyModel.getContentId().equals(((PlayerController) activity.getPlayerController()).getEpisodeId()) && ViewUtils.getUserAgent(activity).equals(historyModel.getUserAgent())) {
                                // A saved position equal to the duration restarts at 0. Any other
                                // matching position is sought to directly.
                                if (historyModel.getPosition().intValue() == activity.player.getDuration()) {
                                    activity.player.seekTo(0L);
                                } else {
                                    activity.player.seekTo(historyModel.getPosition().intValue());
                                }
                            } else {
                                activity.player.seekTo(0L);
                            }
                        }

                        @Override
                        public final void onSubscribe(@NotNull Disposable d) {
                        }

                        @Override
                        public final void onComplete() {
                        }

                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public final void onError(@NotNull Throwable e) {
                            EasyPlexMainPlayer.this.player.seekTo(0L);
                        }
                    });
        }
    }

    /**
     * Offers the watch-ad unlock for a locked episode. Appodeal interstitials are initialised with
     * the configured key on every call, even when the activity is finishing. The watch button gets
     * an AdShowClickListener carrying response and index, and the go-pro text gets an
     * ActionClickListener.
     */
    public final void showWatchToUnlockDialog(HomeResponse response, int index) {
        Appodeal.initialize(this, settingsManager.getSettings().getAppodealKey(), Appodeal.INTERSTITIAL);
        if (!isFinishing()) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // A non-cancelable dialog is not dismissed by back presses or outside taps; its own
            // views are what close it.
            dialog.setCancelable(false);
            // The window params are copied from the dialog, moved to the bottom and sized to wrap
            // content, then passed with bt_close to DialogUtils.showWithCloseButton.
            WindowManager.LayoutParams params = DialogUtils.copyAttributes(0, dialog.getWindow());
            android.support.v4.media.b_2.i(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.findViewById(R.id.view_watch_ads_to_play)
                    .setOnClickListener(new AdShowClickListener(this, response, index, dialog, 1));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(9, this, dialog));
            DialogUtils.showWithCloseButton(dialog, 12, dialog.findViewById(R.id.bt_close), params);
        }
    }

    // Loads subtitles in the user's default language from the configured source.
    public final void loadSubtitles() {
        // Nothing happens unless the subtitles setting is 1. defaultLanguage is read once here
        // from subs_default_lang, falling back to English, and the callbacks below capture it.
        if (settingsManager.getSettings().getSubtitlesEnabled() == 1) {
            String defaultLanguage = sharedPrefs.getString("subs_default_lang", "English");
            // With the subtitle source set to Opensubs, movies (player source 0) are looked up by
            // stream id. Any other source, unknown ones included, is looked up by season id,
            // stream id and season number.
            if (settingsManager.getSettings().getSubtitleSource().equals("Opensubs")) {
                if ("0".equals(((PlayerController) getPlayerController()).getPlayerSource())) {
                    DataManager repo = repository;
                    String streamId = ((PlayerController) getPlayerController()).getStreamId();
                    repo.subtitlesApi.fetchSubtitles(streamId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubtitleObserver() {
                                @Override
                                public final void onNext(Object o1) {
                                    // Keeps srt files that are flagged default 1 and have a path,
                                    // a file name and the preferred language, which is read again
                                    // from preferences when the list arrives. Each match is added
                                    // as a four-field copy and then as itself, so get(0) below is
                                    // the copy of the first match.
                                    List subtitleFiles = (List) o1;
                                    EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                    String subtitleLang = player.sharedPrefs.getString("subs_default_lang", "English");
                                    ArrayList uniqueSubtitleFiles = new ArrayList<>();
                                    for (SubtitleFile subtitleFile : (List<SubtitleFile>) subtitleFiles) {
                                        if (subtitleFile.getPath() != null
                                                && subtitleFile.getFormat() != null && !subtitleFile.getFormat().isEmpty() && subtitleFile.getFormat().equals("srt")
                                                && subtitleFile.getDefaultFlag() != null && subtitleFile.getDefaultFlag().equals("1")
                                                && subtitleFile.getFileName() != null
                                                && subtitleFile.getLanguage().equals(subtitleLang)) {
                                            uniqueSubtitleFiles.add(new SubtitleFile(subtitleFile.getId(),
                                                    subtitleFile.getLabel(),
                                                    subtitleFile.getLanguage(),
                                                    subtitleFile.getPath()));
                                            uniqueSubtitleFiles.add(subtitleFile);
                                        }
                                    }
                                    if (!uniqueSubtitleFiles.isEmpty()) {
                                        // The first match's path is downloaded as subs.zip into
                                        // the folder that getExternalFilesDir returns when given
                                        // the data directory's path as its type. Every download
                                        // branch here, and downloadedSubtitlePath, use that same
                                        // folder.
                                        ZipDownloadTask downloadTask = new ZipDownloadTask(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", new i0_2(3, this, uniqueSubtitleFiles));
                                        downloadTask.execute(new String[]{((SubtitleFile) uniqueSubtitleFiles.get(0)).getPath()});
                                        player.playerActivity.dismissLoadingDialog();
                                        // The loading view is hidden straight after the download
                                        // is queued. The delayed action gets the matched list 3000
                                        // ms later.
                                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(2, this, uniqueSubtitleFiles), 3000L);
                                    }
                                }

                                @Override
                                @SuppressLint("ClickableViewAccessibility")
                                public final void onError(@NotNull Throwable e) {
                                    // Only this lookup tells the user about a failure. The other
                                    // subtitle lookups leave onError empty.
                                    Toast.makeText(EasyPlexMainPlayer.this, "No Substitles Found for this media", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public final void onSubscribe(@NotNull Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public final void onComplete() {
                                }
                            });
                } else {
                    DataManager repo = repository;
                    String seasonId = ((PlayerController) getPlayerController()).getSeasonId();
                    String streamId = ((PlayerController) getPlayerController()).getStreamId();
                    String seasonNumber = ((PlayerController) getPlayerController()).getSeasonNumber();
                    repo.subtitlesApi.fetchSubtitlesByLang(seasonId, streamId, seasonNumber)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubtitleObserver() {
                                @Override
                                public final void onNext(Object o1) {
                                    // Uses the same filter as the movie branch, plus a contains
                                    // check before adding. The language is compared with
                                    // defaultLanguage as captured when loadSubtitles started, not
                                    // read again.
                                    List subtitleFiles = (List) o1;
                                    ArrayList uniqueSubtitleFiles = new ArrayList<>();
                                    for (SubtitleFile subtitleFile : (List<SubtitleFile>) subtitleFiles) {
                                        if (!uniqueSubtitleFiles.contains(subtitleFile) && subtitleFile.getPath() != null
                                                && subtitleFile.getFormat() != null && !subtitleFile.getFormat().isEmpty() && Objects.equals(subtitleFile.getFormat(), "srt")
                                                && subtitleFile.getDefaultFlag() != null && subtitleFile.getDefaultFlag().equals("1")
                                                && subtitleFile.getFileName() != null
                                                && subtitleFile.getLanguage().equals(defaultLanguage)) {
                                            uniqueSubtitleFiles.add(new SubtitleFile(subtitleFile.getId(),
                                                    subtitleFile.getLabel(),
                                                    subtitleFile.getLanguage(),
                                                    subtitleFile.getPath()));
                                            uniqueSubtitleFiles.add(subtitleFile);
                                        }
                                    }
                                    if (!uniqueSubtitleFiles.isEmpty()) {
                                        // The download is the same as in the movie branch, but the
                                        // follow-up action waits 5000 ms instead of 3000.
                                        String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                                        EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                        String zipPath = player.getExternalFilesDir(absolutePath) + "/subs.zip";
                                        i0_2 onDownloaded = new i0_2(4, this, uniqueSubtitleFiles);
                                        new ZipDownloadTask(zipPath, onDownloaded).execute(new String[]{((SubtitleFile) uniqueSubtitleFiles.get(0)).getPath()});
                                        player.playerActivity.dismissLoadingDialog();
                                        Looper mainLooper = Looper.getMainLooper();
                                        new Handler(mainLooper).postDelayed(new DelayedAction(3, this, uniqueSubtitleFiles), 5000L);
                                    }
                                }

                                @Override
                                public final void onSubscribe(@NotNull Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public final void onComplete() {
                                }

                                @Override
                                @SuppressLint("ClickableViewAccessibility")
                                public final void onError(@NotNull Throwable e) {
                                }
                            });
                }
            } else {
                // Other subtitle sources use the content's own track list, chosen by player
                // source. A source other than 0, 1 or anime loads nothing.
                String source = ((PlayerController) getPlayerController()).getPlayerSource();
                if ("0".equals(source)) {
                    // Movies: the title is fetched by content id and its episode list is treated
                    // as the subtitle tracks. LanguageMatchPredicate picks the first track for
                    // defaultLanguage. When no track matches, the first track in the list is used
                    // instead.
                    repository.findByName(((PlayerController) getPlayerController()).getContentId(), settingsManager.getSettings().apiKey)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubtitleObserver() {
                                @Override
                                public final void onNext(@NotNull Object o1) {
                                    MediaItem2 movieResponse = (MediaItem2) o1;
                                    if (movieResponse.getEpisodes() != null && !movieResponse.getEpisodes().isEmpty()) {
                                        List subtitleMedia = movieResponse.getEpisodes();
                                        if (subtitleMedia != null && !subtitleMedia.isEmpty()) {
                                            EpisodeItem selectedTrack = (EpisodeItem) (subtitleMedia.stream()
                                                    .filter(new LanguageMatchPredicate(defaultLanguage)).findFirst().orElse(null));
                                            EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                            if (selectedTrack != null) {
                                                // Type 1 tracks are downloaded as subs.zip,
                                                // announced with a toast and followed up 4000 ms
                                                // later. Tracks of any other type are applied at
                                                // once by reloading the stream, which keeps the
                                                // position.
                                                if (selectedTrack.getType() == 1) {
                                                    ZipDownloadTask downloadTask = new ZipDownloadTask(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", new k0_2(5, this, selectedTrack));
                                                    downloadTask.execute(new String[]{selectedTrack.getUrl()});
                                                    Toast.makeText(player, "The " + selectedTrack.getName() + player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                                                    player.playerActivity.dismissLoadingDialog();
                                                    new Handler(Looper.getMainLooper()).postDelayed(new q_2(5, this, selectedTrack), 4000L);
                                                } else {
                                                    // The eighth argument, the slot that applySubtitle
                                                    // fills with the subtitle uri, gets String.valueOf
                                                    // of ViewUtils.getFileSize for the track URL. The
                                                    // other arguments are read back from the controller.
                                                    player.reloadMedia(player.currentMedia = PlaybackRequest.create(((PlayerController) player.getPlayerController()).getContentId(),
                                                            selectedTrack.getName(),
                                                            ((PlayerController) player.getPlayerController()).getSelectSubsLabel(),
                                                            ((PlayerController) player.getPlayerController()).getPlayerSource(),
                                                            ((PlayerController) player.getPlayerController()).getQuality(),
                                                            String.valueOf(((PlayerController) player.getPlayerController()).getPosterUri()),
                                                            String.valueOf(((PlayerController) player.getPlayerController()).getMediaId()),
                                                            String.valueOf(ViewUtils.getFileSize(player, Uri.parse(selectedTrack.getUrl()))),
                                                            null, null, null, null,
                                                            null, null, null, null,
                                                            ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex(),
                                                            ((PlayerController) player.getPlayerController()).episodeIndex.get(),
                                                            ((PlayerController) player.getPlayerController()).getStreamId(),
                                                            ((PlayerController) player.getPlayerController()).getNextTitle(),
                                                            ((PlayerController) player.getPlayerController()).playCount.get(),
                                                            ((PlayerController) player.getPlayerController()).introEndSeconds.get(),
                                                            ((PlayerController) player.getPlayerController()).getMediaType(),
                                                            null,
                                                            ((PlayerController) player.getPlayerController()).volumeLevel.get(),
                                                            ((PlayerController) player.getPlayerController()).getSourceUrl(),
                                                            ((PlayerController) player.getPlayerController()).getUserAgent(),
                                                            ((PlayerController) player.getPlayerController()).retryCount.get()));
                                                    ((PlayerController) player.getPlayerController()).initControls();
                                                    // After the reload the controls are redrawn, the
                                                    // loading view is hidden, and the subtitle label
                                                    // shows the track name.
                                                    player.playerActivity.dismissLoadingDialog();
                                                    ((PlayerController) player.getPlayerController()).setSubtitlesLabel(selectedTrack.getName());
                                                }
                                            } else if (((EpisodeItem) subtitleMedia.get(0)).getType() == 1) {
                                                ZipDownloadTask downloadTask = new ZipDownloadTask(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", new ZipResultCallback(3, this, subtitleMedia));
                                                downloadTask.execute(new String[]{((EpisodeItem) subtitleMedia.get(0)).getUrl()});
                                                Toast.makeText(player, "The " + ((EpisodeItem) subtitleMedia.get(0)).getName() + player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                                                player.playerActivity.dismissLoadingDialog();
                                                new Handler(Looper.getMainLooper()).postDelayed(new androidx.room.r_2(7, this, subtitleMedia), 4000L);
                                            } else {
                                                player.reloadMedia(player.currentMedia = PlaybackRequest.create(((PlayerController) player.getPlayerController()).getContentId(),
                                                        ((EpisodeItem) subtitleMedia.get(0)).getName(),
                                                        ((PlayerController) player.getPlayerController()).getSelectSubsLabel(),
                                                        ((PlayerController) player.getPlayerController()).getPlayerSource(),
                                                        ((PlayerController) player.getPlayerController()).getQuality(),
                                                        String.valueOf(((PlayerController) player.getPlayerController()).getPosterUri()),
                                                        String.valueOf(((PlayerController) player.getPlayerController()).getMediaId()),
                                                        String.valueOf(ViewUtils.getFileSize(player, Uri.parse(((EpisodeItem) subtitleMedia.get(0)).getUrl()))),
                                                        null, null, null, null,
                                                        null, null, null, null,
                                                        ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex(),
                                                        ((PlayerController) player.getPlayerController()).episodeIndex.get(),
                                                        ((PlayerController) player.getPlayerController()).getStreamId(),
                                                        ((PlayerController) player.getPlayerController()).getNextTitle(),
                                                        ((PlayerController) player.getPlayerController()).playCount.get(),
                                                        ((PlayerController) player.getPlayerController()).introEndSeconds.get(),
                                                        ((PlayerController) player.getPlayerController()).getMediaType(),
                                                        null,
                                                        ((PlayerController) player.getPlayerController()).volumeLevel.get(),
                                                        ((PlayerController) player.getPlayerController()).getSourceUrl(),
                                                        ((PlayerController) player.getPlayerController()).getUserAgent(),
                                                        ((PlayerController) player.getPlayerController()).retryCount.get()));
                                                ((PlayerController) player.getPlayerController()).initControls();
                                                player.playerActivity.dismissLoadingDialog();
                                                ((PlayerController) player.getPlayerController()).setSubtitlesLabel(((EpisodeItem) subtitleMedia.get(0)).getName());
                                            }
                                        }
                                    }
                                }

                                @Override
                                public final void onSubscribe(@NotNull Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public final void onComplete() {
                                }

                                @Override
                                public final void onError(@NotNull Throwable e) {
                                }
                            });
                } else if ("1".equals(source)) {
                    // Series: the tracks come from loadEpisodes for the episode id and are picked
                    // with SourceNameFilter. A type 1 match is downloaded as in the movie branch.
                    // Any other match is handed to SubtitleRunnable 200 ms later. With no match,
                    // the whole list goes to a delayed action after 2000 ms.
                    DataManager repo = repository;
                    String episodeId = ((PlayerController) getPlayerController()).getEpisodeId();
                    String apiKey = settingsManager.getSettings().apiKey;
                    repo.api.loadEpisodes(episodeId, apiKey)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubtitleObserver() {
                                @Override
                                public final void onNext(@NotNull Object o1) {
                                    List<EpisodeItem> subtitleMedia = ((Episode) o1).getEpisodeItems();
                                    if (subtitleMedia != null && !subtitleMedia.isEmpty()) {
                                        Stream stream = subtitleMedia.stream();
                                        String language = defaultLanguage;
                                        EpisodeItem selectedTrack = (EpisodeItem) (stream.filter(new SourceNameFilter(language))
                                                .findFirst().orElse(null));
                                        if (selectedTrack != null) {
                                            if (selectedTrack.getType() == 1) {
                                                String absolutePath = Environment.getDataDirectory().getAbsolutePath();
                                                EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                                String zipPath = player.getExternalFilesDir(absolutePath) + "/subs.zip";
                                                com.applovin.exoplayer2.a.d_2 onDownloaded = new com.applovin.exoplayer2.a.d_2(2, this, selectedTrack);
                                                new ZipDownloadTask(zipPath, onDownloaded).execute(new String[]{selectedTrack.getUrl()});
                                                Toast.makeText(player, "The " + selectedTrack.getName() + player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                                                player.playerActivity.dismissLoadingDialog();
                                                Looper mainLooper = Looper.getMainLooper();
                                                new Handler(mainLooper).postDelayed(new j0_2(6, this, selectedTrack), 4000L);
                                            } else {
                                                Looper mainLooper = Looper.getMainLooper();
                                                new Handler(mainLooper).postDelayed(new SubtitleRunnable(0, this, selectedTrack), 200L);
                                            }
                                        } else {
                                            Looper mainLooper = Looper.getMainLooper();
                                            new Handler(mainLooper).postDelayed(new q_2(6, this, subtitleMedia), 2000L);
                                        }
                                    }
                                }

                                @Override
                                public final void onSubscribe(@NotNull Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public final void onComplete() {
                                }

                                @Override
                                public final void onError(@NotNull Throwable e) {
                                }
                            });
                } else if ("anime".equals(source)) {
                    // Anime: the tracks come from loadAnimeEpisodes and are picked with
                    // TrackNameFilter. A type 1 match is downloaded. Any other match is applied by
                    // reloading with the full set of episode fields.
                    DataManager repo = repository;
                    String episodeId = ((PlayerController) getPlayerController()).getEpisodeId();
                    String apiKey = settingsManager.getSettings().apiKey;
                    repo.api.loadAnimeEpisodes(episodeId, apiKey)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SubtitleObserver() {
                                @Override
                                public final void onNext(@NotNull Object o1) {
                                    List<EpisodeItem> subtitleMedia = ((Episode) o1).getEpisodeItems();
                                    if (subtitleMedia != null && !subtitleMedia.isEmpty()) {
                                        EpisodeItem selectedTrack = (EpisodeItem) (subtitleMedia.stream()
                                                .filter(new TrackNameFilter(defaultLanguage)).findFirst().orElse(null));
                                        EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                                        if (selectedTrack != null) {
                                            if (selectedTrack.getType() == 1) {
                                                ZipDownloadTask downloadTask = new ZipDownloadTask(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip", new p_2(7, this, selectedTrack));
                                                downloadTask.execute(new String[]{selectedTrack.getUrl()});
                                                Toast.makeText(player, "The " + selectedTrack.getName() + player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();
                                                player.playerActivity.dismissLoadingDialog();
                                                new Handler(Looper.getMainLooper()).postDelayed(new SubtitleApplyRunnable(4, this, selectedTrack), 4000L);
                                            } else {
                                                // The season id is parsed as an int here, so it must
                                                // hold a number for the reload to be built.
                                                player.reloadMedia(player.currentMedia = PlaybackRequest.create(((PlayerController) player.getPlayerController()).getContentId(),
                                                        ((PlayerController) player.getPlayerController()).getOverview(),
                                                        ((PlayerController) player.getPlayerController()).getSelectSubsLabel(),
                                                        ((PlayerController) player.getPlayerController()).getPlayerSource(),
                                                        ((PlayerController) player.getPlayerController()).getQuality(),
                                                        String.valueOf(((PlayerController) player.getPlayerController()).getPosterUri()),
                                                        String.valueOf(((PlayerController) player.getPlayerController()).getMediaId()),
                                                        String.valueOf(ViewUtils.getFileSize(player, Uri.parse(selectedTrack.getUrl()))),
                                                        Integer.parseInt(((PlayerController) player.getPlayerController()).getSeasonId()),
                                                        ((PlayerController) player.getPlayerController()).getEmbedUrl(),
                                                        ((PlayerController) player.getPlayerController()).getEpisodeId(),
                                                        ((PlayerController) player.getPlayerController()).getTitle(),
                                                        ((PlayerController) player.getPlayerController()).getEpisodeName(),
                                                        ((PlayerController) player.getPlayerController()).getSeasonNumber(),
                                                        ((PlayerController) player.getPlayerController()).bufferCount.get(),
                                                        ((PlayerController) player.getPlayerController()).getEpisodeId(),
                                                        ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex(),
                                                        ((PlayerController) player.getPlayerController()).episodeIndex.get(),
                                                        ((PlayerController) player.getPlayerController()).getStreamId(),
                                                        ((PlayerController) player.getPlayerController()).getNextTitle(),
                                                        ((PlayerController) player.getPlayerController()).playCount.get(),
                                                        ((PlayerController) player.getPlayerController()).introEndSeconds.get(),
                                                        ((PlayerController) player.getPlayerController()).getMediaType(),
                                                        ((PlayerController) player.getPlayerController()).getServer(),
                                                        ((PlayerController) player.getPlayerController()).volumeLevel.get(),
                                                        ((PlayerController) player.getPlayerController()).getSourceUrl(),
                                                        ((PlayerController) player.getPlayerController()).getUserAgent(),
                                                        ((PlayerController) player.getPlayerController()).retryCount.get()));
                                                ((PlayerController) player.getPlayerController()).initControls();
                                                player.playerActivity.dismissLoadingDialog();
                                                ((PlayerController) player.getPlayerController()).setSubtitlesLabel(selectedTrack.getName());
                                            }
                                        } else {
                                            // With no name match, the first track is applied by
                                            // the same reload whatever its type; unlike the movie
                                            // branch, there is no type 1 download here.
                                            player.reloadMedia(player.currentMedia = PlaybackRequest.create(((PlayerController) player.getPlayerController()).getContentId(),
                                                    ((PlayerController) player.getPlayerController()).getOverview(),
                                                    ((PlayerController) player.getPlayerController()).getSelectSubsLabel(),
                                                    ((PlayerController) player.getPlayerController()).getPlayerSource(),
                                                    ((PlayerController) player.getPlayerController()).getQuality(),
                                                    String.valueOf(((PlayerController) player.getPlayerController()).getPosterUri()),
                                                    String.valueOf(((PlayerController) player.getPlayerController()).getMediaId()),
                                                    String.valueOf(ViewUtils.getFileSize(player, Uri.parse(subtitleMedia.get(0).getUrl()))),
                                                    Integer.parseInt(((PlayerController) player.getPlayerController()).getSeasonId()),
                                                    ((PlayerController) player.getPlayerController()).getEmbedUrl(),
                                                    ((PlayerController) player.getPlayerController()).getEpisodeId(),
                                                    ((PlayerController) player.getPlayerController()).getTitle(),
                                                    ((PlayerController) player.getPlayerController()).getEpisodeName(),
                                                    ((PlayerController) player.getPlayerController()).getSeasonNumber(),
                                                    ((PlayerController) player.getPlayerController()).bufferCount.get(),
                                                    ((PlayerController) player.getPlayerController()).getEpisodeId(),
                                                    ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex(),
                                                    ((PlayerController) player.getPlayerController()).episodeIndex.get(),
                                                    ((PlayerController) player.getPlayerController()).getStreamId(),
                                                    ((PlayerController) player.getPlayerController()).getNextTitle(),
                                                    ((PlayerController) player.getPlayerController()).playCount.get(),
                                                    ((PlayerController) player.getPlayerController()).introEndSeconds.get(),
                                                    ((PlayerController) player.getPlayerController()).getMediaType(),
                                                    ((PlayerController) player.getPlayerController()).getServer(),
                                                    ((PlayerController) player.getPlayerController()).volumeLevel.get(),
                                                    ((PlayerController) player.getPlayerController()).getSourceUrl(),
                                                    ((PlayerController) player.getPlayerController()).getUserAgent(),
                                                    ((PlayerController) player.getPlayerController()).retryCount.get()));
                                            ((PlayerController) player.getPlayerController()).initControls();
                                            player.playerActivity.dismissLoadingDialog();
                                            ((PlayerController) player.getPlayerController()).setSubtitlesLabel(subtitleMedia.get(0).getName());
                                        }
                                    }
                                }

                                @Override
                                public final void onSubscribe(@NotNull Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public final void onComplete() {
                                }

                                @Override
                                public final void onError(@NotNull Throwable e) {
                                }
                            });
                }
            }
        }
    }

    /**
     * Hides the loading view. The subtitle callbacks call it once a download is queued or a track
     * applied, and applySubtitle calls it after its reload.
     */
    public final void dismissLoadingDialog() {
        binding.loadingView.setVisibility(View.GONE);
        new Dialog(this).dismiss();
    }

    /**
     * Opens the track picker only when at least one current track group has a type listed in
     * SUPPORTED_TRACK_TYPES. Otherwise it returns without showing anything.
     */
    public final void showTrackSelectionDialog() {
        Player player = this.player;
        ImmutableList<Integer> supportedTypes = TrackSelectionManager.SUPPORTED_TRACK_TYPES;
        Iterator iterator = player.getCurrentTracks().getGroups().listIterator(0);
        boolean hasTracks;
        while (true) {
            if (!iterator.hasNext()) {
                hasTracks = false;
                break;
            }
            Tracks.Group group = (Tracks.Group) iterator.next();
            if (TrackSelectionManager.SUPPORTED_TRACK_TYPES.contains(group.getType())) {
                hasTracks = true;
                break;
            }
        }
        // The picker gets its title, a StreamOptionClickListener holding the current selection
        // parameters, and this activity as its dismiss listener.
        if (hasTracks) {
            Player trackPlayer = this.player;
            Tracks currentTracks = trackPlayer.getCurrentTracks();
            TrackSelectionParameters currentParameters = trackPlayer.getTrackSelectionParameters();
            com.appodeal.ads.services.firebase.d_2 callback = new com.appodeal.ads.services.firebase.d_2(trackPlayer, 8);
            TrackSelectionManager trackSelectionDialogFragment = new TrackSelectionManager();
            StreamOptionClickListener dialogListener = new StreamOptionClickListener(3, currentParameters, trackSelectionDialogFragment, callback);
            trackSelectionDialogFragment.titleId = R.string.track_selection_title;
            trackSelectionDialogFragment.clickListener = dialogListener;
            trackSelectionDialogFragment.dismissListener = this;
            // One tab is built per supported type, in SUPPORTED_TRACK_TYPES order, holding that
            // type's groups. Each tab records whether the type is disabled, allows adaptive
            // selection with a single override, and keeps only the overrides that apply to its own
            // groups. Example: two groups of one supported type and none of another give one tab
            // holding both groups.
            for (int i = 0; i < TrackSelectionManager.SUPPORTED_TRACK_TYPES.size(); i++) {
                int trackType = TrackSelectionManager.SUPPORTED_TRACK_TYPES.get(i).intValue();
                ArrayList trackGroups = new ArrayList<>();
                Iterator groupIterator = currentTracks.getGroups().listIterator(0);
                while (groupIterator.hasNext()) {
                    Tracks.Group group = (Tracks.Group) groupIterator.next();
                    if (group.getType() == trackType) {
                        trackGroups.add(group);
                    }
                }
                if (!trackGroups.isEmpty()) {
                    TrackSelectionManager.TrackTab tab = new TrackSelectionManager.TrackTab();
                    boolean isDisabled = currentParameters.disabledTrackTypes.contains(trackType);
                    ImmutableMap overrides = currentParameters.overrides;
                    tab.trackGroups = trackGroups;
                    tab.isDisabled = isDisabled;
                    tab.allowAdaptive = true;
                    tab.allowMultipleOverrides = false;
                    tab.overrides = new HashMap<>(TrackSelectionView.filterOverrides(overrides, trackGroups, false));
                    trackSelectionDialogFragment.trackTabs.put(trackType, tab);
                    trackSelectionDialogFragment.tabTypes.add(Integer.valueOf(trackType));
                }
            }
            // The picker is shown through the support fragment manager without a tag.
            trackSelectionDialogFragment.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Replaces the stream with playbackRequest from its beginning. It then resets the controls,
     * restores the saved position, fetches subtitles for the player source and queues a metadata
     * save.
     */
    public final void startPlayback(PlaybackRequest playbackRequest) {
        // The media source is built and stored on the request before the controller takes it,
        // because setMediaSource below reads it from the request.
        playbackRequest.mediaSource = buildMediaSource(playbackRequest);
        PlaybackController controller = playbackController;
        controller.currentRequest = playbackRequest;
        // The old item is stopped and playWhenReady cleared before the new source is set.
        // activeSource is nulled before INITIALIZE is dispatched.
        controller.holder.primaryPlayer.stop();
        Player primaryPlayer = controller.holder.primaryPlayer;
        primaryPlayer.setPlayWhenReady(false);
        controller.activeSource = null;
        PlayerHolder holder = controller.holder;
        // Resetting durationMs to C.TIME_UNSET drops the position that savePlaybackProgress last
        // stored there. The true argument to setMediaSource resets the playback position.
        holder.durationMs = C.TIME_UNSET;
        holder.primaryPlayer.setMediaSource(controller.currentRequest.mediaSource, true);
        controller.holder.primaryPlayer.prepare();
        controller.dispatch(PlaybackEvent.INITIALIZE);
        // The controls are hidden, the speed label goes back to normal, and the subtitle label
        // returns to its default text when subtitles are visible.
        ObservableField<Boolean> isHidden = ((PlayerController) getPlayerController()).isHidden;
        isHidden.set(Boolean.TRUE);
        ((PlayerController) getPlayerController()).speedLabel.set(EasyPlexApp.appContext.getString(R.string.speed_normal));
        if (Boolean.TRUE.equals(((PlayerController) getPlayerController()).subtitlesVisible.get())) {
            ((PlayerController) getPlayerController()).setSubtitlesLabel(getString(R.string.player_substitles));
        }
        // The position restore runs after prepare, so its asynchronous seek lands on the new
        // source. Sources other than 0, 1 and anime get neither a position restore nor subtitles.
        String source = ((PlayerController) getPlayerController()).getPlayerSource();
        if ("0".equals(source)) {
            restoreMoviePosition();
            loadSubtitles();
        } else if ("1".equals(source)) {
            restoreSeriesPosition();
            loadSubtitles();
        } else if ("anime".equals(source)) {
            restoreAnimePosition();
            loadSubtitles();
        }
        ((PlayerController) getPlayerController()).isAutoplayEnabled.set(((PlayerController) getPlayerController()).playCount.get() == 1);
        // Queues the per-source history record built by updatePlaybackMetadata.
        updatePlaybackMetadata();
    }

    /**
     * Swaps the media source without resetting the saved playback position.
     *
     * @param playbackRequest The playback request containing media source information
     */
    public final void reloadMedia(PlaybackRequest playbackRequest) {
        playbackRequest.mediaSource = buildMediaSource(playbackRequest);
        PlaybackController controller = playbackController;
        controller.currentRequest = playbackRequest;
        controller.holder.primaryPlayer.stop();
        controller.holder.primaryPlayer.setPlayWhenReady(false);
        controller.activeSource = null;
        // Passing false keeps the current position, and durationMs is left untouched. No position
        // restore or subtitle lookup runs here; loadSubtitles itself calls this method in several
        // branches.
        controller.holder.primaryPlayer.setMediaSource(controller.currentRequest.mediaSource, false);
        controller.holder.primaryPlayer.prepare();
        controller.dispatch(PlaybackEvent.INITIALIZE);
    }

    /**
     * Returns null and finishes the task's activities when the preference at prefKey is missing or
     * equals prefDefault. A missing key reads as prefDefault and therefore finishes too. Otherwise
     * it returns a PlayerLayout bound to the controller, or null when there is no controller.
     */
    @Override
    public final PlayerLayout createPlayerLayout() {
        boolean isDefault = sharedPrefs.getString(prefKey, prefDefault).equals(prefDefault);
        PlayerLayout result = null;
        if (isDefault) {
            finishAffinity();
            return null;
        }
        // isWebPlayer is set before the controller check, so it is updated even when null is
        // returned.
        isWebPlayer = !playerMode.equals("1");
        PlayerLayout layout = new PlayerLayout(getBaseContext());
        PlayerController controller = (PlayerController) getPlayerController();
        if (controller != null) {
            layout.controller = controller;
            PlayerLayoutBinding layoutBinding = layout.binding;
            if (layoutBinding != null) {
                layoutBinding.bind(controller);
                // With the pause lock on, the player view fades from fully opaque to transparent
                // over 500 ms, and an AnimationEndListener is attached to that animation.
                if (controller.isPauseLocked.get().booleanValue()) {
                    Animation animation = new AlphaAnimation(1.0F, 0.0F);
                    animation.setDuration(500L);
                    layout.binding.playerView.startAnimation(animation);
                    animation.setAnimationListener(new AnimationEndListener());
                }
            }
            result = layout;
        }
        return result;
    }

    /**
     * Rebuilds the media source for the inherited playbackRequest after the base handling.
     * Autoplay is then set from playCount the same way startPlayback sets it.
     */
    @Override
    public final void onSourceReady() {
        super.onSourceReady();
        PlaybackRequest request = playbackRequest;
        request.mediaSource = buildMediaSource(request);
        PlayerUiController uiController = getPlayerController();
        boolean autoplay = ((PlayerController) getPlayerController()).playCount.get() == 1;
        ((PlayerController) uiController).isAutoplayEnabled.set(autoplay);
    }

    /**
     * Links the shared pieces together. The holder gets the inherited player, no secondary player,
     * and the surface and web views. The controller gets the holder, the inherited request and the
     * load, selector and factory configs. The PlaybackState gets its sources, with this activity
     * as load and cache state.
     */
    @Override
    public final void setupPlayer() {
        PlayerHolder holder = playerConfig;
        holder.primaryPlayer = player;
        holder.secondaryPlayer = null;
        ActivityPlayerBinding binding = this.binding;
        holder.surfaceView = binding.surfaceContainer;
        holder.webView = binding.webView;
        PlaybackController controller = playbackController;
        controller.holder = holder;
        PlaybackRequest request = controller.currentRequest = playbackRequest;
        controller.loadControl = loadControl;
        controller.trackSelector = trackSelector;
        controller.playerFactory = playerFactory;
        binding.titleView.setText(request.title);
        PlaybackState state = playerEventListener;
        state.dataSource = dataSourceFactory;
        state.loadState = this;
        state.cacheState = this;
        state.trackInfo = adsMediaSourceFactory;
        state.trackSource = playerViewHelper;
        PlaybackController controller1 = playbackController;
        controller1.playbackState = state;
        // The controller is given this activity's lifecycle together with the playback state.
        controller1.lifecycle = getLifecycle();
        SpeedController speedController = playbackSpeedController;
        speedController.player = player;
        speedController.owner = this;
        ArrayList speedOptions = new ArrayList<>();
        speedController.owner.getString(R.string.playback_setting_speed_title);
        speedOptions.add(new SpeedController.SpeedOption());
        PlaybackController controller2 = playbackController;
        // A controller that has already started resumes its active source, if it has one, and
        // hides the controls after 5000 ms. A fresh controller dispatches INITIALIZE instead.
        if (controller2.started) {
            PlaybackSource activeSource = controller2.activeSource;
            if (activeSource != null) {
                activeSource.resume(controller2);
            }
            ViewUtils.delayHideControls(this, 5000, true);
        } else {
            controller2.dispatch(PlaybackEvent.INITIALIZE);
        }
        String source = ((PlayerController) getPlayerController()).getPlayerSource();
        if ("0".equals(source)) {
            restoreMoviePosition();
        } else if ("1".equals(source)) {
            restoreSeriesPosition();
        } else if ("anime".equals(source)) {
            restoreAnimePosition();
        }
        // loadSubtitles runs whatever the player source is. With the Opensubs setting, any source
        // other than 0 takes the season-based lookup.
        loadSubtitles();
    }

    @Override
    public final void onBackPressed() {
        // The base handler runs first, then the screen's pending work (subtitle lookups, queued
        // tasks) is disposed, then metadata is recorded from the controller (so its save is not
        // disposed with them), and only after that are fields and dialogs released.
        super.onBackPressed();
        disposables.clear();
        updatePlaybackMetadata();
        qualitySelector = null;
        playerPrefs = null;
        playerEventListener = null;
        viewBinding = null;
        interstitialLoader = null;
        playerBinding = null;
        castBinding = null;
        overlayBinding = null;
        controllerBinding = null;
        webBinding = null;
        adBinding = null;
        progressBinding = null;
        playerActivity = null;
        bottomSheetBehavior = null;
        BottomSheetDialog bottomSheetDialog = this.bottomSheetDialog;
        if (bottomSheetDialog != null) {
            bottomSheetDialog.cancel();
            this.bottomSheetDialog = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        // The embed web view's history is cleared here; the player web view is handled by the back
        // navigation below.
        binding.embedWebView.clearHistory();
        ImaAdsLoader adsLoader = this.adsLoader;
        if (adsLoader != null) {
            adsLoader.release();
            this.adsLoader = null;
        }
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer = null;
        }
        ImaAdsLoader adsLoader1 = this.adsLoader;
        if (adsLoader1 != null) {
            adsLoader1.release();
            this.adsLoader = null;
        }
        PlaybackController controller = playbackController;
        // When the active source is a WebPlaybackSource and its view can go back, the previous
        // history entry is checked. If it is about:blank, the base back handling runs again and
        // the method returns before the surface and ad teardown below. Otherwise the view goes
        // back one page.
        if (controller != null && controller.activeSource instanceof WebPlaybackSource && binding.webView.canGoBack()) {
            WebView webView = binding.webView;
            boolean isBlankPageTransition = false;
            if (webView != null) {
                WebBackForwardList webBackForwardList = webView.copyBackForwardList();
                if (webBackForwardList != null) {
                    // canGoBack means there is an entry before the current one, so the current
                    // index minus 1 is in range. Example: a history of about:blank then a page,
                    // sitting at index 1, gives index 0, which is about:blank.
                    WebHistoryItem item = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex() - 1);
                    if (item != null) {
                        String url = item.getUrl();
                        isBlankPageTransition = url != null && url.equalsIgnoreCase("about:blank");
                    }
                }
            }
            if (isBlankPageTransition) {
                super.onBackPressed();
                return;
            }
            binding.webView.goBack();
        }
        // The surface container is emptied, any ads loader still held is released, and Appodeal's
        // interstitial is destroyed.
        binding.surfaceContainer.removeAllViews();
        binding.surfaceContainer.removeAllViewsInLayout();
        ImaAdsLoader adsLoader2 = this.adsLoader;
        if (adsLoader2 != null) {
            adsLoader2.release();
        }
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onCreate(Bundle instance) {
        // ThemeApplier runs before super.onCreate, so the theme is in place before the base
        // creation. binding, session and settings are used only after that call.
        ThemeApplier.apply(this);
        super.onCreate(instance);
        // authManager and tokenManager both point at the session object.
        authManager = tokenManager = session;
        PlayerUiController uiController = getPlayerController();
        // The controller's subtitlesEnabled flag mirrors the settings value 1.
        boolean subtitlesEnabled = settingsManager.getSettings().getSubtitlesEnabled() == 1;
        ((PlayerController) uiController).subtitlesEnabled.set(subtitlesEnabled);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        ((PlayerController) getPlayerController()).nativePlayer.set(!isWebPlayer);
        ((PlayerController) getPlayerController()).castEnabled.set(this.isCastEnabled);
        // This is the same preference check as in createPlayerLayout.
        if (sharedPrefs.getString(prefKey, prefDefault).equals(prefDefault)) {
            finishAffinity();
        }
        // The view model is stored both in the inherited viewModel and in playerViewModel.
        viewModel = playerViewModel = new androidx.lifecycle.ViewModelProvider(this, viewModelFactory).get(PlayerViewModel.class);
        downloadSource = getIntent().getStringExtra("from_download");
        // A MaxInterstitialAd is created and starts loading only when the interstitial id is
        // neither null nor empty.
        if (settingsManager.getSettings().getInterstitialId() != null && !settingsManager.getSettings().getInterstitialId().isEmpty()) {
            (maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getInterstitialId(), this)).loadAd();
        }
    }

    @Override
    public final void onNewIntent(Intent initialIntent) {
        super.onNewIntent(initialIntent);
        PlayerHolder holder = playerConfig;
        // When the holder exists, the position it stores is cleared to C.TIME_UNSET.
        if (holder != null) {
            holder.durationMs = C.TIME_UNSET;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While casting, the request is rebuilt from the controller with the cast uri in the
        // eighth slot and swapped in with reloadMedia, which keeps the position. Other player
        // sources are left alone. A null cast uri becomes the string null through String.valueOf.
        if (((PlayerController) getPlayerController()).isChromecast.get().booleanValue()) {
            if (((PlayerController) getPlayerController()).getPlayerSource().equals("0")) {
                // Movie requests leave the season and episode slots null. The result goes into the
                // inherited playbackRequest, which onSourceReady rebuilds and applySubtitle falls
                // back to; currentMedia is not changed.
                playbackRequest = PlaybackRequest.create(((PlayerController) getPlayerController()).getContentId(),
                        ((PlayerController) getPlayerController()).getOverview(),
                        ((PlayerController) getPlayerController()).getSelectSubsLabel(),
                        ((PlayerController) getPlayerController()).getPlayerSource(),
                        ((PlayerController) getPlayerController()).getQuality(),
                        String.valueOf(((PlayerController) getPlayerController()).getPosterUri()),
                        String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                        String.valueOf((Uri) ((PlayerController) getPlayerController()).castUri.get()),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ((PlayerController) getPlayerController()).getSelectedSpeedIndex(),
                        ((PlayerController) getPlayerController()).episodeIndex.get(),
                        ((PlayerController) getPlayerController()).getStreamId(),
                        ((PlayerController) getPlayerController()).getNextTitle(),
                        ((PlayerController) getPlayerController()).playCount.get(),
                        ((PlayerController) getPlayerController()).introEndSeconds.get(),
                        ((PlayerController) getPlayerController()).getMediaType(),
                        null,
                        ((PlayerController) getPlayerController()).volumeLevel.get(),
                        ((PlayerController) getPlayerController()).getSourceUrl(),
                        ((PlayerController) getPlayerController()).getUserAgent(),
                        ((PlayerController) getPlayerController()).retryCount.get());
                reloadMedia(playbackRequest);
            } else if (((PlayerController) getPlayerController()).getPlayerSource().equals("1") || ((PlayerController) getPlayerController()).getPlayerSource().equals("anime")) {
                // Series and anime requests parse the season id as an int, so it must be numeric.
                // The season number is passed in two slots.
                reloadMedia(playbackRequest = PlaybackRequest.create(((PlayerController) getPlayerController()).getContentId(),
                        ((PlayerController) getPlayerController()).getStreamId(),
                        ((PlayerController) getPlayerController()).getSelectSubsLabel(),
                        ((PlayerController) getPlayerController()).getPlayerSource(),
                        ((PlayerController) getPlayerController()).getQuality(),
                        String.valueOf(((PlayerController) getPlayerController()).getPosterUri()),
                        String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                        String.valueOf((Uri) ((PlayerController) getPlayerController()).castUri.get()),
                        Integer.parseInt(((PlayerController) getPlayerController()).getSeasonId()),
                        null,
                        ((PlayerController) getPlayerController()).getEpisodeId(),
                        ((PlayerController) getPlayerController()).getSeasonNumber(),
                        ((PlayerController) getPlayerController()).getEpisodeName(),
                        ((PlayerController) getPlayerController()).getSeasonNumber(),
                        ((PlayerController) getPlayerController()).bufferCount.get(),
                        ((PlayerController) getPlayerController()).getEpisodeId(),
                        ((PlayerController) getPlayerController()).getSelectedSpeedIndex(),
                        ((PlayerController) getPlayerController()).episodeIndex.get(),
                        ((PlayerController) getPlayerController()).getStreamId(),
                        ((PlayerController) getPlayerController()).getNextTitle(),
                        ((PlayerController) getPlayerController()).playCount.get(),
                        ((PlayerController) getPlayerController()).introEndSeconds.get(),
                        ((PlayerController) getPlayerController()).getMediaType(),
                        ((PlayerController) getPlayerController()).getServer(),
                        ((PlayerController) getPlayerController()).volumeLevel.get(),
                        ((PlayerController) getPlayerController()).getSourceUrl(),
                        ((PlayerController) getPlayerController()).getUserAgent(),
                        ((PlayerController) getPlayerController()).retryCount.get()));
            }
        }
    }

    /**
     * clearMediaViews calls it before hiding the overlay.
     */
    @Override
    public final void releaseWebContent() {
        super.releaseWebContent();
        // The web view is pointed at about:blank and its history cleared.
        // Progress is saved afterwards in every case.
        if (binding.webView != null) {
            binding.webView.loadUrl("about:blank");
            binding.webView.clearHistory();
        }
        savePlaybackProgress();
    }

    /**
     * Records where playback stands, unless an ad is showing. The position goes into playerConfig.
     * If the content id and player source are known and the player is neither idle nor ended, a
     * progress record is then saved locally in ads mode 1 or sent to the API otherwise. The
     * download-source check at the end runs even while an ad is showing.
     */
    @Override
    public final void savePlaybackProgress() {
        if (!((PlayerController) getPlayerController()).isAdShown.get()) {
            Player player = this.player;
            long timeUnset = C.TIME_UNSET;
            // A seekable item stores its position, clamped at 0. An unseekable one stores
            // C.TIME_UNSET.
            if (player != null && playerConfig != null && player.getPlaybackState() != Player.STATE_IDLE) {
                this.player.getCurrentMediaItemIndex();
                long position = this.player.isCurrentMediaItemSeekable() ? Math.max(0L, this.player.getCurrentPosition())
                        : C.TIME_UNSET;
                playerConfig.durationMs = position;
            }
            boolean isNativePlayback = playbackController.activeSource instanceof NativePlaybackSource;
            // Both the content id and the player source must be non-empty. An item that has ended
            // is not saved, so a finished playback keeps whatever record it already had.
            if (!((PlayerController) getPlayerController()).getContentId().isEmpty() && !((PlayerController) getPlayerController()).getPlayerSource().isEmpty()) {
                Player currentPlayer = this.player;
                if (currentPlayer != null && playerConfig != null && currentPlayer.getPlaybackState() != Player.STATE_IDLE && this.player.getPlaybackState() != Player.STATE_ENDED) {
                    int mediaItemIndex = this.player.getCurrentMediaItemIndex();
                    // Duration and position are cast to int milliseconds, which holds about 24.8
                    // days. Example: a movie at 1:00:00 of 2:00:00 saves position 3600000 and
                    // duration 7200000.
                    int duration = (int) this.player.getDuration();
                    int position = (int) (this.player.isCurrentMediaItemSeekable() ? Math.max(0L, this.player.getCurrentPosition()) : timeUnset);
                    boolean isMovie = ((PlayerController) getPlayerController()).getPlayerSource().equals("0");
                    CompositeDisposable disposables = this.disposables;
                    if (isMovie) {
                        // In ads mode 1 the record is kept locally with this device's user agent,
                        // the user id and the media item index. A Completable on the io scheduler
                        // saves it, and its disposable joins disposables.
                        if (settingsManager.getSettings().getAdsMode() == 1) {
                            (playbackProgress = new DownloadState(((PlayerController) getPlayerController()).getContentId())).setContentId(((PlayerController) getPlayerController()).getContentId());
                            playbackProgress.setUserAgent(ViewUtils.getUserAgent(getBaseContext()));
                            playbackProgress.setDuration(duration);
                            playbackProgress.setPosition(position);
                            playbackProgress.setUserId(session.getCurrentUser().getId());
                            playbackProgress.setIndex(mediaItemIndex);
                            com.applovin.exoplayer2.h.l0_2 saveAction = new com.applovin.exoplayer2.h.l0_2(this, 8);
                            disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
                        } else {
                            // Otherwise the same values are sent to the API with the api key and
                            // the user id, and the reply goes to PositionSaveFallbackObserver.
                            DataManager repo = repository;
                            String apiKey = settingsManager.getSettings().apiKey;
                            int userId = session.getCurrentUser().getId();
                            String contentId = ((PlayerController) getPlayerController()).getContentId();
                            String userAgent = ViewUtils.getUserAgent(getBaseContext());
                            repo.api.saveProgress(apiKey, userId, contentId, mediaItemIndex, position, duration, userAgent)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new PositionSaveFallbackObserver());
                        }
                    } else if (settingsManager.getSettings().getAdsMode() == 1) {
                        (playbackProgress = new DownloadState(((PlayerController) getPlayerController()).getEpisodeId())).setContentId(((PlayerController) getPlayerController()).getEpisodeId());
                        // Series and anime records are keyed by episode id instead of content id,
                        // and are otherwise built the same way.
                        playbackProgress.setUserAgent(ViewUtils.getUserAgent(getBaseContext()));
                        playbackProgress.setDuration(duration);
                        playbackProgress.setPosition(position);
                        playbackProgress.setUserId(session.getCurrentUser().getId());
                        playbackProgress.setIndex(mediaItemIndex);
                        com.appodeal.ads.unified.tasks.UnifiedTaskCallback saveAction = new com.appodeal.ads.unified.tasks.UnifiedTaskCallback(this, 5);
                        disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
                    } else {
                        // The remote save for episodes is answered into PositionSaveObserver.
                        DataManager repo = repository;
                        String apiKey = settingsManager.getSettings().apiKey;
                        int userId = session.getCurrentUser().getId();
                        String episodeId = ((PlayerController) getPlayerController()).getEpisodeId();
                        String userAgent = ViewUtils.getUserAgent(getBaseContext());
                        repo.api.saveProgress(apiKey, userId, episodeId, mediaItemIndex, position, duration, userAgent)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PositionSaveObserver());
                    }
                }
            }
        }
        String downloadSource = this.downloadSource;
        // A downloadSource that is null, empty or yes skips this step. Any other value also queues
        // a metadata save.
        if (downloadSource != null && !downloadSource.isEmpty() && !this.downloadSource.equals("yes")) {
            updatePlaybackMetadata();
        }
    }

    /**
     * Plays anime episode index from its first source. The outgoing item's progress is saved
     * first. Then either the link is resolved and the results are offered as a list, or the source
     * URL is played directly, with anime as the request's player source.
     */
    @SuppressLint("StaticFieldLeak")
    public final void playAnimeEpisode(HomeResponse response, int index) {
        savePlaybackProgress();
        if (binding.adContainer.getVisibility() == View.VISIBLE) {
            binding.adContainer.setVisibility(View.GONE);
        }
        String language = response.getEpisodes().get(index).getLanguage();
        String subtitle = response.getEpisodes().get(index).getSources().get(0).getServerName();
        // The label is S0, the season number, E, the episode number, a colon and the title. Season
        // 2, episode 5 and title Pilot give S02E5 : Pilot; season 12 gives S012E5 : Pilot.
        String quality = "S0" + ((PlayerController) getPlayerController()).getSeasonNumber() + "E" + response.getEpisodes().get(index).getEpisodeNumber() + " : " + response.getEpisodes().get(index).getTitle();
        String server = response.getEpisodes().get(index).getSources().get(0).getUrl();
        int spedd = response.getEpisodes().get(index).getSources().get(0).getLevel();
        Integer episodeIndex = androidx.fragment.app.a_2.d(response.getEpisodes().get(index));
        int duration = response.getEpisodes().get(index).getDuration();
        int stream = response.getEpisodes().get(index).getIndex();
        int subIndex = response.getEpisodes().get(index).getSources().get(0).getIndex();
        String host = response.getEpisodes().get(index).getSources().get(0).getHost();
        String referrer = response.getEpisodes().get(index).getSources().get(0).getReferer();
        // Links on a supported host are resolved through LinkDialogBuilder. Otherwise the link itself
        // fills the stream link slot.
        if (response.getEpisodes().get(index).getSources().get(0).isDirectLink() == 1) {
            qualitySelector = new LinkDialogBuilder(this);
            if (settingsManager.getSettings().getSubtitleLanguage() != null && !ComponentHelper.hasNoItems(settingsManager)) {
                LinkDialogBuilder.requestListener = DialogUtils.createListener(settingsManager, qualitySelector);
            }
            LinkDialogBuilder.userAgent = AppConstants.USER_AGENT;
            LinkDialogBuilder linkBuilder = qualitySelector;
            linkBuilder.clickHandler = new EpisodeStreamHandler() {
                @Override
                public final void onLinksLoaded(ArrayList<StreamLink> videoLink, boolean isEnabledPlayerLink) {
                    EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                    // When isEnabledPlayerLink is true, the link labels are offered in a list
                    // handled by StreamSelectClickListener, and a null list only shows a NULL
                    // toast. When it is false, the first link plays directly.
                    if (isEnabledPlayerLink) {
                        if (videoLink != null) {
                            CharSequence[] sequences = new CharSequence[videoLink.size()];
                            for (int i = 0; i < videoLink.size(); i++) {
                                sequences[i] = videoLink.get(i).label;
                            }
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                            builder.setTitle(player.getString(R.string.select_qualities));
                            builder.setCancelable(true);
                            builder.setItems(sequences, new StreamSelectClickListener(this, subtitle, "anime", quality, videoLink, language, episodeIndex, response, index, spedd, duration, stream, host, referrer, subIndex));
                            builder.show();
                        } else {
                            Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // videoLink must hold at least one entry here, because its first URL fills
                        // the stream slot.
                        List<Episode> episodes = response.getEpisodes();
                        player.startPlayback(player.currentMedia = PlaybackRequest.create(((PlayerController) player.getPlayerController()).getContentId(),
                                null,
                                subtitle,
                                "anime",
                                quality,
                                videoLink.get(0).url,
                                language,
                                null,
                                episodeIndex,
                                ((PlayerController) player.getPlayerController()).getSeasonNumber(),
                                String.valueOf(episodes.get(index).getId()),
                                response.getEpisodes().get(index).getDescription(),
                                response.getEpisodes().get(index).getTitle(),
                                ((PlayerController) player.getPlayerController()).getSeasonNumber(),
                                index,
                                String.valueOf(response.getEpisodes().get(index).getId()),
                                ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex(),
                                spedd,
                                ((PlayerController) player.getPlayerController()).getStreamId(),
                                ((PlayerController) player.getPlayerController()).getNextTitle(),
                                duration,
                                stream,
                                ((PlayerController) player.getPlayerController()).getMediaType(),
                                ((PlayerController) player.getPlayerController()).getServer(),
                                Float.parseFloat(response.getEpisodes().get(index).getRating()),
                                host,
                                referrer,
                                subIndex));
                    }
                }

                @Override
                public final void onError() {
                    Toast.makeText(EasyPlexMainPlayer.this, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            // showLink starts resolving the source URL, and the handler above receives the outcome
            // later.
            linkBuilder.showLink(server);
        } else {
            // Sources that are not direct links play their stored URL at once.
            startPlayback(currentMedia = PlaybackRequest.create(((PlayerController) getPlayerController()).getContentId(),
                    null,
                    subtitle,
                    "anime",
                    quality,
                    server,
                    language,
                    null,
                    episodeIndex,
                    ((PlayerController) getPlayerController()).getSeasonNumber(),
                    String.valueOf(response.getEpisodes().get(index).getId()),
                    response.getEpisodes().get(index).getDescription(),
                    response.getEpisodes().get(index).getTitle(),
                    ((PlayerController) getPlayerController()).getSeasonNumber(),
                    index,
                    String.valueOf(response.getEpisodes().get(index).getId()),
                    ((PlayerController) getPlayerController()).getSelectedSpeedIndex(),
                    spedd,
                    ((PlayerController) getPlayerController()).getStreamId(),
                    ((PlayerController) getPlayerController()).getNextTitle(),
                    duration,
                    stream,
                    ((PlayerController) getPlayerController()).getMediaType(),
                    ((PlayerController) getPlayerController()).getServer(),
                    Float.parseFloat(response.getEpisodes().get(index).getRating()),
                    host,
                    referrer,
                    subIndex));
        }
    }

    /**
     * Plays series episode index with the same flow as playAnimeEpisode but with 1 as the player
     * source. It first adjusts the episode's language and rating. On the direct path it also
     * queues a history record after playback starts.
     */
    @SuppressLint("StaticFieldLeak")
    public final void playSeriesEpisode(HomeResponse response, int index) {
        savePlaybackProgress();
        if (binding.adContainer.getVisibility() == View.VISIBLE) {
            binding.adContainer.setVisibility(View.GONE);
        }
        // An episode that already has a language gets the settings locale instead; a null or empty
        // language is left as it is. This changes the episode object inside response itself.
        if (response.getEpisodes().get(index).getLanguage() != null && !response.getEpisodes().get(index).getLanguage().isEmpty()) {
            response.getEpisodes().get(index).setLanguage(settingsManager.getSettings().getLocale());
        }
        // A null rating becomes "0", so the parseFloat calls
        // below get a number.
        if (response.getEpisodes().get(index).getRating() == null) {
            response.getEpisodes().get(index).setRating(String.valueOf(0));
        }
        String description = response.getEpisodes().get(index).getDescription();
        String url = response.getEpisodes().get(index).getSources().get(0).getServerName();
        String quality = "S0" + ((PlayerController) getPlayerController()).getSeasonNumber() + "E" + response.getEpisodes().get(index).getEpisodeNumber() + " : " + response.getEpisodes().get(index).getTitle();
        String server = response.getEpisodes().get(index).getSources().get(0).getUrl();
        String episodeId = String.valueOf(response.getEpisodes().get(index).getId());
        int spedd = response.getEpisodes().get(index).getSources().get(0).getLevel();
        Integer episodeIndex = androidx.fragment.app.a_2.d(response.getEpisodes().get(index));
        int duration = response.getEpisodes().get(index).getDuration();
        int stream = response.getEpisodes().get(index).getIndex();
        int subIndex = response.getEpisodes().get(index).getSources().get(0).getIndex();
        String host = response.getEpisodes().get(index).getSources().get(0).getHost();
        String referrer = response.getEpisodes().get(index).getSources().get(0).getReferer();
        if (response.getEpisodes().get(index).getSources().get(0).isDirectLink() == 1) {
            qualitySelector = new LinkDialogBuilder(this);
            if (settingsManager.getSettings().getSubtitleLanguage() != null && !ComponentHelper.hasNoItems(settingsManager)) {
                LinkDialogBuilder.requestListener = DialogUtils.createListener(settingsManager, qualitySelector);
            }
            LinkDialogBuilder.userAgent = AppConstants.USER_AGENT;
            LinkDialogBuilder linkBuilder = qualitySelector;
            linkBuilder.clickHandler = new EpisodeStreamHandler() {
                @Override
                public final void onLinksLoaded(ArrayList<StreamLink> videoLink, boolean isEnabledPlayerLink) {
                    EasyPlexMainPlayer player = EasyPlexMainPlayer.this;
                    if (isEnabledPlayerLink) {
                        if (videoLink != null) {
                            CharSequence[] sequences = new CharSequence[videoLink.size()];
                            for (int i = 0; i < videoLink.size(); i++) {
                                sequences[i] = videoLink.get(i).label;
                            }
                            // The list is shown only while the activity is not finishing.
                            if (!player.isFinishing()) {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                                builder.setTitle(player.getString(R.string.select_qualities));
                                builder.setCancelable(true);
                                builder.setItems(sequences, new StreamQualityClickListener(this, url, "1", quality, videoLink, response, index, description, spedd, duration, stream, host, referrer, subIndex));
                                builder.show();
                            }
                        } else {
                            Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        List<Episode> episodes = response.getEpisodes();
                        player.startPlayback(player.currentMedia = PlaybackRequest.create(((PlayerController) player.getPlayerController()).getContentId(),
                                null,
                                url,
                                "1",
                                quality,
                                videoLink.get(0).url,
                                episodes.get(index).getLanguage(),
                                null,
                                response.getEpisodes().get(index).getId(),
                                ((PlayerController) player.getPlayerController()).getSeasonNumber(),
                                String.valueOf(response.getEpisodes().get(index).getId()),
                                description,
                                response.getEpisodes().get(index).getTitle(),
                                ((PlayerController) player.getPlayerController()).getSeasonNumber(),
                                index,
                                String.valueOf(response.getEpisodes().get(index).getId()),
                                ((PlayerController) player.getPlayerController()).getSelectedSpeedIndex(),
                                spedd,
                                ((PlayerController) player.getPlayerController()).getStreamId(),
                                ((PlayerController) player.getPlayerController()).getNextTitle(),
                                duration,
                                stream,
                                ((PlayerController) player.getPlayerController()).getMediaType(),
                                ((PlayerController) player.getPlayerController()).getServer(),
                                Float.parseFloat(response.getEpisodes().get(index).getRating()),
                                host,
                                referrer,
                                subIndex));
                    }
                }

                @Override
                public final void onError() {
                    Toast.makeText(EasyPlexMainPlayer.this, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            linkBuilder.showLink(server);
        } else {
            startPlayback(currentMedia = PlaybackRequest.create(((PlayerController) getPlayerController()).getContentId(),
                    null,
                    url,
                    "1",
                    quality,
                    server,
                    response.getEpisodes().get(index).getLanguage(),
                    null,
                    episodeIndex,
                    ((PlayerController) getPlayerController()).getSeasonNumber(),
                    String.valueOf(response.getEpisodes().get(index).getId()),
                    description,
                    response.getEpisodes().get(index).getTitle(),
                    ((PlayerController) getPlayerController()).getSeasonNumber(),
                    index,
                    String.valueOf(response.getEpisodes().get(index).getId()),
                    ((PlayerController) getPlayerController()).getSelectedSpeedIndex(),
                    spedd,
                    ((PlayerController) getPlayerController()).getStreamId(),
                    ((PlayerController) getPlayerController()).getNextTitle(),
                    duration,
                    stream,
                    ((PlayerController) getPlayerController()).getMediaType(),
                    ((PlayerController) getPlayerController()).getServer(),
                    Float.parseFloat(response.getEpisodes().get(index).getRating()),
                    host,
                    referrer,
                    subIndex));
            (this.playbackMetadata = new AnimeModel(((PlayerController) getPlayerController()).getContentId(),
                    ((PlayerController) getPlayerController()).getContentId(),
                    response.getEpisodes().get(index).getLanguage(),
                    quality, "", ""))
                    .setRating(Float.parseFloat(response.getEpisodes().get(index).getRating()));
            // On the direct path only, a history record is filled from the episode and the
            // controller after startPlayback. It is stored as historyItem and saved by
            // PlayerRunnable on the io scheduler, with its disposable kept in disposables.
            // seasonName and episodeId both receive the episode id.
            this.playbackMetadata.server = ((PlayerController) getPlayerController()).getServer();
            this.playbackMetadata.setTitle(((PlayerController) getPlayerController()).getNextTitle());
            this.playbackMetadata.setName(quality);
            this.playbackMetadata.setLanguage(response.getEpisodes().get(index).getLanguage());
            this.playbackMetadata.episodeNumber = String.valueOf(episodeIndex);
            AnimeModel metadata = this.playbackMetadata;
            metadata.streamUrl = description;
            metadata.providerType = "1";
            metadata.setContentId(((PlayerController) getPlayerController()).getContentId());
            AnimeModel metadata1 = this.playbackMetadata;
            metadata1.episodeIndex = index;
            metadata1.episodeId = episodeId;
            metadata1.episodeName = response.getEpisodes().get(index).getTitle();
            AnimeModel metadata2 = this.playbackMetadata;
            metadata2.seasonName = episodeId;
            metadata2.host = ((PlayerController) getPlayerController()).getContentId();
            this.playbackMetadata.subtitleLanguage = ((PlayerController) getPlayerController()).seasonIndex.get();
            this.playbackMetadata.playerSource = ((PlayerController) getPlayerController()).getSeasonNumber();
            this.playbackMetadata.setStreamId(((PlayerController) getPlayerController()).getStreamId());
            this.playbackMetadata.setSelectedSpeed(((PlayerController) getPlayerController()).getSelectedSpeedIndex());
            historyItem = this.playbackMetadata;
            PlayerRunnable saveAction = new PlayerRunnable(this, 1);
            Disposable observer = Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe();
            disposables.add(observer);
        }
    }

    /**
     * Builds a history record from the controller for the current player source and queues its
     * save on the io scheduler; an unknown source saves nothing. Movie records become historyItem,
     * series records pendingItem, and anime records neither.
     */
    public final void saveMediaHistory() {
        String source = ((PlayerController) getPlayerController()).getPlayerSource();
        boolean isMovie = "0".equals(source);
        CompositeDisposable disposables = this.disposables;
        if (isMovie) {
            // The movie record holds the content id twice, the next title, the quality and the
            // media id, with provider type 0 and the stream id as provider name.
            AnimeModel metadata = new AnimeModel(((PlayerController) getPlayerController()).getContentId(),
                    ((PlayerController) getPlayerController()).getContentId(),
                    ((PlayerController) getPlayerController()).getNextTitle(),
                    ((PlayerController) getPlayerController()).getQuality(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    null);
            this.playbackMetadata = metadata;
            historyItem = metadata;
            metadata.providerType = "0";
            metadata.setTitle(((PlayerController) getPlayerController()).getNextTitle());
            this.playbackMetadata.providerName = ((PlayerController) getPlayerController()).getStreamId();
            this.playbackMetadata.setSelectedSpeed(((PlayerController) getPlayerController()).getSelectedSpeedIndex());
            PlayerRunnable saveAction = new PlayerRunnable(this, 0);
            disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
        } else if ("1".equals(source)) {
            (this.playbackMetadata = new AnimeModel(((PlayerController) getPlayerController()).getContentId(),
                    String.valueOf(((PlayerController) getPlayerController()).getEpisodeId()),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    ((PlayerController) getPlayerController()).getQuality(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    String.valueOf(((PlayerController) getPlayerController()).getPosterUri()))).episodeNumber = ((PlayerController) getPlayerController()).getSeasonId();
            // streamUrl is written twice in this branch. The series name is replaced by the season
            // number, and the season number is what gets saved.
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.episodeIndex = ((PlayerController) getPlayerController()).bufferCount.get();
            AnimeModel metadata = this.playbackMetadata;
            metadata.providerType = "1";
            metadata.setTitle(((PlayerController) getPlayerController()).getNextTitle());
            this.playbackMetadata.episodeId = ((PlayerController) getPlayerController()).getSeasonId();
            this.playbackMetadata.episodeName = ((PlayerController) getPlayerController()).getEpisodeName();
            this.playbackMetadata.seasonName = ((PlayerController) getPlayerController()).getEpisodeId();
            this.playbackMetadata.host = ((PlayerController) getPlayerController()).getContentId();
            this.playbackMetadata.subtitleLanguage = ((PlayerController) getPlayerController()).seasonIndex.get();
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeasonNumber();
            this.playbackMetadata.playerSource = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.setStreamId(((PlayerController) getPlayerController()).getStreamId());
            this.playbackMetadata.server = ((PlayerController) getPlayerController()).getServer();
            this.playbackMetadata.setSelectedSpeed(((PlayerController) getPlayerController()).getSelectedSpeedIndex());
            pendingItem = this.playbackMetadata;
            CallbackAdapter saveAction = new CallbackAdapter(this, 7);
            disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
        } else if ("anime".equals(source)) {
            (this.playbackMetadata = new AnimeModel(((PlayerController) getPlayerController()).getContentId(),
                    String.valueOf(((PlayerController) getPlayerController()).getEpisodeId()),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    ((PlayerController) getPlayerController()).getQuality(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    String.valueOf(((PlayerController) getPlayerController()).getPosterUri()))).episodeNumber = ((PlayerController) getPlayerController()).getSeasonId();
            // As in the series branch, streamUrl ends up as the season number. This record is
            // saved through MediaCallback without being kept in historyItem or pendingItem.
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.episodeIndex = ((PlayerController) getPlayerController()).bufferCount.get();
            AnimeModel metadata = this.playbackMetadata;
            metadata.providerType = "anime";
            metadata.setTitle(((PlayerController) getPlayerController()).getNextTitle());
            this.playbackMetadata.episodeId = String.valueOf(((PlayerController) getPlayerController()).getSeasonId());
            this.playbackMetadata.episodeName = ((PlayerController) getPlayerController()).getEpisodeName();
            this.playbackMetadata.seasonName = String.valueOf(((PlayerController) getPlayerController()).getEpisodeId());
            this.playbackMetadata.host = ((PlayerController) getPlayerController()).getContentId();
            this.playbackMetadata.subtitleLanguage = ((PlayerController) getPlayerController()).seasonIndex.get();
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeasonNumber();
            this.playbackMetadata.server = ((PlayerController) getPlayerController()).getServer();
            this.playbackMetadata.playerSource = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.setStreamId(((PlayerController) getPlayerController()).getStreamId());
            this.playbackMetadata.setSelectedSpeed(((PlayerController) getPlayerController()).getSelectedSpeedIndex());
            MediaCallback saveAction = new MediaCallback(this, 10);
            disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
        }
    }

    /**
     * The anime counterpart of restoreSeriesPosition, keyed by the episode id, with
     * AnimePositionObserver for the local record.
     */
    public final void restoreAnimePosition() {
        if (settingsManager.getSettings().getAdsMode() == 1) {
            repository.getLiveRecord(Integer.parseInt(((PlayerController) getPlayerController()).getEpisodeId())).observe(this, new AnimePositionObserver(this, 2));
        } else {
            repository.queryItems(((PlayerController) getPlayerController()).getEpisodeId(), settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public final void onNext(@NotNull Object o1) {
                            DownloadState historyModel = (DownloadState) o1;
                            String contentId = historyModel.getContentId();
                            PlayerBinding activity = EasyPlexMainPlayer.this;
                            // The remote record must match the episode id and this device's user
                            // agent. A position equal to the duration restarts at 0.
                            if (contentId != null && historyModel.getContentId().equals(((PlayerController) activity.getPlayerController()).getEpisodeId()) && ViewUtils.getUserAgent(activity).equals(historyModel.getUserAgent())) {
                                if (historyModel.getPosition().intValue() == activity.player.getDuration()) {
                                    activity.player.seekTo(0L);
                                } else {
                                    activity.player.seekTo(historyModel.getPosition().intValue());
                                }
                            } else {
                                activity.player.seekTo(0L);
                            }
                        }

                        @Override
                        public final void onSubscribe(@NotNull Disposable d) {
                        }

                        @Override
                        public final void onComplete() {
                        }

                        @Override
                        @SuppressLint("ClickableViewAccessibility")
                        public final void onError(@NotNull Throwable e) {
                            EasyPlexMainPlayer.this.player.seekTo(0L);
                        }
                    });
        }
    }

    /**
     * Builds the fuller history record for the current player source and queues its save; an
     * unknown source saves nothing. It adds the profile id, play count, intro end, category and
     * rating. It runs at the end of startPlayback, on back press, from prepareMetadata, and from
     * savePlaybackProgress for downloaded items.
     */
    public final void updatePlaybackMetadata() {
        String source = ((PlayerController) getPlayerController()).getPlayerSource();
        boolean isMovie = "0".equals(source);
        CompositeDisposable disposables = this.disposables;
        if (isMovie) {
            this.playbackMetadata = new AnimeModel(((PlayerController) getPlayerController()).getContentId(),
                    ((PlayerController) getPlayerController()).getContentId(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    ((PlayerController) getPlayerController()).getQuality(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    "");
            // The profile id is copied only when the session's profile has one.
            if (session.getProfile().getProfileId() != null) {
                this.playbackMetadata.profileId = String.valueOf(session.getProfile().getProfileId());
            }
            this.playbackMetadata.setContentId(((PlayerController) getPlayerController()).getContentId());
            AnimeModel metadata = this.playbackMetadata;
            metadata.providerType = "0";
            // The title is set to the media id's string form, and the rating to the controller's
            // volumeLevel value.
            metadata.setTitle(String.valueOf(((PlayerController) getPlayerController()).getMediaId()));
            this.playbackMetadata.providerName = ((PlayerController) getPlayerController()).getStreamId();
            this.playbackMetadata.setSelectedSpeed(((PlayerController) getPlayerController()).getSelectedSpeedIndex());
            this.playbackMetadata.setPlayCount(((PlayerController) getPlayerController()).playCount.get());
            this.playbackMetadata.setIntroEnd(((PlayerController) getPlayerController()).introEndSeconds.get());
            this.playbackMetadata.category = ((PlayerController) getPlayerController()).getMediaType();
            this.playbackMetadata.setRating(((PlayerController) getPlayerController()).volumeLevel.get());
            this.playbackMetadata.category = ((PlayerController) getPlayerController()).getMediaType();
            MovieHistoryTask saveAction = new MovieHistoryTask(this, 8);
            disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
        } else if ("1".equals(source)) {
            this.playbackMetadata = new AnimeModel(((PlayerController) getPlayerController()).getContentId(),
                    ((PlayerController) getPlayerController()).getContentId(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    ((PlayerController) getPlayerController()).getQuality(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    String.valueOf(((PlayerController) getPlayerController()).getPosterUri()));
            if (session.getProfile().getProfileId() != null) {
                this.playbackMetadata.profileId = String.valueOf(session.getProfile().getProfileId());
            }
            this.playbackMetadata.server = ((PlayerController) getPlayerController()).getServer();
            this.playbackMetadata.episodeNumber = ((PlayerController) getPlayerController()).getSeasonId();
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.episodeIndex = ((PlayerController) getPlayerController()).bufferCount.get();
            AnimeModel metadata = this.playbackMetadata;
            metadata.providerType = "1";
            metadata.setContentId(((PlayerController) getPlayerController()).getContentId());
            this.playbackMetadata.setTitle(String.valueOf(((PlayerController) getPlayerController()).getMediaId()));
            this.playbackMetadata.episodeId = ((PlayerController) getPlayerController()).getSeasonId();
            // In the series branch, episodeId and seasonName both take the season id.
            this.playbackMetadata.seasonName = ((PlayerController) getPlayerController()).getSeasonId();
            this.playbackMetadata.episodeName = ((PlayerController) getPlayerController()).getEpisodeName();
            this.playbackMetadata.host = ((PlayerController) getPlayerController()).getContentId();
            this.playbackMetadata.subtitleLanguage = ((PlayerController) getPlayerController()).seasonIndex.get();
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeasonNumber();
            this.playbackMetadata.playerSource = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.setStreamId(((PlayerController) getPlayerController()).getStreamId());
            this.playbackMetadata.setSelectedSpeed(((PlayerController) getPlayerController()).getSelectedSpeedIndex());
            this.playbackMetadata.category = ((PlayerController) getPlayerController()).getMediaType();
            this.playbackMetadata.setRating(((PlayerController) getPlayerController()).volumeLevel.get());
            l_2 saveAction = new l_2(this, 11);
            disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
        } else if ("anime".equals(source)) {
            this.playbackMetadata = new AnimeModel(((PlayerController) getPlayerController()).getContentId(),
                    String.valueOf(((PlayerController) getPlayerController()).getEpisodeId()),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    ((PlayerController) getPlayerController()).getQuality(),
                    String.valueOf(((PlayerController) getPlayerController()).getMediaId()),
                    String.valueOf(((PlayerController) getPlayerController()).getPosterUri()));
            if (session.getProfile().getProfileId() != null) {
                this.playbackMetadata.profileId = String.valueOf(session.getProfile().getProfileId());
            }
            this.playbackMetadata.server = ((PlayerController) getPlayerController()).getServer();
            this.playbackMetadata.episodeNumber = ((PlayerController) getPlayerController()).getSeasonId();
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.episodeIndex = ((PlayerController) getPlayerController()).bufferCount.get();
            AnimeModel metadata = this.playbackMetadata;
            metadata.providerType = "anime";
            metadata.setContentId(((PlayerController) getPlayerController()).getContentId());
            this.playbackMetadata.setTitle(String.valueOf(((PlayerController) getPlayerController()).getMediaId()));
            this.playbackMetadata.episodeId = ((PlayerController) getPlayerController()).getSeasonId();
            // In the anime branch, seasonName takes the episode id and is written twice.
            this.playbackMetadata.seasonName = ((PlayerController) getPlayerController()).getEpisodeId();
            this.playbackMetadata.episodeName = ((PlayerController) getPlayerController()).getEpisodeName();
            this.playbackMetadata.seasonName = ((PlayerController) getPlayerController()).getEpisodeId();
            this.playbackMetadata.host = ((PlayerController) getPlayerController()).getContentId();
            this.playbackMetadata.subtitleLanguage = ((PlayerController) getPlayerController()).seasonIndex.get();
            this.playbackMetadata.streamUrl = ((PlayerController) getPlayerController()).getSeasonNumber();
            this.playbackMetadata.playerSource = ((PlayerController) getPlayerController()).getSeriesName();
            this.playbackMetadata.setStreamId(((PlayerController) getPlayerController()).getStreamId());
            this.playbackMetadata.setSelectedSpeed(((PlayerController) getPlayerController()).getSelectedSpeedIndex());
            this.playbackMetadata.category = ((PlayerController) getPlayerController()).getMediaType();
            this.playbackMetadata.setRating(((PlayerController) getPlayerController()).volumeLevel.get());
            MediaCallback saveAction = new MediaCallback(this, 9);
            disposables.add(Completable.fromAction(saveAction).subscribeOn(Schedulers.io()).subscribe());
        }
    }

    public final void hidePlayerOverlay() {
        binding.playerOverlay.setVisibility(View.GONE);
    }

    public final void hideTopBanner() {
        binding.topBanner.setVisibility(View.GONE);
    }

    @Override
    public final void onSourceEnded() {
    }

    /**
     * Ad events from the ads media source are received and ignored, as are the load error, state
     * and tap callbacks below.
     */
    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdLoadError(AdsMediaSource.AdLoadException error, DataSpec dataSpec) {
    }

    @Override
    public final void onAdPlaybackState(AdPlaybackState adPlaybackState) {
    }

    @Override
    public final void onAdTapped() {
    }

    /**
     * Dismisses whichever dialog reported the dismissal, including the track picker that
     * showTrackSelectionDialog registers this activity with.
     */
    @Override
    public final void onDismiss(DialogInterface dlg) {
        dlg.dismiss();
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    public static int tag;
    public static int CLASS_INIT;
    /**
     * Assigned in onCreate, alongside the inherited viewModel.
     */
    public PlayerViewModel playerViewModel;
    /**
     * A new sheet replaces it on every showOptions call.
     */
    public BottomSheetDialog optionsDialog;
    public ServerListAdapter serverAdapter;
    public EpisodeAdapter episodeAdapter;
    public EpisodeAdapter2 episodesAdapter;
    public LinkDialogBuilder linkBuilder;
    public InterstitialAd admobInterstitialAd;
    /**
     * Both hold this activity, for listeners that read it under these names.
     */
    public EasyPlexMainPlayer playerListener = this;
    public EasyPlexMainPlayer clickListener = this;
    public String embedUrl;

    public int selectedSeasonPosition;
    public int seasonPosition;
    /**
     * onCreate sets both to the session.
     */
    public AuthState authManager;
    public AuthState tokenManager;
    public PlaybackRequest mediaModel;
    /**
     * refreshPlayer and onMediaChanged redraw the controls through it.
     */
    public final MediaControls mediaControls = new MediaControls();
    /** The controls the subtitle runnables refresh, and the local subtitle file they apply. */
    public final MediaControls controlsView = mediaControls;
    public String subtitlePath;

    /** Plays the movie whose details arrived (after an ad, or from a list). */
    public final void loadMedia(MediaItem2 media) {
        // Goes through onMediaLoaded, so the outgoing item is saved and the server dialog setting
        // applies.
        onMediaLoaded(this, media);
    }

    /** Reloads request keeping the position (a subtitle applied in the player). */
    public final void loadMedia(PlaybackRequest request) {
        playMedia(request);
    }

    /** Plays the series episode at index once the ad before it has closed. */
    public final void playEpisode(HomeResponse response, int index) {
        playSeriesEpisode(response, index);
    }

    /** Plays the anime episode at index once the ad before it has closed. */
    public final void playMovie(HomeResponse response, int index) {
        playAnimeEpisode(response, index);
    }

    /** Swaps in request, keeping the position (subtitle changes). */
    public final void playMedia(PlaybackRequest request) {
        // currentMedia is set first, so a later applySubtitle copies this request.
        currentMedia = request;
        reloadMedia(request);
    }

    /** The player controls, redrawn after the source changed. */
    public final class MediaControls {
        public void refresh() {
            ((PlayerController) getPlayerController()).initControls();
            ((PlayerController) getPlayerController()).updateProgress();
        }
    }

    public ServerListAdapter serversAdapter;
    /**
     * saveMediaHistory sets it for movies, and the direct path of playSeriesEpisode sets it too.
     */
    public AnimeModel historyItem;
    public String mediaType;
    public final ControlView controlView = new ControlView();

    /** Plays the next episode (index) of response as the playing serie's or anime's, through the premium / watch-ad rules. */
    public static void playNextEpisode(EasyPlexMainPlayer player, HomeResponse response, int index) {
        player.binding.nextEpisodeLayout.setVisibility(View.GONE); // the up-next card goes with the episode that ended
        // An anime source follows the anime rules. Any other source, movies included, follows the
        // series rules, which also cancel countDownTimer.
        if ("anime".equals(((PlayerController) player.getPlayerController()).getPlayerSource())) {
            onAnimeEpisodeClicked(player, response, index);
        } else {
            onSeriesEpisodeClicked(player, response, index);
        }
    }

    /** Plays the next anime episode (index) of response, through the premium / watch-ad rules. */
    public static void playNextEpisodeAlternate(EasyPlexMainPlayer player, HomeResponse response, int index) {
        onAnimeEpisodeClicked(player, response, index);
    }

    public final void startStream(PlaybackRequest request) {
        // startPlayback resets the position, so the stream plays from its start.
        startPlayback(currentMedia = request);
    }

    public final void startStreamWithSubtitle(PlaybackRequest request) {
        // Goes through playMedia, so the current position is kept.
        playMedia(request);
    }

    /** Reloads request keeping the position (subtitle changes). */
    public final void restartPlayback(PlaybackRequest request) {
        playMedia(request);
    }

    /** The player view's controls. */
    public final class ControlView {
        public void hide() {
            // Nothing happens while playerLayout is null.
            if (playerLayout != null) {
                playerLayout.binding.playerView.hideController();
            }
        }
    }

    public final void playMovieSource(MediaItem2 media) {
        onMediaLoaded(this, media);
    }

    /** Plays the movie once the interstitial shown before it has closed. */
    public final void playAfterAd(MediaItem2 media) {
        onMediaLoaded(this, media);
    }

    /** Plays the episode at index once the ad shown before it has closed. */
    public final void startEpisodePlayback(HomeResponse response, int index) {
        // Plays straight away, without the premium and watch-ad checks that onSeriesEpisodeClicked
        // and onAnimeEpisodeClicked apply.
        if ("anime".equals(((PlayerController) getPlayerController()).getPlayerSource())) {
            playAnimeEpisode(response, index);
        } else {
            playSeriesEpisode(response, index);
        }
    }

    public final void startPlayback(HomeResponse response, int index) {
        // This episode overload of startPlayback also skips the premium checks.
        startEpisodePlayback(response, index);
    }

    /** Plays link as the movie's video at videoIndex, the way onMediaLoaded plays a direct link. */
    public final void playMovieLink(MediaItem2 media, int videoIndex, String link) {
        // The genre loop and the request match the direct branch of onMediaLoaded, with the video
        // at videoIndex and the given link taking the place of the first video's.
        Iterator<Genre> iterator = media.getGenres().iterator();
        while (iterator.hasNext()) {
            mediaGenre = iterator.next().getName();
        }
        startPlayback(currentMedia = PlaybackRequest.create(String.valueOf(media.getId()), String.valueOf(media.getId()),
                media.getVideos().get(videoIndex).getServer(), "0", media.getTitle(), link, media.getPosterPath(), null, null, null,
                null, null, null, null, null, null, null, media.getVideos().get(videoIndex).getType(), media.getImdbId(),
                media.getTmdbId(), ((PlayerController) getPlayerController()).playCount.get(),
                ((PlayerController) getPlayerController()).introEndSeconds.get(), mediaGenre, null, media.getVoteAverage(),
                media.getVideos().get(videoIndex).getHeader(), media.getVideos().get(videoIndex).getUserAgent(),
                media.getVideos().get(videoIndex).getRetryCount()));
    }

    /** Plays the movie's video at videoIndex: embed page, link to resolve, or direct link. */
    public final void playMovieVideo(MediaItem2 media, int videoIndex) {
        String link = media.getVideos().get(videoIndex).getLink();
        // Unlike onMediaLoaded, this path does not assign requestListener, so that static field
        // keeps whatever value it had before.
        if (media.getVideos().get(videoIndex).getEmbed() == 1) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", link);
            startActivity(intent);
        } else if (media.getVideos().get(videoIndex).getSupportedHosts() == 1) {
            qualitySelector = new LinkDialogBuilder(this);
            LinkDialogBuilder.userAgent = AppConstants.USER_AGENT;
            qualitySelector.clickHandler = new LinkResultCallback(this, media, media.getVideos().get(videoIndex).getServer(),
                    media.getVideos().get(videoIndex).getType());
            qualitySelector.showLink(link);
        } else {
            playMovieLink(media, videoIndex, link);
        }
    }

    /** Plays link as the episode at index of response, as the episode paths build their request. */
    public final void playEpisodeLink(String source, HomeResponse response, int index, String subtitle, String quality,
                                      String link, String language, Integer episodeIndex, int level, int duration,
                                      int stream, String host, String referrer, int subIndex) {
        // The shared episode request builder. source is 1 or anime, and level, duration, stream
        // and subIndex come from the chosen source. The episode's rating must parse as a float.
        startPlayback(currentMedia = PlaybackRequest.create(((PlayerController) getPlayerController()).getContentId(), null,
                subtitle, source, quality, link, language, null, episodeIndex,
                ((PlayerController) getPlayerController()).getSeasonNumber(),
                String.valueOf(response.getEpisodes().get(index).getId()), response.getEpisodes().get(index).getDescription(),
                response.getEpisodes().get(index).getTitle(),
                ((PlayerController) getPlayerController()).getSeasonNumber(), index,
                String.valueOf(response.getEpisodes().get(index).getId()),
                ((PlayerController) getPlayerController()).getSelectedSpeedIndex(), level,
                ((PlayerController) getPlayerController()).getStreamId(), ((PlayerController) getPlayerController()).getNextTitle(),
                duration, stream, ((PlayerController) getPlayerController()).getMediaType(),
                ((PlayerController) getPlayerController()).getServer(),
                Float.parseFloat(response.getEpisodes().get(index).getRating()), host, referrer, subIndex));
    }

    /** Reloads the current item with the subtitle at uri, labelled name, keeping the position. */
    public final void applySubtitle(String name, String uri) {
        PlayerController controller = (PlayerController) getPlayerController();
        // Copies the request being played: currentMedia if it is set, else the inherited
        // playbackRequest. With neither, or with a null uri, nothing changes.
        PlaybackRequest request = currentMedia != null ? currentMedia : playbackRequest;
        if (request == null || uri == null) {
            return;
        }
        // Every field is copied except the third and eighth slots, which take the label and the
        // uri. The reload keeps the position.
        reloadMedia(currentMedia = PlaybackRequest.create(request.contentId, request.overview, name, request.playerSource,
                request.title, request.url, request.mediaId, uri, request.seasonId, request.embedUrl, request.episodeId,
                request.seriesTitle, request.episodeName, request.seasonNumber, request.episodeIndex, request.currentEpisodeId,
                request.premium, request.level, request.streamId, request.nextTitle, request.playCount,
                request.introEnd, request.mediaType, request.server, request.rating, request.header, request.userAgent,
                request.retryCount));
        // After the reload the controls are redrawn, the loading view is hidden and the subtitle
        // label is set.
        controller.initControls();
        dismissLoadingDialog();
        controller.setSubtitlesLabel(name);
    }

    /** Flags and the request code the ad and link listeners read with this screen. */
    public static final int NO_FLAG = 0;
    public static final int FLAG = 1;
    public static final int REQUEST_CODE = 1;

    /** This screen under the names the adapters built for it read it by. */
    public final EasyPlexMainPlayer instance = this;
    public final EasyPlexMainPlayer mainPlayer = this;
    public final EasyPlexMainPlayer activityContext = this;
    /** The request a link picker chose last. */
    public PlaybackRequest currentRequest;
    /** The in-player lists' adapters (sources, links, entries, media). */
    public PlayerFragment sourcesAdapter;
    public PlayerLinkAdapter linkAdapter;
    public ServerListAdapter2 entryAdapter;
    public androidx.paging.PagedListAdapter mediaAdapter;
    /** The history record the series history save stores, and what stores it. */
    public AnimeModel pendingItem;
    /**
     * Passes each record to mediaRepository.addToHistory.
     */
    public final ItemHandler itemHandler = item -> mediaRepository.addToHistory(item);

    /** Stores one history record. */
    public interface ItemHandler {
        void handle(AnimeModel item);
    }

    /** Plays request from its start (a link, server, source or next title picked in the player). */
    public final void play(PlaybackRequest request) {
        // startStream resets the position, so play, playNextMedia and playFromServer all start
        // from the beginning.
        startStream(request);
    }

    public final void playNextMedia(PlaybackRequest request) {
        startStream(request);
    }

    public final void playFromServer(PlaybackRequest request) {
        startStream(request);
    }

    /** Saves the current item's history and metadata before another item starts. */
    public final void prepareMetadata() {
        updatePlaybackMetadata();
    }

    /** Stops the current item before another one is loaded. */
    public final void releaseCurrentMedia() {
        if (player != null) {
            player.stop();
        }
    }

    /** Clears the web player and the overlay of the item that was playing. */
    public final void clearMediaViews() {
        // releaseWebContent blanks the web view and saves progress before the overlay is hidden.
        releaseWebContent();
        hidePlayerOverlay();
    }

    /** Redraws the controls after the source changed. */
    public final void refreshPlayer() {
        mediaControls.refresh();
    }

    public final void onMediaChanged() {
        mediaControls.refresh();
    }

    /** The player's controller (play/pause, position). */
    public final PlayerUiController getPlayer() {
        return getPlayerController();
    }

    /** Pauses playback while an ad is shown. */
    public final void pauseForAd() {
        ((PlayerController) getPlayerController()).setPlayWhenReady(false);
    }

    public final void prepareForAd() {
        // prepareForAd and pausePlayback both just call pauseForAd.
        pauseForAd();
    }

    public final void pausePlayback() {
        pauseForAd();
    }

    /** Closes the in-player pickers (subtitles and servers, links, settings). */
    public final void closeSubtitleMenu() {
        // Hides the subtitle, server and episode panels. settingsLayout is left as it is;
        // hideSettings handles it.
        binding.subtitlesLayout.setVisibility(View.GONE);
        binding.serversLayout.setVisibility(View.GONE);
        binding.episodesLayout.setVisibility(View.GONE);
    }

    public final void hideServers() {
        // hideServers, hideLinks and hideStreamLinks all hide the same serversLayout.
        binding.serversLayout.setVisibility(View.GONE);
    }

    public final void hideLinks() {
        binding.serversLayout.setVisibility(View.GONE);
    }

    public final void hideStreamLinks() {
        binding.serversLayout.setVisibility(View.GONE);
    }

    /** The options sheet: servers, settings, start over, speed and other players; each row closes it. */
    public final void showOptions() {
        // A new sheet is built on every call and replaces optionsDialog. PlayerDismissListener is
        // told when it closes, and each row gets its own listener built with this activity.
        optionsDialog = new BottomSheetDialog(this);
        optionsDialog.setContentView(R.layout.player_options);
        optionsDialog.setOnDismissListener(new PlayerDismissListener(this));
        optionsDialog.findViewById(R.id.optionServers).setOnClickListener(new PlayerActionClickListener(this, 0));
        optionsDialog.findViewById(R.id.optionSettings).setOnClickListener(new PlayerControlClickListener(this, 0));
        optionsDialog.findViewById(R.id.optionRestart).setOnClickListener(new PlayerResetClickListener(this, 0));
        optionsDialog.findViewById(R.id.optionSpeed).setOnClickListener(new app.player.callbacks.PlayerClickListener(this, 0));
        optionsDialog.findViewById(R.id.optionLaunch).setOnClickListener(new LaunchPlayerClickListener(this, 0));
        optionsDialog.show();
    }

    public final void showSettings() {
        binding.settingsLayout.setVisibility(View.VISIBLE);
    }

    public final void hideSettings() {
        binding.settingsLayout.setVisibility(View.GONE);
    }

    /** The downloaded subtitle, unzipped as 1.srt in the files directory. */
    public final String downloadedSubtitlePath() {
        // Uses the same folder expression as the subs.zip downloads in loadSubtitles, so both
        // files sit in one directory.
        return getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/1.srt";
    }

    /**
     * Base of this screen's request observers and link callbacks. The helpers they are handed to
     * reach the screen through outer (or owner) under whichever of the names below they use.
     */
    public abstract class EpisodeStreamHandler implements Observer, LinkDialogBuilder.ClickHandlerBase {
        /**
         * outer and owner are two names for the same activity.
         */
        public final EasyPlexMainPlayer outer = EasyPlexMainPlayer.this;
        public final EasyPlexMainPlayer owner = EasyPlexMainPlayer.this;

        @Override
        public void onNext(@NotNull Object value) {
        }

        @Override
        public void onSubscribe(@NotNull Disposable d) {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(@NotNull Throwable e) {
        }

        @Override
        public void onError() {
        }
    }

    /**
     * The classes from here to SubtitleObserver add no members. Each extends the one above it, so
     * SubtitleObserver inherits the empty defaults of EpisodeStreamHandler.
     */
    public abstract class SubtitleHandler extends EpisodeStreamHandler {
    }

    public abstract class SubtitleDownloadHandler3 extends SubtitleHandler {
    }

    public abstract class SubtitleDownloadHandlerAlt extends SubtitleDownloadHandler3 {
    }

    public abstract class SubtitleDownloadHandler extends SubtitleDownloadHandlerAlt {
    }

    public abstract class SubtitleDownloadCallback extends SubtitleDownloadHandler {
    }

    public abstract class SubtitleListObserver extends SubtitleDownloadCallback {
    }

    public abstract class VttZipObserver extends SubtitleListObserver {
    }

    public abstract class SrtZipObserver extends VttZipObserver {
    }

    public abstract class SecondarySubtitleZipObserver extends SrtZipObserver {
    }

    public abstract class SubtitleZipObserver extends SecondarySubtitleZipObserver {
    }

    /**
     * The base of the anonymous observers in loadSubtitles.
     */
    public abstract class SubtitleObserver extends SubtitleZipObserver {
    }
}
