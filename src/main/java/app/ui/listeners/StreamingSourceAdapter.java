/*
 * Binds a paged list of episodes to rows, each with play, download and menu buttons. Play and
 * download first pass the holder's unlock gate, which proceeds, shows the watch-to-unlock dialog,
 * or shows the premium dialog. Play then lists the episode's link servers. Download lists its
 * video servers. Resolver results return through StreamingSourceCallback and end in playInPlayer,
 * while castEpisode offers the cast queue and openLink records and downloads a link. The
 * constructors start loading the rewarded ads, and the anime constructor switches playerSource
 * after delegating.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.comments.CommentAdapter;
import app.databinding.DownloadItemBinding;
import app.episode.Episode2;
import app.media.DownloadItem;
import app.presenter.DataManager;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import dialogs.DialogUtils;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import links.StreamLink;
import media.MediaItem2;
import playback.PlaybackRequest;
import queue.CastQueueManager;
import resolver.LinkDialogBuilder;
import series.Episode;

/**
 * Episodes of one season of a serie or anime. Each row plays (server list, player choice, cast),
 * downloads, or opens the episode menu; premium episodes go through the premium / rewarded-ad
 * gate first. The settings holder is kept under each name the row listeners read it by.
 */
public class StreamingSourceAdapter extends PagedListAdapter<Episode, StreamingSourceAdapter.StreamingSourceHolder> {

    /**
     * Episodes match by id alone, and a null old id never matches, so such an episode is always
     * treated as a new item.
     */
    private static final DiffUtil.ItemCallback<Episode> DIFF = new DiffUtil.ItemCallback<Episode>() {
        @Override
        public boolean areItemsTheSame(Episode oldItem, Episode newItem) {
            return oldItem.getId() != null && oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(Episode oldItem, Episode newItem) {
            // Contents are judged by id too, so two episodes with the same id are never rebound by
            // the differ, whatever their other fields.
            return areItemsTheSame(oldItem, newItem);
        }
    };

    public final Context context;
    /**
     * media and anime refer to the same item.
     */
    public final MediaItem2 media, anime;
    /**
     * mediaName comes from the constructor's name argument. It titles download records and becomes
     * the cast subtitle.
     */
    public final String mediaId, seasonNumber, seasonId, mediaName, posterPath, backdrop;
    public final SharedPreferences preferences;
    public final AuthState authManager;
    /**
     * All seven names refer to the one settings holder passed to the constructor.
     */
    public final AdConfigHolder settingsManager, settingsRepo, configHolder, settings, adConfig, source, host;
    /**
     * Both names refer to the same token holder.
     */
    public final CommentConfig tokenManager, itemListener;
    /**
     * All three names refer to the one data manager passed in.
     */
    public final DataManager dataManager, repository, deleteListener;
    /** Premium flag of the serie or anime the episodes belong to (1 = premium only). */
    public final int premium;
    /**
     * openLink replaces this before starting its background action, so each download overwrites
     * the previous record.
     */
    public DownloadItem downloadItem;
    public LinkDialogBuilder linkDialogBuilder, linkDialog;
    /**
     * Stays null until the load callback arrives, is set on success, and is set back to null on
     * failure.
     */
    public RewardedAd admobRewardedAd;
    public MaxRewardedAd maxRewardedAd, rewardedAd;
    /**
     * Created and loading only when the configured ad network equals the appnext string resource;
     * otherwise it stays null.
     */
    public RewardedVideo appnextAd;
    public CommentAdapter commentAdapter;
    /** The player source its episodes play as: "1" a serie's, "anime" an anime's. */
    public String playerSource = "1";

    /** Series season (EpisodesFragment). */
    public StreamingSourceAdapter(String mediaId, String seasonNumber, String seasonId, String seasonName, SharedPreferences preferences, AuthState authManager, AdConfigHolder settings, DataManager dataManager, String name, String poster, CommentConfig tokenManager, FragmentActivity context, String backdrop, MediaItem2 media, String genre, String externalId) {
        // premium is read from the media item on this path, so media must not be null here.
        this(context, media, mediaId, seasonNumber, seasonId, name, poster, backdrop, preferences, authManager, settings, tokenManager, dataManager, media.getPremium());
    }

    /** Anime season (AnimeDetailsActivity). */
    public StreamingSourceAdapter(String mediaId, String seasonNumber, String seasonId, String seasonName, SharedPreferences preferences, AuthState authManager, AdConfigHolder settings, CommentConfig tokenManager, String poster, String name, DataManager dataManager, FragmentActivity context, String backdrop, MediaItem2 media, DataManager downloadRepository, int premium) {
        // Here premium comes from the caller instead of the media item. The poster and name
        // arguments arrive in the reverse order of the series constructor.
        this(context, media, mediaId, seasonNumber, seasonId, name, poster, backdrop, preferences, authManager, settings, tokenManager, dataManager, premium);
        // This is set after delegation, so ad loading in the private constructor runs while
        // playerSource is still "1". Only later playback sees "anime".
        playerSource = "anime";
    }

    private StreamingSourceAdapter(Context context, MediaItem2 media, String mediaId, String seasonNumber, String seasonId, String name, String poster, String backdrop, SharedPreferences preferences, AuthState authManager, AdConfigHolder settings, CommentConfig tokenManager, DataManager dataManager, int premium) {
        // DIFF drives how paged updates are matched to existing rows.
        super(DIFF);
        this.context = context;
        this.media = this.anime = media;
        this.mediaId = mediaId;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.mediaName = name;
        this.posterPath = poster;
        this.backdrop = backdrop;
        this.preferences = preferences;
        this.authManager = authManager;
        // One assignment chain makes every settings alias the same object.
        this.settingsManager = this.settingsRepo = this.configHolder = this.settings = this.adConfig = this.source = this.host = settings;
        this.tokenManager = this.itemListener = tokenManager;
        this.dataManager = this.repository = this.deleteListener = dataManager;
        this.premium = premium;
        // Loading starts at construction. It is asynchronous, so admobRewardedAd is null until the
        // callback returns.
        loadInterstitial();
        // The resource string is the receiver, so a null ad network setting yields false instead
        // of throwing.
        if (context.getString(R.string.appnext).equals(settings.getSettings().getAdNetwork())) {
            appnextAd = new RewardedVideo(context, settings.getSettings().getAppnextPlacementId());
            appnextAd.loadAd();
        }
    }

    @Override
    public StreamingSourceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        return new StreamingSourceHolder(DownloadItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(StreamingSourceHolder holder, int position) {
        // getItem returns null for a placeholder paging has not loaded yet. Such a row keeps
        // whatever it showed and listened to before.
        Episode episode = getItem(position);
        if (episode == null) {
            return;
        }
        // For example, episode 3 named Pilot shows "3 - Pilot".
        holder.binding.title.setText(episode.getEpisodeNumber() + " - " + episode.getName());
        holder.binding.overview.setText(episode.getOverview());
        Glide.with(context).load(episode.getStillPath()).centerCrop().into(holder.binding.image);
        // Rows are recycled, so the progress views are hidden on every bind rather than only once.
        holder.binding.progressBar.setVisibility(View.GONE);
        holder.binding.progressText.setVisibility(View.GONE);
        // The position captured at bind time travels through the gate to the player as the
        // episode's place in the season.
        holder.binding.playButton.setOnClickListener(v -> holder.showEpisodeOptions(episode, position));
        holder.binding.downloadButton.setOnClickListener(new DownloadClickListener2(holder, episode, position));
        holder.binding.moreButton.setOnClickListener(new ItemOptionsClickListener(holder, episode, position, 0));
    }

    /** Loads the AdMob rewarded ad the unlock dialog shows. */
    public void loadInterstitial() {
        // The unit id comes from the settings. The callback stores the loaded ad or clears it on
        // failure.
        RewardedAd.load(context, settingsManager.getSettings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                admobRewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                admobRewardedAd = null;
            }
        });
    }

    /** Plays a resolved link of the episode in the app's player. */
    public void openStream(Episode episode, String url, Episode2 video) {
        // Playback is handed over with the settings holder. The video argument is not passed on.
        ViewUtils.playEpisodeLink(context, url, episode, settingsManager);
    }

    public void startStreaming(Episode episode, String url, Episode2 video) {
        openStream(episode, url, video);
    }

    /** Downloads a resolved link of the episode and keeps a record of it. */
    public void openLink(Episode episode, String url, Episode2 video) {
        // The record is keyed by the episode id as a string. Its title joins the serie and episode
        // names, for example "Show : Pilot".
        downloadItem = new DownloadItem(String.valueOf(episode.getId()), mediaId, episode.getStillPath(), mediaName + " : " + episode.getName(), url);
        downloadItem.setOverview(episode.getOverview());
        // The action runs on the io scheduler, off the main thread. The download below starts
        // without waiting for it.
        Completable.fromAction(new CallbackAdapter(this, 0)).subscribeOn(Schedulers.io()).subscribe();
        ViewUtils.downloadEpisode(context, url, episode, settingsManager);
    }

    /**
     * Both this and playVideoDirect lead to openLink, so they record and download instead of
     * playing.
     */
    public void playVideo(Episode episode, String url, Episode2 video) {
        openLink(episode, url, video);
    }

    public void playVideoDirect(Episode episode, String url, Episode2 video) {
        openLink(episode, url, video);
    }

    /** Lets the user pick the server to download the episode from. */
    public static void startDownload(StreamingSourceAdapter adapter, Episode episode) {
        // A null or empty video list shows the no-download dialog and stops before any dialog is
        // built.
        List<Episode2> videos = episode.getVideos();
        if (videos == null || videos.isEmpty()) {
            DialogHelper.showNoDownloadDialog(adapter.context, adapter.context.getString(R.string.about_no_stream_download));
            return;
        }
        // There is one label per video, taken from its server name in list order, so the picked
        // index maps straight back to videos.
        CharSequence[] names = new CharSequence[videos.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = videos.get(i).getServer();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
        builder.setTitle(adapter.context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        // The pick listener receives the same videos list whose order the labels follow.
        builder.setItems(names, new StreamChoiceListener(0, adapter, videos, episode));
        builder.show();
    }

    /**
     * openEpisode, openStream, showLinks and handleReward all open the same download server list.
     */
    public static void openEpisode(StreamingSourceAdapter adapter, Episode episode) {
        startDownload(adapter, episode);
    }

    public static void openStream(StreamingSourceAdapter adapter, Episode episode) {
        startDownload(adapter, episode);
    }

    public static void showLinks(StreamingSourceAdapter adapter, Episode episode) {
        startDownload(adapter, episode);
    }

    public static void handleReward(StreamingSourceAdapter adapter, Episode episode) {
        startDownload(adapter, episode);
    }

    /** Row of one episode; outer, this$0, adapter and panel are all the adapter. */
    public class StreamingSourceHolder extends RecyclerView.ViewHolder {
        /**
         * All five constants are zero.
         */
        public static final int CLASS_INIT = 0, DEFAULT_INDEX = 0, VIEW_TYPE = 0, viewType = 0, adStatus = 0;
        public final DownloadItemBinding binding;
        /**
         * All four names refer to the enclosing adapter.
         */
        public final StreamingSourceAdapter outer, this$0, adapter, panel;

        public StreamingSourceHolder(DownloadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.outer = this.this$0 = this.adapter = this.panel = StreamingSourceAdapter.this;
        }

        /** Premium / rewarded-ad gate, then play (server list). */
        public void showEpisodeOptions(Episode episode, int position) {
            // play true sends a passed gate on to playEpisode.
            unlock(episode, position, true);
        }

        /** Premium / rewarded-ad gate, then the download server list. */
        public void downloadEpisode(Episode episode, int position) {
            // play false sends a passed gate on to startDownload.
            unlock(episode, position, false);
        }

        public void onEpisodeSelected(Episode episode, int position) {
            downloadEpisode(episode, position);
        }

        private void unlock(Episode episode, int position, boolean play) {
            // An episode without videos stops at the no-stream dialog before any premium or ad
            // check.
            if (episode.getVideos() == null || episode.getVideos().isEmpty()) {
                DialogHelper.showNoStreamDialog(context);
                return;
            }
            // member is compared with 0 and 1 below. Together with premium and the watch-ads
            // setting, it picks one of four outcomes.
            int member = androidx.appcompat.app.z_2.c(preferences);
            // For example, premium 1 with member 1 proceeds at once.
            if (premium == 1 && member == 1) {
                proceed(episode, position, play);
            } else if (settingsManager.getSettings().getWatchAdsToUnlock() == 1 && premium != 1 && member == 0) {
                Dialog dialog = androidx.activity.result.e_2.e(context, 1, R.layout.watch_to_unlock, false);
                WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, dialog.getWindow());
                android.support.v4.media.b_2.i(dialog, params);
                // Width and height set here reach the window only through setAttributes, after
                // show.
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The watch button gets the same episode, position, play flag and dialog the gate
                // was called with.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, position, play, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickRouter(0, this, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else if (premium != 1 || member == 1) {
                proceed(episode, position, play);
            } else {
                // Only premium 1 with a member value other than 1 ends here, for example premium 1
                // and member 0.
                DialogHelper.showPremiumDialog(context);
            }
        }

        private void proceed(Episode episode, int position, boolean play) {
            if (play) {
                playEpisode(episode, position);
            } else {
                startDownload(StreamingSourceAdapter.this, episode);
            }
        }

        /** Lists the episode's servers; the pick is resolved, cast, or played (player choice). */
        public void playEpisode(Episode episode, int position) {
            // The server names come from getLinks, so the index the pick returns refers to that
            // list.
            List<Episode2> links = episode.getLinks();
            CharSequence[] names = new CharSequence[links.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = links.get(i).getServer();
            }
            CastSession castSession = androidx.appcompat.app.z_2.d(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            // The pick listener receives this row, the cast session read above, and the position.
            builder.setItems(names, new StreamChoiceClickListener3(this, episode, castSession, position, 0));
            builder.show();
        }

        /**
         * playStream, startStreaming and onRewarded all open the same server list.
         */
        public void playStream(Episode episode, int position) {
            playEpisode(episode, position);
        }

        public void startStreaming(Episode episode, int position) {
            playEpisode(episode, position);
        }

        public void onRewarded(Episode episode, int position) {
            playEpisode(episode, position);
        }

        /**
         * Plays the chosen link in the app's player, as episode {@code position} of the season (the adapter's player
         * source); slot 6 is the title its history saves, 8 the episode id and 11 its season id, which the player's
         * next-episode lookup reads.
         */
        public void playInPlayer(int position, Episode episode, Episode2 video, String url) {
            // Most other slots are null or zero. The video's server name appears twice, and its
            // header, user agent and DRM id are forwarded. The title's premium flag travels with
            // the request.
            PlaybackRequest request = PlaybackRequest.create(mediaId, null, video.getServer(), playerSource, episode.getName(), url,
                    media.getName(), null, episode.getId(), null, String.valueOf(episode.getId()), episode.getSeasonId(), episode.getName(),
                    seasonNumber, position, String.valueOf(episode.getId()), premium, null, null, null, 0, 0, null,
                    video.getServer(), 0f, video.getHeader(), video.getUserAgent(), video.getDrmUuid());
            // The request goes under the "easyplex_media_key" extra and the media item under
            // "movie".
            context.startActivity(new Intent(context, EasyPlexMainPlayer.class).putExtra("easyplex_media_key", request)
                    .putExtra("movie", media));
        }

        /**
         * playSource, startPlayer, playStream, onStreamSelected and selectSource all play the url
         * they are given.
         */
        public void playSource(int position, Episode episode, Episode2 video, String url) {
            playInPlayer(position, episode, video, url);
        }

        public void startPlayer(int position, Episode episode, Episode2 video, String url) {
            playInPlayer(position, episode, video, url);
        }

        public void playStream(int position, Episode episode, Episode2 video, String url) {
            playInPlayer(position, episode, video, url);
        }

        /** The sheet's built-in player button (ServerClickListener) hands the server's name; its link is played. */
        public void onServerSelected(int position, Episode episode, Episode2 video, String url) {
            // The url argument is not used. The video's own link is played instead.
            playInPlayer(position, episode, video, video.getLink());
        }

        public void onStreamSelected(int position, Episode episode, Episode2 video, String url) {
            playInPlayer(position, episode, video, url);
        }

        public void selectSource(int position, Episode episode, Episode2 video, String url) {
            playInPlayer(position, episode, video, url);
        }

        /** Offers the connected device's queue for the chosen link: play now, play next or add to queue. */
        public void castEpisode(Episode episode, CastSession session, String url) {
            // The metadata is typed as a movie even for an episode. The title is the episode name
            // and the subtitle is mediaName.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, mediaName);
            // A buffered stream whose content id is the chosen url.
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            CastQueueManager queue = CastQueueManager.getInstance(context);
            PopupMenu popup = new PopupMenu(context, binding.playButton);
            // The full queue menu appears only when the queue needs no rebuild and is not empty.
            // For example, an empty queue gets the detached menu.
            popup.getMenuInflater().inflate(!queue.needsRebuild && queue.getCount() != 0 ? R.menu.popup_add_to_queue
                    : R.menu.detached_popup_add_to_queue, popup.getMenu());
            // The remote media client is read from the session when the menu opens, not when an
            // item is picked.
            popup.setOnMenuItemClickListener(new MultiActionListener(0, this, info, session.getRemoteMediaClient()));
            popup.show();
        }

        /**
         * castStream and startCasting both lead to castEpisode.
         */
        public void castStream(Episode episode, CastSession session, String url) {
            castEpisode(episode, session, url);
        }

        public void startCasting(Episode episode, CastSession session, String url) {
            castEpisode(episode, session, url);
        }

        /** Resolver result for one episode: a quality list to pick from, or the single link played. */
        public class StreamingSourceCallback implements LinkDialogBuilder.ClickHandlerBase {
            /**
             * All three names refer to the row that created this callback.
             */
            public final StreamingSourceHolder this$1, holder, parent;
            public final Episode episode;
            public final int position;

            public StreamingSourceCallback(Episode episode, int position) {
                this.this$1 = this.holder = this.parent = StreamingSourceHolder.this;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onLinksLoaded(ArrayList<StreamLink> links, boolean multiple) {
                // multiple true means several qualities came back and the user must pick one.
                if (multiple) {
                    // The labels are the links' quality strings in list order, so the picked index
                    // selects the same link.
                    CharSequence[] qualities = new CharSequence[links.size()];
                    for (int i = 0; i < qualities.length; i++) {
                        qualities[i] = links.get(i).quality;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                    builder.setTitle(context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    // The pick listener receives the position, this callback, the episode and the
                    // links list.
                    builder.setItems(qualities, new StreamChoiceClickListener(position, 0, this, episode, links));
                    builder.show();
                } else {
                    // A single result plays the first link against the episode's first video
                    // entry, whatever position is. That entry supplies the server, header, user
                    // agent and DRM id for the request.
                    startPlayer(position, episode, episode.getVideos().get(0), links.get(0).url);
                }
            }

            @Override
            public void onError() {
                // A resolver failure ends at the no-stream dialog and nothing is played.
                DialogHelper.showNoStreamDialog(context);
            }
        }
    }
}
