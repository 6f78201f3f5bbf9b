/*
 * Binds each featured title to a slider page and routes the page's buttons to play, details,
 * watchlist and unlock flows. onCreateViewHolder and onBindViewHolder both run link() first, which
 * copies the injected collaborators into the alias fields the click listeners read, so those
 * collaborators must be set before the first bind. A page's play path picks a source list by title
 * type, shows it in a chooser and, for the pick, starts EasyPlexMainPlayer or EmbedActivity or
 * sends the link to a cast device. State the pages share lives on the controller: the link
 * resolver and its callback, the rewarded ads, the watchlist flag and the genre fields the last
 * played title wrote.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastSession;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import app.episode.Episode2;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import app.presenter.ProductFetcher;
import app.settings.AuthState;
import bindings.FeaturedItemBinding;
import config.AdConfigHolder;
import config.CommentConfig;
import dialogs.DialogUtils;
import genres.Genre;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.AnimeModel;
import media.CastModel;
import media.MediaItem2;
import playback.PlaybackRequest;
import repositories.LocalWatchlistRepository;
import repository.MediaRepository;
import resolver.LinkDialogBuilder;
import ua.ApiClient;

/**
 * The featured slider of the home screen: one page per featured title, with play, details, resume
 * and watchlist actions. The home fragment sets the collaborators before the first bind.
 */
public class DownloadController extends MovieAdapter<DownloadController.DownloadHandler> {

    /**
     * The titles shown, one page each; getItemCount reads a null list as zero pages, and bind
     * takes the title at the adapter position.
     */
    public List<MediaItem2> items = new ArrayList<>();
    /** Titles queued from a resumed record (p_2 kind 6) and the anime saved to history (l0_2 kind 7). */
    public final List<MediaItem2> downloads = new ArrayList<>();
    public models.AnimeItem animeItem;
    /** The data manager under the name the series-details click uses. */
    public DataManager downloadController;
    /**
     * link() copies this into downloadController on every create and bind, so replacing it later
     * reaches the details click at the next bind.
     */
    public DataManager dataManager;
    public CommentConfig commentConfig;
    public AdConfigHolder adConfig;
    public AuthState authState;
    public ItemRepository itemRepository;
    public ProductFetcher productFetcher;
    public MediaRepository mediaRepository;
    public ApiClient animeRepository;
    public ApiClient service;
    public LocalWatchlistRepository watchlistRepository;
    /**
     * Built by link() when it is still null and a context is set. One instance serves every page,
     * so its callback belongs to whichever page last called resolveStream.
     */
    public LinkDialogBuilder linkDialogBuilder;

    /** The same collaborators under the names the click handlers read them by. */
    public AdConfigHolder settings, settingsManager, repository, configHolder, settingsRepository, settingsRepo,
            userRepository;
    /** The stored user state the premium check reads. */
    public SharedPreferences preferences, authManager, activity;
    public CommentConfig sessionProvider;

    /**
     * Set by loadRewardedAd when a load finishes; showUnlockDialog starts an AdMob load only while
     * this is null.
     */
    public RewardedAd rewardedAd;
    /**
     * Created on the first unlock dialog whose rewarded network is AppLovin, with the context used
     * as the Activity, and loaded at once.
     */
    public MaxRewardedAd appLovinAd;
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * A single helper; the three fields below point at this same object, so hiding it under any
     * name sets the flag for all of them.
     */
    public final AdHelper adHelper = new AdHelper();
    public final AdHelper adHandler = adHelper;
    public final AdHelper mediaHelper = adHelper;
    public final AdHelper interstitialAd = adHelper;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public boolean favorite;
    /**
     * Shared by all pages: each bind that takes the local watchlist path overwrites it, so it
     * holds the state of the last page bound that way.
     */
    public boolean inWatchlist;
    public boolean webViewLoaded;
    public boolean adShown;
    public boolean adWebViewLoaded;
    public CountDownTimer timer;
    public CountDownTimer countDownTimer;
    public CountDownTimer adTimer;
    public CastModel castModel;
    public String lastSlug;
    /** A pending item and who takes it (com/appodeal/ads/services/firebase/CallbackDispatcher kind 6). */
    public PendingDispatcher dispatcher;
    public Object pending;

    /** Takes a pending item of the featured page. */
    public interface PendingDispatcher {
        void dispatch(Object pending);
    }
    public AnimeModel cacheItem;

    /** The genre of the title being played, under every name the player launchers read it by. */
    public String genre, mediaExtra, selectedServer, sourceType, playerHost, streamKey, userAgent, server;
    /**
     * playLink stores the request it sends to the player in mediaKey.
     */
    public PlaybackRequest mediaKey, mediaModel, mediaStream, playbackRequest, playbackConfig, mediaConfig;

    @NonNull
    @Override
    public DownloadHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // link() runs before the page is built, so the aliases are filled before the page's
        // listeners can run.
        link();
        return new DownloadHandler(this, FeaturedItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadHandler holder, int position) {
        // Running link() again on each bind picks up collaborators replaced after the page was
        // created; authState must be non-null by now, since link() reads its preferences.
        link();
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Hands the injected collaborators to the names the handlers use. */
    private void link() {
        // One chained assignment points every settings alias at adConfig, so all of them see the
        // same object.
        settings = settingsManager = repository = remoteConfig = configHolder = settingsRepository = settingsRepo = userRepository = adConfig;
        preferences = authManager = activity = authState.preferences;
        sessionProvider = commentConfig;
        downloadController = dataManager;
        // The resolver needs a context, so it is created lazily, and only once a context exists;
        // later calls keep the instance built first.
        if (linkDialogBuilder == null && context != null) {
            linkDialogBuilder = new LinkDialogBuilder(context);
        }
    }

    /** Ads the featured row stops showing while a premium user plays. */
    public static final class AdHelper {
        /**
         * Every method below only sets this to true and nothing in this class sets it back, so
         * after the first call it stays true.
         */
        public boolean hidden;

        public void hide() {
            hidden = true;
        }

        public void stop() {
            hide();
        }

        public void prepare() {
            hide();
        }

        public void show() {
            hide();
        }
    }

    /** A page of the slider as the cast-queue menu sees it. */
    public abstract static class ViewHolder extends MovieAdapter.MovieViewHolder {

        public static final int CLASS_INIT = 0;

        protected ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** A page of the slider as the stream-option listeners see it: its views and its slider. */
    public static class DownloadHandler_Factory extends ViewHolder {

        public final FeaturedItemBinding binding;
        public final DownloadController controller;

        public DownloadHandler_Factory(DownloadController controller, FeaturedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.controller = controller;
            // The superclass field also points at the slider, for listeners that reach it through
            // that field.
            this.this$0 = controller;
        }

        /**
         * The cast assumes the page is a DownloadHandler, which holds for every page this adapter
         * creates, since onCreateViewHolder builds only that class.
         */
        @Override
        public void playLink(MediaItem2 movie, String url) {
            ((DownloadHandler) this).playLink(movie, url);
        }

        /**
         * The cast session is not used; castUrl sends the link through ViewUtils together with the
         * ad settings.
         */
        @Override
        public void startCast(MediaItem2 movie, CastSession session, String url) {
            ((DownloadHandler) this).castUrl(movie, url);
        }

        @Override
        public void resolveStream(MediaItem2 movie, int index, Episode2 stream) {
            // Replaces the callback of the shared resolver, so a result arriving after another
            // page has resolved goes to that other page's callback.
            controller.linkDialogBuilder.callback = new LinkDialogBuilder.ClickHandlerBase() {
                @Override
                public void onLinksLoaded(java.util.ArrayList<links.StreamLink> links, boolean choose) {
                    // The first resolved link plays; the choose flag is not consulted.
                    playLink(movie, links.get(0).url);
                }

                @Override
                public void onError() {
                    app.ads3.DialogHelper.showNoStreamDialog(controller.context);
                }
            };
            // show() starts resolving the episode link, so the callback has to be in place before
            // this call.
            controller.linkDialogBuilder.show(stream.getLink());
        }
    }

    /** Page of the slider for one featured title. */
    public static class DownloadHandler extends DownloadHandler_Factory {

        public static final int VIEW_TYPE = 0, VIEW_TYPE_ITEM = 1, FLAG = 0, adStatus = 0, requestCode = 0, CLASS_INIT = 0,
                DEFAULT_VALUE = 0;

        public final DownloadController outer;
        public final DownloadController host;
        public final DownloadController owner;

        public DownloadHandler(DownloadController outer, FeaturedItemBinding binding) {
            super(outer, binding);
            this.outer = this.host = this.owner = outer;
        }

        /**
         * Fills the page and assigns its listeners; calling it again on a recycled page replaces
         * every listener with ones for the new title.
         */
        public void bind(MediaItem2 item) {
            binding.title.setText(item.getTitle());
            Glide.with(outer.context).load(item.getPosterPath()).into(binding.poster);
            String type = item.getType();
            View.OnClickListener play;
            View.OnClickListener details;
            // A custom link takes priority over the type: one listener then serves both play and
            // details.
            if (!TextUtils.isEmpty(item.getCustomLink())) {
                play = details = new app.ui.ActionClickListener(3, this, item);
            } else if ("serie".equals(type)) {
                play = new app.ui.ItemClickListener(2, this, item);
                // Fetches the series details on the io scheduler and hands the result to
                // SerieDetailsOpener; nothing is fetched until the button is tapped.
                details = v -> androidx.fragment.app.a_2.c(outer.mediaRepository.getSerieDetails(String.valueOf(item.getFeaturedId()))
                        .subscribeOn(Schedulers.io())).subscribe(new SerieDetailsOpener(this));
            } else if ("anime".equals(type)) {
                play = new app.ui.listeners.ActionClickListener2(3, this, item);
                details = new WatchlistClickListener(this, item, 0);
            } else if ("streaming".equals(type)) {
                play = new SubmitClickListener(this, item, 0);
                details = new app.listeners.ActionClickListener(2, this, item);
            } else {
                // Movies and any type not matched above take this branch; the details request
                // carries the token of the session provider.
                play = new app.ui.listeners.ClickActionListener(5, this, item);
                details = v -> androidx.fragment.app.a_2.c(outer.mediaRepository.getDetails(String.valueOf(item.getFeaturedId()),
                        outer.sessionProvider.get().getToken()).subscribeOn(Schedulers.io())).subscribe(new MovieDetailsOpener(this));
            }
            binding.actionButton.setOnClickListener(play);
            binding.primaryButton.setOnClickListener(details);
            // The secondary button is visible only for streaming titles, yet it gets its kind 1
            // listener for every type.
            binding.secondaryButton.setVisibility("streaming".equals(type) ? View.VISIBLE : View.GONE);
            binding.secondaryButton.setOnClickListener(new SubmitClickListener(this, item, 1));
            binding.poster.setOnClickListener(new ClickDispatcher(this, 0));
            binding.title.setOnClickListener(new app.listeners.MultiActionClickListener(this, 2));
            binding.favoriteIcon.setOnClickListener(new WatchlistClickListener(this, item, 1));
            String id = String.valueOf(item.getFeaturedId());
            // With the online watchlist enabled and a signed-in token, the server check sets the
            // icon through FavoriteObserver; otherwise the local list decides, if one is set.
            if (outer.settings.getSettings().getOnlineWatchlist() == 1 && outer.authState.getAuth().getToken() != null) {
                androidx.fragment.app.a_2.c(outer.mediaRepository.api.checkFavorite(id).subscribeOn(Schedulers.io()))
                        .subscribe(new FavoriteObserver(this));
            } else if (outer.watchlistRepository != null) {
                // The featured id is parsed back into an int for the local lookup, so a featured
                // id of 42 queries row 42.
                outer.inWatchlist = outer.watchlistRepository.dao.isInWatchlist(Integer.parseInt(id));
                binding.favoriteIcon.setImageResource(outer.inWatchlist ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
            }
        }

        /**
         * Leaves the name of the last genre in genre, so genres Action then Drama give Drama; with
         * no genre list, genre keeps the value an earlier title left.
         */
        private void readGenre(MediaItem2 movie) {
            if (movie.getGenres() != null) {
                for (Genre genre : movie.getGenres()) {
                    outer.genre = genre.getName();
                }
            }
            DownloadController c = outer;
            // Copies that one genre value into every alias the player launchers read.
            c.mediaExtra = c.selectedServer = c.sourceType = c.playerHost = c.streamKey = c.userAgent = c.server = c.genre;
        }

        /** Shows the sources of the title in a list; the listener plays the one picked. */
        private void chooseSource(MediaItem2 movie, List<Episode2> links, DialogInterface.OnClickListener listener) {
            // The genre fields are updated even when there are no sources to show.
            readGenre(movie);
            // A null or empty list shows the no-stream dialog instead of an empty chooser.
            if (links == null || links.isEmpty()) {
                app.ads3.DialogHelper.showNoStreamDialog(outer.context);
                return;
            }
            // names keeps the order of links, so the index the dialog reports is the index into
            // links.
            CharSequence[] names = new CharSequence[links.size()];
            for (int i = 0; i < links.size(); i++) {
                Episode2 link = links.get(i);
                names[i] = link.getServer();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(names, listener);
            builder.show();
        }

        private CastSession castSession() {
            return androidx.appcompat.app.z_2.d(outer.context);
        }

        public void playMovie(MediaItem2 movie) {
            // Movie sources come straight from the title's stream links; the listener is kind 1
            // and gets the current cast session.
            chooseSource(movie, movie.getStreamLinks(), new SourceClickListener(this, movie, castSession(), 1));
        }

        public void playSerie(MediaItem2 movie) {
            // Only the first season's first group is offered; the title must have at least one
            // season and group, or the get(0) calls throw.
            chooseSource(movie, movie.getSeasons().get(0).getGroups().get(0).getLinks(), new SourceClickListener(this, movie, castSession(), 0));
        }

        public void playAnime(MediaItem2 movie) {
            // Offers the links of the first episode of the first season, so both lists must be
            // non-empty.
            chooseSource(movie, movie.getSeasons().get(0).getEpisodes().get(0).getLinks(), new StreamOptionClickListener(0, this, movie, castSession()));
        }

        public void playStreaming(MediaItem2 movie) {
            // An alt-links setting of 1 switches to the alternate video list; any other value uses
            // the regular videos.
            List<Episode2> links = outer.settings.getSettings().getAltLinksEnabled() == 1 ? movie.getAltVideos() : movie.getVideos();
            // The picked index reads the same list the names came from, so the link and its
            // Episode2 belong to the row tapped.
            chooseSource(movie, links, (dialogInterface, i) -> new OptionClickListener(this, movie, links.get(i).getLink(), i,
                    links.get(i), (Dialog) dialogInterface).onClick(null));
        }

        public void openMovie(MediaItem2 movie) {
            playMovie(movie);
        }

        public void openSerie(MediaItem2 movie) {
            playSerie(movie);
        }

        public void openAnime(MediaItem2 movie) {
            playAnime(movie);
        }

        public void openStreaming(MediaItem2 movie) {
            playStreaming(movie);
        }

        public void downloadMovie(MediaItem2 movie) {
            playMovie(movie);
        }

        public void downloadSerie(MediaItem2 movie) {
            playSerie(movie);
        }

        public void downloadAnime(MediaItem2 movie) {
            playAnime(movie);
        }

        public void downloadStreaming(MediaItem2 movie) {
            playStreaming(movie);
        }

        public void handleMovie(MediaItem2 movie) {
            playMovie(movie);
        }

        public void handleSerie(MediaItem2 movie) {
            playSerie(movie);
        }

        public void handleAnime(MediaItem2 movie) {
            playAnime(movie);
        }

        public void handleStreaming(MediaItem2 movie) {
            playStreaming(movie);
        }

        public void playMedia(MediaItem2 movie) {
            playStreaming(movie);
        }

        /** Plays the title after its ad or web-view ad: a series from its first episode, else its sources. */
        public void startDownload(MediaItem2 movie) {
            // Only the type serie gets the series path; anime, streaming and every other type fall
            // to the movie sources.
            if ("serie".equals(movie.getType())) {
                playSerie(movie);
            } else {
                playMovie(movie);
            }
        }

        /** After a rewarded AdMob ad: loads the next one. */
        public void resumeAfterAd() {
            // Loads the next AdMob rewarded ad into the controller's shared field.
            DownloadController.loadRewardedAd(outer);
        }

        /** An embedded link opens in the web player. */
        public void playUrl(String url) {
            // The URL goes under the extra name link; EmbedActivity is started from the
            // controller's context.
            Intent intent = new Intent(outer.context, EmbedActivity.class);
            intent.putExtra("link", url);
            outer.context.startActivity(intent);
        }

        public void playFromDialog(String name, MediaItem2 movie, Episode2 link, String url) {
            playLink(movie, url);
        }

        /** Plays a link of the title in the app's player. */
        public void playLink(MediaItem2 movie, String url) {
            // The genre fields are set before the request is built, for the launchers that read
            // them.
            readGenre(movie);
            // The request is kept in mediaKey and carries the title twice, the type twice, the
            // premium flag and the vote average; the other slots stay null or zero.
            outer.mediaKey = PlaybackRequest.create(movie.getId(), null, movie.getTitle(), movie.getType(), movie.getTitle(), url,
                    movie.getPosterPath(), null, null, null, null, null, null, null, null, null, movie.getPremium(), null, null,
                    null, 0, 0, movie.getType(), null, movie.getVoteAverage(), null, null, null);
            Intent intent = new Intent(outer.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", outer.mediaKey);
            // The title itself travels next to the playback request under the extra name movie.
            intent.putExtra("movie", movie);
            outer.context.startActivity(intent);
        }

        public void castUrl(MediaItem2 movie, String url) {
            app.ads3.ViewUtils.sendToCast(outer.context, movie, outer.adConfig, url);
        }

        public void castSource(MediaItem2 movie, CastSession session, String url) {
            castUrl(movie, url);
        }

        public void castLink(series.Episode episode, CastSession session, String url, MediaItem2 movie) {
            castUrl(movie, url);
        }

        public void castEpisode(series.Episode episode, CastSession session, String url, MediaItem2 movie) {
            castUrl(movie, url);
        }

        public void startCasting(series.Episode episode, CastSession session, String url, MediaItem2 movie) {
            castUrl(movie, url);
        }

        public void playOnCast(series.Episode episode, CastSession session, String url, MediaItem2 movie) {
            castUrl(movie, url);
        }

        /** Offers the rewarded ad that unlocks the title, or the subscription. */
        public void showUnlockDialog(MediaItem2 movie, String type) {
            // One dialog per call; its close button only dismisses it.
            Dialog dialog = new Dialog(outer.context);
            WindowManager.LayoutParams params = DialogUtils.getLayoutParams(0,
                    androidx.activity.result.e_2.f(dialog, 1, R.layout.dialog_subscribe, false));
            android.support.v4.media.b_2.i(dialog, params);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The two listeners differ only in argument order: movie before type for the watch-ads
            // button, type before movie for the go-pro text.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(this, movie, type, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new RewardAdClickListener(this, type, movie, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            // A rewarded ad is preloaded while the dialog is open: AdMob or AppLovin by the
            // configured network, and only when none is held; any other network loads nothing
            // here.
            String network = outer.configHolder.getConfig().getRewardedNetwork();
            if (outer.context.getString(R.string.admob).equals(network) && outer.rewardedAd == null) {
                DownloadController.loadRewardedAd(outer);
            } else if (outer.context.getString(R.string.applovin).equals(network) && outer.appLovinAd == null) {
                // The cast requires the controller's context to be an Activity.
                outer.appLovinAd = MaxRewardedAd.getInstance(outer.configHolder.getConfig().getApplovinRewardUnitId(), (Activity) outer.context);
                outer.appLovinAd.loadAd();
            }
            dialog.show();
            // The wrap-content size is applied to the window after show.
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Each of these four static helpers only opens the unlock dialog of the given page for the
         * title and type.
         */
        public static void unlockAndPlay(MediaItem2 movie, DownloadHandler handler, String type) {
            handler.showUnlockDialog(movie, type);
        }

        public static void loadRewardedAd(MediaItem2 movie, DownloadHandler handler, String type) {
            handler.showUnlockDialog(movie, type);
        }

        public static void download(MediaItem2 movie, DownloadHandler handler, String type) {
            handler.showUnlockDialog(movie, type);
        }

        public static void downloadWithType(MediaItem2 movie, DownloadHandler handler, String type) {
            handler.showUnlockDialog(movie, type);
        }

        /** Plays a picked source of the title in the built-in player. */
        public static void startDownload(DownloadHandler handler, MediaItem2 movie, String url, String name, int index) {
            // The source name and index are not used; the URL plays in the built-in player.
            handler.playLink(movie, url);
        }

        /** Resolver callbacks of the featured page; each keeps the page it reports to. */
        public static class DownloadSourceHandler implements LinkDialogBuilder.ClickHandlerBase {
            /**
             * All four names refer to the same page.
             */
            public final DownloadHandler handler, outer, parent, this$1;

            public DownloadSourceHandler(DownloadHandler handler) {
                this.handler = this.outer = this.parent = this.this$1 = handler;
            }

            @Override
            public void onError() {
                // A failed resolve shows the no-stream dialog in the slider's context.
                app.ads3.DialogHelper.showNoStreamDialog(handler.outer.context);
            }
        }

        public static class StreamSourceHandler {
            public final DownloadHandler this$1;

            public StreamSourceHandler(DownloadHandler handler) {
                this.this$1 = handler;
            }
        }

        /** The page's resolver callback as the source dialogs see it (a LinkCallback). */
        public static class DownloadOptionHandler extends LinkCallback {
            public DownloadOptionHandler(DownloadHandler handler) {
                super(handler);
            }
        }

        public static class DownloadCallback {
            public final DownloadHandler this$1, holder, parent, owner;

            public DownloadCallback(DownloadHandler handler) {
                this.this$1 = this.holder = this.parent = this.owner = handler;
            }
        }

        public static class LinkCallback extends DownloadItemHolder {
            public final DownloadHandler outer, this$1;

            public LinkCallback(DownloadHandler handler) {
                super(handler);
                this.outer = this.this$1 = handler;
            }
        }

        /** Resolver callback of the page: resolved links play in the built-in player, errors show the no-stream dialog. */
        public static class DownloadItemHolder implements LinkDialogBuilder.ClickHandlerBase {
            public final DownloadHandler handler;

            public DownloadItemHolder(DownloadHandler handler) {
                this.handler = handler;
            }

            @Override
            public void onError() {
                // A resolver error on this page shows the no-stream dialog.
                app.ads3.DialogHelper.showNoStreamDialog(handler.outer.context);
            }
        }

        public static class DownloadHandlerCallback {
            public final DownloadHandler handler;

            public DownloadHandlerCallback(DownloadHandler handler) {
                this.handler = handler;
            }
        }
    }

    /** Loads the AdMob rewarded ad the featured unlock shows. */
    public static void loadRewardedAd(DownloadController controller) {
        // Uses the rewarded unit id from the settings alias; only success is handled, so after a
        // failed load rewardedAd keeps its earlier value.
        RewardedAd.load(controller.context, controller.settings.getSettings().getAdUnitIdRewarded(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // The loaded ad is kept on the controller for every page to use.
                        controller.rewardedAd = ad;
                    }
                });
    }
}
