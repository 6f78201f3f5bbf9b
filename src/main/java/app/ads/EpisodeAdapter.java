/*
 * Lists episodes, each with a poster and a "show : seasonepisode : title" label, and turns a click
 * into playback. The first bind may start the Appodeal rewarded-video SDK and preloads one
 * rewarded ad into the adapter-wide rewardedAd field. onItemClick picks how to play: embeds open
 * the embed activity, links needing resolution go through LinkDialogBuilder to
 * QualitySelectionCallback, a connected cast session gets a queue popup, and other episodes open a
 * player-choice sheet or play at once. startPlayer and playDirectly each launch the player, then
 * refill the shared watchedInfo entry and save it to the repository on an io thread.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.databinding.ItemEpisodesGenresBinding;
import com.telsavo.ui.base.BaseActivity;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import media.AnimeModel;
import app.episodes.Episode3;
import config.CommentConfig;
import app.settings.AuthState;
import config.AdConfigHolder;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import app.listeners.ActionClickListener;
import app.ui.listeners.ItemOptionsClickListener;
import app.ui.listeners.AdDialogClickListener;
import app.ui.listeners.CloseDialogClickListener;
import app.ui.listeners.ActionClickListener2;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.RewardedAdClickListener2;
import app.ui.listeners.ComponentHelper;
import app.ads3.AppConstants;
import resolver.LinkDialogBuilder;
import playback.PlaybackRequest;
import com.bumptech.glide.Glide;
import queue.CastQueueManager;
import dialogs.DialogUtils;
import io.reactivex.Completable;

public final class EpisodeAdapter extends MediaAdapter {

    /**
     * One rewarded ad shared by every holder; loadRewardedAd fills it, and a failed load leaves it
     * null so a later call tries again.
     */
    public RewardedAd rewardedAd;
    /**
     * Used both to store history entries through insertItem and, through its inner repository, to
     * fetch an episode's links.
     */
    public final DataManager repository;
    /**
     * Same object as progressTracker; its config supplies the user id written into history
     * entries.
     */
    public final CommentConfig preferences;
    /**
     * Config source for the rewarded network and keys, the link API key, the stream choice mode
     * and the region used when fetching links.
     */
    public final AdConfigHolder settings;
    /**
     * Both refer to the same instance as settings, assigned in the constructor.
     */
    public final AdConfigHolder settingsManager, settingsRepo;
    public final AuthState remoteConfig;
    public final ItemRepository actions;
    /**
     * Holds the background history-save subscriptions from startPlayer and playDirectly so they
     * can be disposed together.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Last history entry built; each playback replaces it, and the save action reads this field
     * when it runs on the io thread, not when the action is created.
     */
    public AnimeModel watchedInfo;
    /**
     * One-time flag: set on the first bind whether or not the SDK was initialized, so neither the
     * initialization nor the ad preload runs again.
     */
    public boolean appodealInitialized = false;

    /**
     * Slug of the episode most recently clicked or played; it is copied into the playback request
     * and the history entry, so it must be set before either is built.
     */
    public String lastSlug;
    /** The signed-in user's token store, as the report dialog reads it. */
    public final CommentConfig progressTracker;
    /** A pending episode and who handles its click (com/applovin/exoplayer2/h/l0_2 kind 6). */
    public OnEpisodeClickListener listener;
    public Episode3 episode;

    /** Handles the click on an episode. */
    public interface OnEpisodeClickListener {
        void onItemClick(Episode3 episode);
    }

    /**
     * Content equality relies on Episode3.equals, while identity is the id alone.
     */
    public static final DiffUtil.ItemCallback<Episode3> DIFF_CALLBACK = new DiffUtil.ItemCallback<Episode3>() {
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(Episode3 oldItem, @NotNull Episode3 newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(Episode3 oldItem, Episode3 newItem) {
            // Because only ids are compared here, an episode whose other fields change counts as
            // the same row with new contents and is rebound in place rather than removed and
            // inserted.
            return oldItem.getId().equals(newItem.getId());
        }
    };

    /**
     * settings is stored under three field names and preferences under two; each alias refers to
     * the same instance.
     */
    public EpisodeAdapter(FragmentActivity context, ItemRepository actions,
                          DataManager repository, CommentConfig preferences,
                          AdConfigHolder settings, AuthState remoteConfig) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.repository = repository;
        this.preferences = preferences;
        this.progressTracker = preferences;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        this.settingsManager = this.settingsRepo = settings;
        this.actions = actions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the item view itself.
        ItemEpisodesGenresBinding binding = ItemEpisodesGenresBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeViewHolder(binding);
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        Episode3 model = (Episode3) getItem(position);
        // The SDK starts only when the config names Appodeal as the rewarded network and has an
        // Appodeal key; the rewarded-ad preload runs through this first holder either way.
        if (!appodealInitialized) {
            // Initialize Appodeal SDK
            if ("Appodeal".equals(settings.getConfig().getRewardedNetwork()) && settings.getConfig().getAppodealKey() != null) {
                // The adapter's context must be a BaseActivity here, or the cast throws
                // ClassCastException.
                Appodeal.initialize((BaseActivity) context, settings.getConfig().getAppodealKey(), Appodeal.REWARDED_VIDEO, new AppodealInitializationCallback());
            }
            appodealInitialized = true;
            holder.loadRewardedAd();
        }

        // Load poster image
        Glide.with(context).
                asBitmap()
                .load(model.getPoster())
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade())
                .placeholder(R.color.app_background)
                .into(holder.binding.poster);

        // Handle click on the item
        holder.binding.container.setOnClickListener(new ActionClickListener(1, holder, model));

        // Set episode title
        String EpisodeTitle = "" + model.getSeason() + "" +
                model.getEpisodeNumber() + " : " +
                model.getTitle();
        // Season and episode number are joined with no separator: show "Demo", season 1, episode
        // 3, title "Start" gives "Demo : 13 : Start".
        String ShowTitle = model.getShowTitle() +
                " : " + EpisodeTitle;
        holder.binding.titleView.setText(ShowTitle);

        // Handle play button click
        holder.binding.playButton.setOnClickListener(new ItemOptionsClickListener(holder, model, position, 1));
    }

    /**
     * Inner, non-static class so each holder reads the adapter's context, settings, repository and
     * shared fields; its static helpers reach the adapter through getAdapter instead.
     */
    public final class EpisodeViewHolder extends MediaAdapter.ViewHolder {

        public static final int VIEW_TYPE_ITEM = 0, VIEW_TYPE = 0, viewType = 0, LAYOUT_VARIANT = 0;
        public final ItemEpisodesGenresBinding binding;

        public EpisodeViewHolder(ItemEpisodesGenresBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            link(EpisodeAdapter.this);
        }

        /**
         * Launches the player for an episode whose stream URL is already resolved, with media type
         * "anime" and getNumber as server id, then records history. The entry stores the episode
         * duration as its current episode and always uses server index 0.
         */
        public static void startPlayer(EpisodeViewHolder holder, Episode3 episode, String stream) {

            EpisodeAdapter adapter = holder.getAdapter();

            // Set first so both the request and the history entry below carry this episode's slug.
            adapter.lastSlug = episode.getSlug();

            String seriesSlug = episode.getSeriesId();
            int duration = episode.getDuration();
            String episodeNumber = String.valueOf(episode.getEpisodeNumber());
            // The server id comes from getNumber here, while playDirectly takes it from getServer.
            String serverId = String.valueOf(episode.getNumber());
            String title = episode.getTitle();
            String posterUrl = episode.getPoster();
            String backdrop = episode.getBackdrop();
            String EpisodeTitle = "" + episode.getSeason() + "" +
                    episode.getEpisodeNumber() + " : " +
                    episode.getTitle();
            float rating = episode.getRating();

            Context context1 = adapter.context;
            Intent intent3 = new Intent(context1, EasyPlexMainPlayer.class);

            // Arguments are positional and must keep this order. getPremium, getEnableStream and
            // getEnableAds are unboxed with intValue, so each must be non-null.
            intent3.putExtra("easyplex_media_key", PlaybackRequest.create(
                    String.valueOf(episode.getId()),
                    null,
                    backdrop,
                    "anime",
                    EpisodeTitle,
                    stream,
                    episode.getShowTitle(),
                    null,
                    Integer.valueOf(episode.getNumber()),
                    String.valueOf(episode.getSeason()),
                    serverId,
                    episode.getSeasonId(),
                    title,
                    String.valueOf(episode.getSeason()),
                    Integer.valueOf(episode.getEpisodeOrder()),
                    String.valueOf(episode.getNumber()),
                    episode.getYear(),
                    episode.getPremium().intValue(),
                    seriesSlug,
                    episode.getThumbnail(),
                    episode.getEnableStream().intValue(),
                    episode.getEnableAds().intValue(),
                    adapter.lastSlug,
                    episode.getShowTitle(),
                    rating,
                    episode.getReferer(),
                    episode.getUserAgent(),
                    episode.getCookie()));

            // The player starts before the history entry is built, so the background save does not
            // hold up playback.
            context1.startActivity(intent3);

            // Build the watch history entry
            adapter.watchedInfo = new AnimeModel(
                    String.valueOf(episode.getId()),
                    String.valueOf(episode.getId()),
                    episode.getPoster(),
                    EpisodeTitle,
                    "",
                    "");

            CommentConfig preferences = adapter.preferences;
            // For a signed-out user the userId field is not set here.
            if (preferences.getConfig().getUserId() != null) {
                adapter.watchedInfo.userId = String.valueOf(preferences.getConfig().getUserId());
            }
            adapter.watchedInfo.setRating(rating);
            adapter.watchedInfo.showName = episode.getShowTitle();
            adapter.watchedInfo.setThumbnail(episode.getThumbnail());
            adapter.watchedInfo.setDescription(EpisodeTitle);
            adapter.watchedInfo.setPoster(episode.getPoster());
            adapter.watchedInfo.episodeNumber = String.valueOf(episode.getEpisodeNumber());
            // currentEpisode and currentEpisodeText both hold the duration; the text is assigned
            // again below with the same value.
            adapter.watchedInfo.currentEpisodeText = String.valueOf(duration);
            AnimeModel watchedInfo1 = adapter.watchedInfo;
            watchedInfo1.currentEpisode = duration;
            watchedInfo1.providerType = "anime";
            watchedInfo1.setId(String.valueOf(episode.getId()));
            AnimeModel watchedInfo2 = adapter.watchedInfo;
            // startPlayer records server index 0, while playDirectly records the clicked list
            // position.
            watchedInfo2.serverIndex = 0;
            watchedInfo2.episodeNumberText = serverId;
            watchedInfo2.episodeTitle = episode.getTitle();
            AnimeModel watchedInfo3 = adapter.watchedInfo;
            watchedInfo3.serverIdText = serverId;
            watchedInfo3.mediaId = String.valueOf(episode.getId());
            adapter.watchedInfo.season = String.valueOf(episode.getSeason());
            adapter.watchedInfo.currentEpisodeText = String.valueOf(duration);
            adapter.watchedInfo.airDate = episode.getAirDate();
            adapter.watchedInfo.setSeriesSlug(seriesSlug);
            adapter.watchedInfo.setYear(episode.getYear());
            adapter.watchedInfo.lastSlug = adapter.lastSlug;

            // Save the history entry in the background
            io.reactivex.functions.Action emitter = () -> adapter.repository.insertItem(adapter.watchedInfo);
            // Fire-and-forget insert on RxJava's io scheduler; the main thread does not wait for
            // it.
            io.reactivex.disposables.Disposable disposable = Completable.fromAction(emitter).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            adapter.disposables.add(disposable);

        }

        /**
         * Resolves the episode's own link rather than a server picked elsewhere.
         */
        public static void showInterstitialAd(EpisodeViewHolder holder, Episode3 model) {
            showInterstitialAd(holder, model, model.getLink());
        }

        /** Resolves the given link of the episode, such as the server picked in its server dialog. */
        public static void showInterstitialAd(EpisodeViewHolder holder, Episode3 model, String link) {

            EpisodeAdapter adapter = holder.getAdapter();
            LinkDialogBuilder linkDialogBuilder = new LinkDialogBuilder(adapter.context);

            AdConfigHolder settings = adapter.settings;
            // apiKey and dialogType are static on LinkDialogBuilder, so they apply to every
            // builder. The key is replaced only when the config has one and
            // ComponentHelper.hasNoItems returns false; otherwise the earlier static value stays.
            if (settings.getConfig().getLinkApiKey() != null && !ComponentHelper.hasNoItems(settings)) {
                LinkDialogBuilder.apiKey = settings.getConfig().getLinkApiKey();
            }
            LinkDialogBuilder.dialogType = AppConstants.DEFAULT_TYPE;

            // Set before show so the resolved result reaches QualitySelectionCallback with this
            // holder and episode.
            linkDialogBuilder.callback = new QualitySelectionCallback(holder, model);

            linkDialogBuilder.show(link);

        }

        public final void loadRewardedAd() {
            // Loads only while no ad is cached, using the configured rewarded ad unit id.
            if (rewardedAd == null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                RewardedAd.load(context, settings.getConfig().getRewardedAdUnitId(), adRequest,
                        new RewardedAdLoadCallback() {
                            // On failure the field is reset to null, so the next loadRewardedAd
                            // call retries.
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdLoaded(RewardedAd mRewardedAd) {
                                rewardedAd = mRewardedAd;
                            }
                        });
            }

        }

        /**
         * Checks in order: type "1" opens the embed activity; source type 1 resolves the link
         * through LinkDialogBuilder; a connected cast session offers queueing; stream choice mode
         * 1 opens a player-choice sheet; anything else plays the link directly. getType must be
         * non-null, or equals throws.
         */
        public final void onItemClick(Episode3 model, int position) {

            // Set before branching so every path, including the dialog callbacks, sees this
            // episode's slug.
            lastSlug = model.getSlug();

            if (model.getType().equals("1")) {
                // If the content type is an embed
                String link = model.getLink();
                Intent intent = new Intent(context, EmbedActivity.class);
                // The embed activity receives the link as stored, without resolution.
                intent.putExtra("link", link);
                context.startActivity(intent);
            } else if (model.getSourceType() == 1) {
                // Handle different stream types
                LinkDialogBuilder linkDialogBuilder = new LinkDialogBuilder(context);
                linkDialogBuilder.callback = new QualitySelectionCallback(this, model);
                linkDialogBuilder.show(model.getLink());

            } else {

                Session castSession = androidx.appcompat.app.z_2.d(context);

                // A session that exists but is not connected falls through to the local choices
                // below.
                if (castSession != null && castSession.isConnected()) {

                    CastSession mCastSession = androidx.appcompat.app.z_2.d(context);

                    // If a cast session is connected, offer to queue the episode on the cast device
                    String EpisodeTitle1 = "" + model.getSeason() + "" +
                            model.getEpisodeNumber() + " : " +
                            model.getTitle();
                    // Metadata uses the movie type, with the season-episode label as title, the
                    // show title as subtitle and the thumbnail as its only image.
                    MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                    movieMetadata.putString(MediaMetadata.KEY_TITLE, EpisodeTitle1);
                    movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, model.getShowTitle());
                    movieMetadata.addImage(new WebImage(Uri
                            .parse(model.getThumbnail())));

                    ArrayList<MediaTrack> mediaTracks = new ArrayList<>();

                    // The episode link is the content id, sent as buffered (not live) media with
                    // an empty track list.
                    MediaInfo mediaInfo = new MediaInfo.Builder(model.getLink())
                            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                            .setMetadata(movieMetadata)
                            .setMediaTracks(mediaTracks)
                            .build();

                    RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
                    // Without a remote media client no popup is shown and the click only logs.
                    if (remoteMediaClient == null) {
                        timber.log.Timber.tag("").d("showQueuePopup(): null RemoteMediaClient");
                    } else {

                        CastQueueManager queueManager = CastQueueManager.getInstance(context);

                        androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(context, binding.itemLayout);
                        // Example: a queue that is not enabled and holds 2 items picks
                        // popup_add_to_queue; an enabled queue, or one with 0 items, picks
                        // detached_popup_add_to_queue.
                        popupMenu.getMenuInflater().inflate(!queueManager.enabled && queueManager.getQueueCount() != 0
                                ? R.menu.popup_add_to_queue : R.menu.detached_popup_add_to_queue, popupMenu.getMenu());
                        // The menu handler receives this holder, the built MediaInfo and the
                        // remote client.
                        popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.f0_2(1, this, mediaInfo, remoteMediaClient));
                        popupMenu.show();
                    }
                } else if (settings.getConfig().getStreamChoiceMode() == 1) {

                    final Dialog bottomSheetDialog = androidx.activity.result.e_2.e(context, 1,
                            R.layout.dialog_bottom_stream, false);
                    WindowManager.LayoutParams lp = DialogUtils.getLayoutParams(0, bottomSheetDialog.getWindow());
                    android.support.v4.media.b_2.i(bottomSheetDialog, lp);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                    // from the bottom; the attributes take effect through setAttributes after
                    // show.
                    lp.gravity = 80;
                    lp.width = -1;
                    lp.height = -1;
                    LinearLayout choiceVlcPlayer = bottomSheetDialog.findViewById(R.id.vlc);
                    LinearLayout choiceMxPlayer = bottomSheetDialog.findViewById(R.id.mxPlayer);
                    LinearLayout choiceEasyPlexPlayer = bottomSheetDialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout cast = bottomSheetDialog.findViewById(R.id.webCast);

                    // Each player choice gets a listener holding this holder, the episode and the
                    // dialog.
                    choiceVlcPlayer.setOnClickListener(new AdDialogClickListener(1, this, model,
                            bottomSheetDialog));

                    choiceMxPlayer.setOnClickListener(new app.home.AdDialogClickListener(2, this,
                            model,
                            bottomSheetDialog));

                    cast.setOnClickListener(new DelegatingClickListener(0, this, model,
                            bottomSheetDialog));

                    // Only this choice also receives the list position.
                    choiceEasyPlexPlayer.setOnClickListener(new DialogActionListener(this, model,
                            position,
                            bottomSheetDialog, 0));

                    bottomSheetDialog.show();
                    bottomSheetDialog.getWindow().setAttributes(lp);

                    bottomSheetDialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new CloseDialogClickListener(bottomSheetDialog, 8));
                    bottomSheetDialog.show();
                    bottomSheetDialog.getWindow().setAttributes(lp);

                } else {
                    // Reached when no cast session is connected and the choice mode is not 1: the
                    // episode's link plays unresolved.
                    playDirectly(position, model, model.getLink());
                }
            }

        }

        /**
         * Fetches the episode's links by getNumber and the configured region on an io thread;
         * EpisodeLinksObserver receives the episode and its original link.
         */
        public final void loadLinks(Episode3 model) {

            String link = model.getLink();

            // Remember the slug of the selected episode
            lastSlug = model.getSlug();

            String episodeNumber = String.valueOf(model.getNumber());
            String region = settings.getConfig().region;
            androidx.fragment.app.a_2.c(repository.repository.fetchLinks(episodeNumber, region).subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                    .subscribe(new EpisodeLinksObserver(this, model, link));

        }

        /**
         * Offers either watching a rewarded ad, whose listener gets the episode, position, url and
         * dialog, or going pro, plus a close button; the wrap-content size is applied after show.
         */
        public final void showSubscribeDialog(int position, Episode3 model, String url) {

            Dialog li = new Dialog(context);

            WindowManager.LayoutParams lp = DialogUtils.getLayoutParams(0,
                    androidx.activity.result.e_2.f(li, 1, R.layout.dialog_subscribe, false));
            android.support.v4.media.b_2.i(li, lp);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            li.findViewById(R.id.view_watch_ads_to_play).
                    setOnClickListener(new RewardedAdClickListener2(this, model, position, url, li, 2));

            li.findViewById(R.id.text_view_go_pro)
                    .setOnClickListener(new ActionClickListener2(2, this, li));

            /* Click on CLOSE */
            li.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(li, 3));
            li.show();
            li.getWindow().setAttributes(lp);

        }

        /** After a rewarded ad (RewardedVideoCallback2): loads the episode's links, which then play. */
        public final void loadSources(Episode3 model, int position) {
            loadLinks(model);
        }

        /** A source chosen in a player dialog plays like a direct link. */
        public final void playSource(int position, Episode3 model, String episodeUrl) {
            playDirectly(position, model, episodeUrl);
        }

        /**
         * Launches the player with the given URL, with type "1" and getServer as server id, then
         * saves history in the background like startPlayer. Unlike startPlayer, the entry stores
         * getServerId as its current episode and the clicked position as server index.
         */
        public final void playDirectly(int position, Episode3 model, String episodeUrl) {

            String seriesSlug = model.getSeriesId();
            int serverIndexValue = model.getServerId();
            String episodeNumber = String.valueOf(model.getEpisodeNumber());
            String serverId = String.valueOf(model.getServer());
            String title = model.getTitle();
            String posterUrl = model.getPoster();
            String backdrop = model.getBackdrop();
            String EpisodeTitle = "" + model.getSeason() + "" +
                    model.getEpisodeNumber() + " : " +
                    model.getTitle();
            float rating = model.getRating();

            Intent intent3 = new Intent(context, EasyPlexMainPlayer.class);

            intent3.putExtra("easyplex_media_key", PlaybackRequest.create(
                    String.valueOf(model.getId()),
                    null,
                    backdrop,
                    "1",
                    EpisodeTitle,
                    episodeUrl,
                    model.getShowTitle(),
                    null,
                    Integer.valueOf(model.getNumber()),
                    String.valueOf(model.getSeason()),
                    String.valueOf(model.getServer()),
                    model.getSeasonId(),
                    title,
                    String.valueOf(model.getSeason()),
                    Integer.valueOf(model.getEpisodeOrder()),
                    String.valueOf(model.getServer()),
                    model.getYear(),
                    model.getPremium().intValue(),
                    seriesSlug,
                    model.getThumbnail(),
                    model.getEnableStream().intValue(),
                    model.getEnableAds().intValue(),
                    lastSlug,
                    model.getShowTitle(),
                    rating,
                    model.getReferer(),
                    model.getUserAgent(),
                    model.getCookie()));

            context.startActivity(intent3);

            // Build the watch history entry
            watchedInfo = new AnimeModel(
                    String.valueOf(model.getId()),
                    String.valueOf(model.getId()),
                    model.getThumbnail(),
                    EpisodeTitle,
                    "",
                    "");

            if (preferences.getConfig().getUserId() != null) {
                watchedInfo.userId = String.valueOf(preferences.getConfig().getUserId());
            }
            watchedInfo.showName = model.getShowTitle();
            watchedInfo.setThumbnail(model.getThumbnail());
            watchedInfo.setDescription(EpisodeTitle);
            watchedInfo.setPoster(model.getPoster());
            watchedInfo.episodeNumber = String.valueOf(model.getEpisodeNumber());
            watchedInfo.currentEpisodeText = String.valueOf(serverIndexValue);
            AnimeModel watchedInfo1 = watchedInfo;
            watchedInfo1.currentEpisode = serverIndexValue;
            // position is the adapter position passed in from the click, so the entry records
            // where the episode sat in the list.
            watchedInfo1.serverIndex = position;
            watchedInfo1.providerType = "1";
            watchedInfo1.setId(String.valueOf(model.getId()));
            AnimeModel watchedInfo2 = watchedInfo;
            watchedInfo2.episodeNumberText = serverId;
            watchedInfo2.episodeTitle = model.getTitle();
            AnimeModel watchedInfo3 = watchedInfo;
            watchedInfo3.serverIdText = serverId;
            watchedInfo3.mediaId = String.valueOf(model.getId());
            watchedInfo.season = String.valueOf(model.getSeason());
            watchedInfo.currentEpisodeText = String.valueOf(model.getServerId());
            watchedInfo.airDate = model.getAirDate();
            watchedInfo.setSeriesSlug(seriesSlug);
            watchedInfo.setYear(model.getYear());
            watchedInfo.setRating(model.getRating());
            watchedInfo.lastSlug = lastSlug;

            // Save the history entry in the background
            io.reactivex.functions.Action emitter = () -> repository.insertItem(watchedInfo);
            io.reactivex.disposables.Disposable disposable = Completable.fromAction(emitter).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
            disposables.add(disposable);

        }

        /**
         * Static helpers cannot use EpisodeAdapter.this, so they reach the adapter through this
         * accessor on a holder.
         */
        private EpisodeAdapter getAdapter() {
            return EpisodeAdapter.this;
        }
    }
}
