package app.episodes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads2.ActionClickListener;
import app.ads3.ViewUtils;
import app.comments.CommentAdapter;
import app.episode.Episode2;
import app.media.DownloadItem;
import app.presenter.DataManager;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import app.model.HomeResponse;
import databinding.ItemEpisodeRowBinding;
import i9.HostsExtractor;
import links.StreamLink;
import media.AnimeModel;
import media.MediaItem2;
import playback.PlaybackRequest;
import repository.MediaRepository;
import resolver.LinkDialogBuilder;
import series.Episode;

/**
 * The episode rows of one season on the serie screen. A row plays behind the premium /
 * rewarded-ad gate (or casts), downloads behind the same gate, and has a menu with comments, a mini
 * play dialog and report.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    public List<Episode> episodes;
    public final String serieId, seasonId, seasonNumber, seasonTitle, serieName, backdrop, poster;
    public final MediaRepository mediaRepository;
    public final CommentConfig userSession, statusManager;
    /** The session refreshed before a member's download (app.ads2.ActionClickListener). */
    public final AuthState progressTracker;
    public final SharedPreferences preferences, playerPreferences;
    public final AuthState authState, userManager, authManager;
    public final Context context;
    public final AdConfigHolder settingsRepo, settingsManager, settings, configHolder, adConfig;
    public final DataManager episodeRepository, movieRepository;
    public final MediaItem2 media, movieData;
    public CommentAdapter adLoader;
    public RewardedAd rewardedAd;
    public RewardedVideo appnextAd;
    public MaxRewardedAd applovinAd, maxRewardedAd;
    public LinkDialogBuilder streamResolver;
    public DownloadItem currentDownload, playerItem;
    /** The serie's premium flag (1 premium), read by the download gate (app.ads2.ActionClickListener). */
    public final int viewMode;
    /** The web-view ad shown before play (app.cast.ui.WebViewAdTimer): loaded once per countdown. */
    public boolean webViewLoaded;
    public CountDownTimer countDownTimer;
    public HostsExtractor hostsExtractor;

    public EpisodeAdapter(String serieId, String seasonId, String seasonNumber, String seasonTitle,
                          MediaRepository mediaRepository, CommentConfig tokenManager, SharedPreferences preferences,
                          AuthState authState, String serieName, String backdrop, AuthState userManager,
                          SerieDetailsActivity context, String poster, CommentConfig statusManager,
                          AdConfigHolder settingsManager, SharedPreferences playerPreferences) {
        this.serieId = serieId;
        this.seasonId = seasonId;
        this.seasonNumber = seasonNumber;
        this.seasonTitle = seasonTitle;
        this.mediaRepository = mediaRepository;
        this.userSession = tokenManager;
        this.preferences = preferences;
        this.authState = this.authManager = authState;
        this.serieName = serieName;
        this.backdrop = backdrop;
        this.userManager = userManager;
        this.context = context;
        this.poster = poster;
        this.statusManager = statusManager;
        this.progressTracker = authState;
        this.settingsRepo = this.settingsManager = this.settings = this.configHolder = this.adConfig = settingsManager;
        this.playerPreferences = playerPreferences;
        this.episodeRepository = this.movieRepository = context.dataManager;
        this.media = this.movieData = context.movie;
        this.viewMode = context.premium;
        this.appnextAd = new RewardedVideo(context, settingsManager.getSettings().getAppnextPlacementId());
        loadRewardedAd();
    }

    /** Keeps one AdMob rewarded ad ready for the row gates. */
    public final void loadRewardedAd() {
        if (rewardedAd != null) {
            return;
        }
        RewardedAd.load(context, settingsRepo.getSettings().getAdUnitIdRewarded(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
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

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(this, ItemEpisodeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        holder.bindRow(episodes.get(position), position);
    }

    /** Starts the download of an episode: its link is resolved first when the server needs it. */
    public static void startDownload(EpisodeAdapter adapter, Episode episode) {
        List<Episode2> videos = episode.getVideos();
        if (videos == null || videos.isEmpty()) {
            Toast.makeText(adapter.context, R.string.about_no_stream_download, Toast.LENGTH_SHORT).show();
            return;
        }
        Episode2 video = videos.get(0);
        if (video.getSupportedHosts() == 1) {
            LinkDialogBuilder resolver = new LinkDialogBuilder(adapter.context);
            resolver.callback = new SourceLinkCallback(adapter, episode, videos, 0);
            resolver.resolve(video.getLink());
        } else {
            adapter.showDownloadOptions(episode, video.getLink(), video);
        }
    }

    public static void downloadEpisode(EpisodeAdapter adapter, Episode episode) {
        startDownload(adapter, episode);
    }

    /** A direct link of download option 1: the downloader choice. */
    public final void handleLink(Episode episode, String url, Episode2 video) {
        showDownloadOptions(episode, url, video);
    }

    /** A direct link of the other download options: the app's own downloader. */
    public final void handleFallbackLink(Episode episode, String url, Episode2 video) {
        addDownload(episode, url, video);
    }

    /** The download choice: ADM, 1DM or the app's own downloader. */
    public final void showDownloadOptions(Episode episode, String url, Episode2 video) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_options);
        dialog.findViewById(R.id.withAdm).setOnClickListener(v -> {
            openWith("com.dv.adm", url);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.with1DM).setOnClickListener(v -> {
            openWith("idm.internet.download.manager", url);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.withApp).setOnClickListener(v -> {
            addDownload(episode, url, video);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void openWith(String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }

    /** Hands the episode's link to the app's downloader. */
    public final void addDownload(Episode episode, String url, Episode2 video) {
        currentDownload = playerItem = new DownloadItem(String.valueOf(episode.getId()), String.valueOf(episode.getTmdbId()), episode.getStillPath(), serieName + " : " + episode.getName(), url);
        app.listeners.DownloadDialogFragment.show(context, url, currentDownload.getTitle(), String.valueOf(episode.getId()), episode.getStillPath());
    }

    /** What the rewarded-ad callbacks need of a row: its adapter and its play action. */
    public abstract static class ItemHolder extends RecyclerView.ViewHolder {
        public EpisodeAdapter adapter;

        protected ItemHolder(View view) {
            super(view);
        }

        public abstract void playEpisode(Episode episode, int position);
    }

    /**
     * A row. Static, so that the row's fields carry the names the ad and cast callbacks read
     * (this$0 is the adapter, as adapter/outer/owner).
     */
    public static final class EpisodeViewHolder extends ItemHolder {
        public static final int VIEW_TYPE = 0;
        public static final int VIEW_TYPE_ITEM = 0;
        /** The row whose rewarded ad last completed, and the Appnext callbacks' marker. */
        public static int itemIndex, tag;
        public final ItemEpisodeRowBinding binding;
        public final EpisodeAdapter this$0, outer, owner;
        /** The episode the row last bound, with its position. */
        public Episode episode;
        public int position;

        public EpisodeViewHolder(EpisodeAdapter adapter, ItemEpisodeRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.adapter = this.this$0 = this.outer = this.owner = adapter;
        }

        /** The mini play dialog's Play (app.ads.DialogActionListener kind 2): plays as the row's Play does. */
        public final void bind(Episode episode, int position) {
            onPlayClicked(episode, position);
        }

        public final void bindRow(Episode episode, int position) {
            this.episode = episode;
            this.position = position;
            binding.episodeTitle.setText(episode.getEpisodeNumber() + " - " + episode.getName());
            binding.episodeOverview.setText(episode.getOverview());
            ViewUtils.loadImage(outer.context, binding.episodeImage, episode.getStillPath());
            binding.progressLayout.setVisibility(View.GONE);
            binding.rootLayout.setOnClickListener(v -> onPlayClicked(episode, position));
            binding.playButton.setOnClickListener(v -> onPlayClicked(episode, position));
            if (outer.settingsRepo.getSettings().getEnableDownload() == 1) {
                binding.downloadButton.setOnClickListener(new ActionClickListener(this, episode, position, 1));
            } else {
                binding.downloadButton.setVisibility(View.GONE);
            }
            binding.menuButton.setOnClickListener(v -> {
                PopupMenu popup = new PopupMenu(outer.context, binding.menuButton);
                popup.getMenuInflater().inflate(R.menu.episode_item_popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new EpisodeMenuItemClickListener(this, episode, position));
                popup.show();
            });
        }

        /** Premium episodes need a member; the others play, or follow a rewarded ad when the settings ask for one. */
        public final void onPlayClicked(Episode episode, int position) {
            if (!gatePassed(episode, position, true)) {
                return;
            }
            playEpisode(episode, position);
        }

        /** Returns true when the episode may go on now; otherwise shows the subscribe or premium dialog. */
        private boolean gatePassed(Episode episode, int position, boolean play) {
            boolean member = androidx.appcompat.app.z_2.c(outer.preferences) == 1;
            int premium = ((SerieDetailsActivity) outer.context).premium;
            if (member || (premium != 1 && outer.settingsRepo.getSettings().getWatchAdsToUnlock() != 1)) {
                return true;
            }
            if (premium == 1) {
                app.ads3.DialogHelper.showPremiumDialog((SerieDetailsActivity) outer.context);
                return false;
            }
            showWatchAdsDialog(position, episode, play);
            return false;
        }

        /** The subscribe dialog: go premium, or watch a rewarded ad to play (play) or download the episode. */
        public final void showWatchAdsDialog(int position, Episode episode, boolean play) {
            Context context = outer.context;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                context.startActivity(new Intent(context, com.telsavo.ui.settings.SettingsActivity.class));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, position, play, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** Plays the episode after an ad (the ad callbacks name only the episode). */
        public final void playEpisode(Episode episode) {
            itemIndex = position;
            playEpisode(episode, position);
        }

        /** Lets the user pick the episode's server; the choice plays, resolves or casts it. */
        @Override
        public final void playEpisode(Episode episode, int position) {
            Context context = outer.context;
            List<Episode2> streams = episode.getStreams();
            if (streams == null || streams.isEmpty()) {
                Toast.makeText(context, R.string.about_no_stream_download, Toast.LENGTH_SHORT).show();
                return;
            }
            CastSession castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            CastStreamChoiceListener choice = new CastStreamChoiceListener(position, episode, this, castSession);
            if (streams.size() == 1) {
                choice.onClick(null, 0);
                return;
            }
            CharSequence[] servers = new CharSequence[streams.size()];
            for (int i = 0; i < streams.size(); i++) {
                servers[i] = streams.get(i).getServer();
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    .setTitle(context.getString(R.string.select_qualities))
                    .setItems(servers, choice)
                    .show();
        }

        /** Plays a link of the episode in the built-in player. */
        public final void streamEpisode(int position, Episode episode, Episode2 video, String link) {
            EpisodeAdapter a = outer;
            float rating = 0f;
            try {
                rating = Float.parseFloat(episode.getVoteAverage());
            } catch (NumberFormatException | NullPointerException ignored) {
                // An episode without a score plays with 0.
            }
            // Slots as the player reads them: 4 the title shown, 6 the title its history saves, 8 the episode
            // id, 9 and 13 the season number, 11 the season id (the next-episode lookup), 14 the place in the
            // season, 16 premium.
            PlaybackRequest request = PlaybackRequest.create(a.serieId, null, video.getServer(), "1", a.serieName,
                    link, a.serieName, null, episode.getId(), a.seasonNumber,
                    String.valueOf(episode.getId()), a.seasonId, episode.getName(), a.seasonNumber, position,
                    String.valueOf(episode.getId()), ((SerieDetailsActivity) a.context).premium, video.getHls(), null,
                    a.poster, episode.getSeasonId(), episode.getTmdbId(), ViewUtils.getUserKey(a.context), a.serieName, rating,
                    video.getHeader(), video.getUserAgent(), video.getDrm());
            Intent intent = new Intent(a.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", request);
            intent.putExtra("movie", a.media);
            a.context.startActivity(intent);
        }

        public final void playInPlayer(int position, Episode episode, Episode2 video, String link) {
            streamEpisode(position, episode, video, link);
        }

        /** Plays the chosen video of the serie for the episode (app.cast.ui.CastSourceClickListener). */
        public static void playVideoLink(EpisodeViewHolder holder, MediaItem2 serie, int index, Episode episode, String link) {
            holder.streamEpisode(index, episode, serie.getVideos().get(index), link);
        }

        /** Plays an extracted link of the row's serie (app.cast.ui.StreamQualityListener). */
        public static void playStreamLink(EpisodeViewHolder holder, HomeResponse content, AnimeModel record, int index, String link) {
            ViewUtils.playInPlayer(holder.outer.context, link, holder.outer.media, holder.outer.settingsRepo);
        }

        /** Sends a link of the serie to the connected Cast device. */
        public static void startCasting(EpisodeViewHolder holder, CastSession session, String link, MediaItem2 serie) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, serie.getName() != null ? serie.getName() : holder.outer.serieName);
            MediaInfo info = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
        }

        /** Sends the episode to the connected Cast device. */
        public final void castEpisode(Episode episode, CastSession session, String link) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, outer.serieName);
            MediaInfo info = new MediaInfo.Builder(link).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
        }

        /** The serie details a source pick of the row works on (app.cast.ui.CastSourceClickListener). */
        public static final class MediaObserver {
            public final EpisodeViewHolder this$1;

            public MediaObserver(EpisodeViewHolder holder) {
                this.this$1 = holder;
            }
        }

        /** A stream of the row and its history record, whose extracted links StreamQualityListener receives. */
        public static final class StreamObserver {
            public final EpisodeViewHolder this$1, parent;
            public final AnimeModel val$c;

            public StreamObserver(EpisodeViewHolder holder, AnimeModel record) {
                this.this$1 = this.parent = holder;
                this.val$c = record;
            }
        }

        /** Receives the resolved links of an episode: a choice of qualities, or the first link played. */
        public final class EpisodeDetailsCallback implements LinkDialogBuilder.ClickHandlerBase {
            public final EpisodeViewHolder viewHolder = EpisodeViewHolder.this, parent = EpisodeViewHolder.this;
            public final Episode episode;
            public final int position;

            public EpisodeDetailsCallback(Episode episode, int position) {
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onLinksLoaded(ArrayList<StreamLink> links, boolean multi) {
                Context context = outer.context;
                if (multi && links != null) {
                    CharSequence[] qualities = new CharSequence[links.size()];
                    for (int i = 0; i < links.size(); i++) {
                        qualities[i] = links.get(i).quality;
                    }
                    new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                            .setTitle(context.getString(R.string.select_qualities))
                            .setItems(qualities, new CastQualityDialogListener(this, episode, links, position))
                            .show();
                } else if (links != null && !links.isEmpty()) {
                    playInPlayer(position, episode, episode.getServers().get(0), links.get(0).url);
                }
            }

            @Override
            public void onError() {
                Toast.makeText(outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
