/*
 * Shows one movie and branches from it into playback, downloads and rewarded ads. onCreate injects
 * dependencies and reads the movie id from the app-link path or the "movie" extra. It asks the
 * view model to fetch that movie and keeps movie and currentMedia in step with each emission.
 * Playback runs play, then playServer, then chooseStream, and ends in openEasyPlexPlayer or an
 * external app, with a dialog wherever there is a choice of server, quality or player. Rewarded
 * ads come from the network named in the settings. onResume finishes the task's activities when a
 * sniffer, root or VPN flag applies.
 */
package com.telsavo.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.telsavo.ui.viewmodels.LoginViewModel;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.ads.OptionClickListener;
import app.ads3.ViewUtils;
import app.episode.Episode2;
import app.media.DownloadItem;
import app.presenter.DataManager;
import app.settings.AuthState;
import app.ui.list.CastListAdapter;
import app.ui.list.DownloadListAdapter;
import app.ui.list.RelatedListAdapter;
import app.comments.CommentAdapter;
import config.AdConfigHolder;
import config.CommentConfig;
import dagger.android.AndroidInjection;
import databinding.MovieDetailsBinding;
import media.MediaItem2;
import moviedetails.listeners.AdClickedListener;
import moviedetails.listeners.AdClosedListener;
import moviedetails.listeners.AdErrorListener;
import moviedetails.listeners.AppodealInitListener;
import moviedetails.listeners.RewardEarnedListener;
import playback.PlaybackRequest;
import prefs.PrefKeys;
import repository.MediaRepository;
import resolver.LinkDialogBuilder;
import links.StreamLink;

/**
 * The movie detail screen: loads the movie given by the "movie" extra (or the app-link path), and
 * from there plays it, downloads it or shows its cast, related titles and comments.
 */
public class MovieDetailsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int NO_FLAG = 0;
    public static final int initMarker = 0;
    public static final int $r8$clinit = 0;

    public MovieDetailsBinding binding;
    /**
     * Both names are assigned together in onCreate and hold the same view model.
     */
    public MovieDetailViewModel movieDetailViewModel, viewModel;
    public LoginViewModel loginViewModel;
    public ViewModelProvider.Factory viewModelFactory;
    public SharedPreferences sharedPreferences;
    public AdConfigHolder settingsManager, appConfig;
    public MediaRepository mediaRepository;
    public DataManager dataManager, movieRepository, serviceHelper;
    public AuthState authState, authManager, userRepository;
    public CommentConfig tokenManager, linkFetcher;
    public boolean featureFlag, readyFlag;
    public String playerKey, streamKey;
    public Object appStatus, adsManager;

    /**
     * Every update in onCreate sets both fields to the same item.
     */
    public MediaItem2 movie, currentMedia;
    public String mediaGenre;
    public DownloadItem downloadItem;
    public CastListAdapter castAdapter, qualityAdapter;
    /**
     * Created with the activity, so it exists before any related titles arrive.
     */
    public final RelatedListAdapter relatedsAdapter = new RelatedListAdapter();
    public CommentAdapter adHelper;
    /**
     * Holds at most one loaded AdMob ad; null means none is ready. showRewardedAd clears it as
     * soon as it is shown.
     */
    public RewardedAd rewardedAd;
    public CountDownTimer adsCountDownTimer, countDownTimer, timer;
    public IntroductoryOverlay introOverlay;
    public MenuItem mediaRouteMenuItem;
    public ApplicationInfo snifferInfo, rootInfo;
    public boolean isValidated, rewardShown, vpnDetected, webViewLaunched;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The injector fills one field of each kind; the other names callers use are the same objects.
        appConfig = settingsManager;
        movieRepository = serviceHelper = dataManager;
        authManager = userRepository = authState;
        linkFetcher = tokenManager;
        binding = DataBindingUtil.setContentView(this, R.layout.movie_details);
        // INVISIBLE rather than GONE, so the scroll view keeps its place in the layout while
        // hidden.
        binding.scrollView.setVisibility(View.INVISIBLE);
        // True only when the value stored under the key differs from the default, that is, when
        // something other than the default has been saved there.
        isValidated = !sharedPreferences.getString(PrefKeys.key(), PrefKeys.defaultValue()).equals(PrefKeys.defaultValue());

        movieDetailViewModel = viewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        // Repositories are set on the view model right after it is obtained, so they are in place
        // before fetchMovie runs below.
        movieDetailViewModel.mediaRepository = mediaRepository;
        movieDetailViewModel.userRepository = authState;
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        // Ads are set up only when this check on the preferences does not give 1; otherwise
        // Appodeal is not initialised and no rewarded ad is loaded ahead of time.
        if (androidx.appcompat.app.z_2.c(sharedPreferences) != 1) {
            Appodeal.initialize(this, settingsManager.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL | Appodeal.BANNER | Appodeal.REWARDED_VIDEO, new AppodealInitListener());
            // Loading now means an AdMob ad may already be ready when the user asks for one.
            loadRewardedAd();
        }

        movie = currentMedia = getIntent().getParcelableExtra("movie");
        Uri appLinkData = getIntent().getData();
        // The last path segment of an app link wins over the extra; example: a link ending in
        // "/42" gives the id "42".
        String id = appLinkData != null ? appLinkData.getLastPathSegment() : movie.getId();
        movieDetailViewModel.fetchMovie(Integer.parseInt(id));
        // Keeps both fields on the latest loaded item, so later clicks act on the fetched movie
        // rather than the copy from the intent.
        movieDetailViewModel.movieLiveData.observe(this, media -> movie = currentMedia = media);
        movieDetailViewModel.movieLiveData.observe(this, new moviedetails.listeners.MovieDetailsChangeObserver(this, 0));
    }

    /** Loads the related titles, which the relatedMovies observer shows. */
    public final void loadRelated(String id) {
        // The id must be numeric text. The result comes through the view model's related data, not
        // through a return value.
        movieDetailViewModel.loadRelated(Integer.parseInt(id));
    }

    /** Shows only the year of a "yyyy-MM-dd" release date. */
    public final void setReleaseDate(String releaseDate) throws ParseException {
        if (releaseDate != null && !releaseDate.trim().isEmpty()) {
            // Example: "2019-07-04" is parsed and then formatted as "2019". A blank or null date
            // clears the field, and a date in another format throws ParseException to the caller.
            binding.releaseYear.setText(new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(releaseDate)));
        } else {
            binding.releaseYear.setText("");
        }
    }

    /** Loads an AdMob rewarded ad when none is held. */
    public final void loadRewardedAd() {
        // Nothing is loaded when an ad is already held, so a ready ad is not replaced. A failed
        // load leaves null, so the next call tries again.
        if (rewardedAd == null) {
            RewardedAd.load(this, settingsManager.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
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

    /** Plays the movie once any ad is done. */
    public final void handlePlayClick(MediaItem2 media) {
        play(media);
    }

    public final void playMovie(MediaItem2 media) {
        play(media);
    }

    /**
     * Plays the movie's stream: with several servers the user picks one, otherwise the first one
     * is played.
     */
    public final void play(MediaItem2 media) {
        // Null or empty servers show a toast and stop. Example: with three servers the dialog
        // lists their server names, and tapping the second calls playServer(media, 1).
        List<Episode2> videos = media.getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(this, R.string.about_no_stream_download, Toast.LENGTH_SHORT).show();
            return;
        }
        // A single server skips the dialog.
        if (videos.size() == 1) {
            playServer(media, 0);
            return;
        }
        CharSequence[] servers = new CharSequence[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            servers[i] = videos.get(i).getServer();
        }
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(getString(R.string.select_qualities))
                .setItems(servers, (dialog, which) -> playServer(media, which))
                .show();
    }

    /**
     * A server of the movie: an embed link opens the web player, a host's link is resolved first
     * (several qualities are offered), any other link goes to the player choice.
     */
    public final void playServer(MediaItem2 media, int position) {
        Episode2 video = media.getVideos().get(position);
        // An embed flag of 1 sends the raw link to the web player. A supportedHosts value of 1
        // resolves the link first. Anything else is treated as a direct stream.
        if (video.getEmbed() == 1) {
            startActivity(new Intent(this, EmbedActivity.class).putExtra("link", video.getLink()));
        } else if (video.getSupportedHosts() == 1) {
            LinkDialogBuilder resolver = new LinkDialogBuilder(this);
            resolver.clickHandler = new LinkDialogBuilder.ClickHandlerBase() {
                @Override
                public void onLinksLoaded(ArrayList<StreamLink> links, boolean choose) {
                    // When no choice is offered, the first resolved link is used directly.
                    if (!choose) {
                        chooseStream(media, position, video, links.get(0).url);
                        return;
                    }
                    // One entry per resolved link, labelled by quality; the tapped index picks the
                    // matching URL.
                    CharSequence[] qualities = new CharSequence[links.size()];
                    for (int i = 0; i < links.size(); i++) {
                        qualities[i] = links.get(i).quality;
                    }
                    new AlertDialog.Builder(MovieDetailsActivity.this, R.style.MyAlertDialogTheme)
                            .setTitle(getString(R.string.select_qualities))
                            .setItems(qualities, (dialog, which) -> chooseStream(media, position, video, links.get(which).url))
                            .show();
                }

                @Override
                public void onError() {
                    Toast.makeText(MovieDetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            // The resolved links come back asynchronously through the handler, which is why it is
            // set before showLink.
            resolver.showLink(video.getLink());
        } else {
            chooseStream(media, position, video, video.getLink());
        }
    }

    /** With the player chooser on, a sheet offers VLC, MX Player, Web Video Caster or the app's player. */
    public final void chooseStream(MediaItem2 media, int position, Episode2 video, String link) {
        // Any value other than 1 skips the sheet and starts the built-in player straight away.
        if (settingsManager.getSettings().getPlayerChooser() != 1) {
            openEasyPlexPlayer(position, media, video, link);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> ViewUtils.openWith(this, link, media, settingsManager, ViewUtils.VLC));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> ViewUtils.openWith(this, link, media, settingsManager, ViewUtils.MX_PLAYER));
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> ViewUtils.openWith(this, link, media, settingsManager, ViewUtils.WEB_VIDEO_CASTER));
        // The built-in player option is given the dialog along with the stream data, unlike the
        // external players.
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new OptionClickListener(this, media, position, link, video, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Starts the built-in player on the given link of the movie. */
    public final void openEasyPlexPlayer(int position, MediaItem2 media, Episode2 video, String link) {
        // The movie title fills both title slots and the server name appears twice. Header, user
        // agent and DRM UUID are taken from the chosen server.
        PlaybackRequest request = PlaybackRequest.create(media.getId(), null, null, "0", media.getTitle(),
                link, media.getTitle(), null, null, null, null, null, null, null, null,
                null, media.getPremium(), null, video.getServer(), null, 0, 0, null, video.getServer(),
                media.getVoteAverage(), video.getHeader(), video.getUserAgent(), video.getDrmUuid());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", request);
        intent.putExtra("movie", media);
        startActivity(intent);
    }

    /** Lists the movie's download servers; a row opens the download choice. */
    public final void showDownloadsDialog(MediaItem2 media) {
        DownloadListAdapter adapter = new DownloadListAdapter();
        adapter.movie = media;
        adapter.context = this;
        adapter.repository = dataManager;
        adapter.streamListener = settingsManager;
        adapter.settingsManager = settingsManager;
        adapter.downloadTask = downloadItem;
        // A setting of 1 lists the separate download links; any other value offers the streaming
        // servers for download.
        adapter.items = settingsManager.getSettings().getSeparateDownloadLinks() == 1 ? media.getDownloads() : media.getVideos();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_downloads);
        RecyclerView list = dialog.findViewById(R.id.rv_servers);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Full screen width, with the height fitting the list.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Offers the subscription or a rewarded ad; after the ad the movie plays (play) or its
     * downloads open.
     */
    public final void showSubscribeDialog(MediaItem2 media, boolean play) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe);
        // Not cancelable, so back or a tap outside can't close it; only its buttons do.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new app.ui.listeners.ClickHandler2(19, this, dialog));
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
            // The ad is requested before the dialog closes. The reward listeners receive play and
            // the movie, so they know whether to play or open downloads.
            showRewardedAd(media, play);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** Shows a rewarded ad of the network named in the settings. */
    public final void showRewardedAd(MediaItem2 media, boolean play) {
        // The name is compared with string resources using the resource on the left, so a null
        // name falls through to the not-ready toast, just like an unknown one.
        String network = settingsManager.getSettings().getDefaultRewardedNetworkAds();
        if (getString(R.string.admob).equals(network)) {
            if (rewardedAd != null) {
                rewardedAd.show(this, new RewardEarnedListener(this, play, media));
                // The shown ad is dropped at once and a new one requested, since an AdMob rewarded
                // ad can be shown only once.
                rewardedAd = null;
                loadRewardedAd();
            } else {
                Toast.makeText(this, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
            }
        } else if (getString(R.string.unityads).equals(network)) {
            // The Unity and Vungle load callbacks receive play and the movie, as the AdMob
            // listener does.
            UnityAds.load(settingsManager.getSettings().getUnityPlacementId(), new UnityAdLoadCallback(this, play, media));
        } else if (getString(R.string.vungle).equals(network)) {
            Vungle.loadAd(settingsManager.getSettings().getVunglePlacementId(), new VungleAdLoadCallback(this, play, media));
        } else if (getString(R.string.appnext).equals(network)) {
            RewardedVideo video = new RewardedVideo(this, settingsManager.getSettings().getAppnextPlacementId());
            video.setOnAdClosedCallback(new AdClosedListener(this, play, media));
            video.setOnAdErrorCallback(new AdErrorListener(this, 0));
            video.setOnAdClickedCallback(new AdClickedListener(0));
            video.loadAd();
            video.showAd();
        } else {
            Toast.makeText(this, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_cast, menu);
        // The returned item is kept so the overlay check can test its visibility.
        mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);
        showCastIntroOverlay();
        return true;
    }

    /** Points the user at the cast button once, while it is visible. */
    public final void showCastIntroOverlay() {
        // Any earlier overlay is removed first, so two never stack when the menu is rebuilt.
        if (introOverlay != null) {
            introOverlay.remove();
        }
        if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
            introOverlay = new IntroductoryOverlay.Builder(this, mediaRouteMenuItem)
                    .setTitleText(getString(R.string.introducing_cast))
                    .setSingleTime()
                    .build();
            introOverlay.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // These checks run on every resume, and each matching flag shows a toast and finishes all
        // activities in the task. The root and VPN checks also need their settings to be 1; the
        // sniffer check has no such setting.
        if (snifferInfo != null) {
            ViewUtils.showToast(getApplicationContext(), getString(R.string.sniffer_message));
            finishAffinity();
        }
        if (settingsManager.getSettings().getRootDetection() == 1 && rootInfo != null) {
            ViewUtils.showToast(getApplicationContext(), getString(R.string.root_warning));
            finishAffinity();
        }
        if (settingsManager.getSettings().getVpnCheck() == 1 && vpnDetected) {
            ViewUtils.showToast(getApplicationContext(), getString(R.string.vpn_message));
            finishAffinity();
        }
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled so their callbacks do not run against the destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        // Releases the Appodeal banner before the activity goes away.
        Appodeal.destroy(Appodeal.BANNER);
        super.onDestroy();
    }
}
