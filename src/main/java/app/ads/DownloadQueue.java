/*
 * Shows the latest anime episodes as cards and takes a card's play through a stream lookup to the
 * app's player or to a cast queue. Every create and bind first runs link(), which copies the
 * injected activity and settings into the alias fields and, on its first run with AdMob as the ad
 * network, preloads a rewarded ad. The card's listeners come from other classes; once an episode
 * may play, playEpisode fetches its servers on the io scheduler and hands them to SourceObserver,
 * while the static playEpisode and castEpisode take a resolved URL. The rewarded ad is one shared
 * field, set when a load finishes, cleared when a shown ad closes, then reloaded.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.databinding.EpisodeItemBinding2;
import app.episodes.Episode3;
import app.presenter.DataManager;
import app.presenter.ItemRepository;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import io.reactivex.schedulers.Schedulers;
import playback.PlaybackRequest;
import queue.CastQueueManager;

/**
 * Row of the latest anime episodes on the home screen. An episode plays after the access rules
 * of the card click: free, premium member, web-view ad or rewarded ad.
 */
public class DownloadQueue extends RecyclerView.Adapter<DownloadQueue.DetailsHandler> {

    /**
     * The episodes shown, one card each; a null list counts as zero cards.
     */
    public List<Episode3> items = new ArrayList<>();
    public FragmentActivity activity;
    public AdConfigHolder adConfigHolder;
    public DataManager dataManager;
    public CommentConfig commentConfig;
    public AuthState authState;
    public ItemRepository itemRepository;

    /** The same collaborators under the names the click handlers read them by. */
    public Context context;
    /**
     * link() points all of these at adConfigHolder on each create and bind.
     */
    public AdConfigHolder settings, settingsManager, repository, remoteConfig, preferences, configHolder;
    /** The stored user state the premium check reads. */
    public SharedPreferences premium;

    /**
     * Filled by loadRewardedAd and set back to null by onAdClosed before the next load starts.
     */
    public RewardedAd rewardedAd;
    /** The rewarded ad last shown; cleared once it closes. */
    public RewardedAd interstitialAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardedVideo rewardedVideo;
    public boolean adWebViewLoaded;
    /**
     * Makes link() request an ad at most once per adapter, though it runs on every create and
     * bind.
     */
    private boolean adRequested;
    public CountDownTimer timer;
    public CountDownTimer adTimer;
    public String lastSlug;
    /** A pending item and who handles it (app/ui/listeners/CallbackAdapter kind 4). */
    public PendingItemHandler itemHandler;
    public Object pendingItem;

    /** Handles a pending item of the latest-episodes row. */
    public interface PendingItemHandler {
        void handle(Object item);
    }
    public String lastLink;
    /** Ids waiting for a free download slot, newest first. */
    public final ArrayDeque<UUID> ids = new ArrayDeque<>();

    @NonNull
    @Override
    public DetailsHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // link() runs before the card exists, so its listeners find context and settings filled.
        link();
        return new DetailsHandler(this, EpisodeItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsHandler holder, int position) {
        link();
        // Running link() on bind again picks up collaborators set after the card was created.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    private void link() {
        // The context is the activity, so it stays null until an activity is injected.
        context = activity;
        settings = settingsManager = repository = remoteConfig = preferences = configHolder = adConfigHolder;
        // authState must be set before the first create or bind, since its preferences are read
        // here.
        premium = authState.preferences;
        // The preload needs a non-null activity and AdMob as the configured network; once
        // adRequested is true, later calls skip it.
        if (!adRequested && activity != null && activity.getString(R.string.admob).equals(settingsManager.getSettings().getAdNetwork())) {
            adRequested = true;
            loadRewardedAd(this);
        }
    }

    /** The episode card under the name the reward callbacks of some networks use. */
    public static class DetailsHandler0 extends SeasonEpisodeAdapter.EpisodeHolder {
        public final DownloadQueue queue;

        public DetailsHandler0(DownloadQueue queue, EpisodeItemBinding2 binding) {
            super(binding.getRoot());
            this.queue = queue;
            // The superclass field also points at the queue, for code that reaches it through that
            // field.
            this.outer = queue;
        }

        @Override
        public void onAdClosed() {
            // An AdMob rewarded ad can be shown only once, so the used ad is dropped and a fresh
            // one requested.
            queue.rewardedAd = null;
            DownloadQueue.loadRewardedAd(queue);
        }

        @Override
        public void onEpisodeReady(Episode3 episode) {
            ((DetailsHandler) this).playEpisode(episode);
        }

        /** After a rewarded ad: plays the unlocked episode. */
        public void onAdCompleted(Episode3 episode) {
            ((DetailsHandler) this).playEpisode(episode);
        }
    }

    /** Card of one latest episode. */
    public static class DetailsHandler extends DetailsHandler0 {

        public static final int requestCode = 0;
        public static final int adStatus = 0, VIEW_TYPE = 0, CLASS_INIT = 0;

        public final EpisodeItemBinding2 binding;
        public final DownloadQueue owner, this$0, host;

        public DetailsHandler(DownloadQueue queue, EpisodeItemBinding2 binding) {
            super(queue, binding);
            this.binding = binding;
            this.owner = this.this$0 = this.host = queue;
        }

        public void bind(Episode3 episode) {
            // The placeholder shows while the still image loads or when it is missing.
            Glide.with(outer.context).load(episode.getStillImage()).placeholder(R.drawable.placehoder_episodes)
                    .into(binding.episodeImage);
            // A string already starts the expression, so season and episode numbers join as text:
            // season 1, episode 5 of One gives One : 15 : name.
            binding.episodeTitle.setText(episode.getSerieName() + " : " + episode.getSeasonNumber() + episode.getEpisodeNumber()
                    + " : " + episode.getEpisodeName());
            // Half the rating fills the bar, so a rating of 8 shows 4.
            binding.ratingBar.setRating(episode.getRating() / 2.0f);
            binding.ratingText.setText(String.valueOf(episode.getRating()));
            // The card and the play button get different listener kinds, 1 and 4, for the same
            // episode.
            binding.cardLayout.setOnClickListener(new app.ui.ItemClickListener(1, this, episode));
            binding.playButton.setOnClickListener(new app.ui.listeners.ClickHandler2(4, this, episode));
        }

        /** Loads the servers of the episode; SourceObserver plays the one picked. */
        public void playEpisode(Episode3 episode) {
            // The server lookup runs on the io scheduler with the API token from the settings;
            // SourceObserver gets the result.
            androidx.fragment.app.a_2.c(outer.dataManager.repository.getEpisodeStreams(String.valueOf(episode.getEpisodeId()),
                    outer.settings.getSettings().apiToken).subscribeOn(Schedulers.io())).subscribe(new SourceObserver(this, episode));
        }

        public void loadEpisode(Episode3 episode) {
            playEpisode(episode);
        }

        public void onRewardGranted(Episode3 episode) {
            playEpisode(episode);
        }

        public void onEpisodeUnlocked(Episode3 episode) {
            playEpisode(episode);
        }

        /** After the reward of the episode unlock (app.ui.listeners.CallbackDispatcher kind 7). */
        public void handleEpisode(Episode3 episode) {
            playEpisode(episode);
        }

        /** Plays the stream in the app's player, as the anime episode it is: 11 its season id (the up-next lookup), 14 its place. */
        public static void playEpisode(DetailsHandler handler, Episode3 episode, String url) {
            // The string literal between them keeps season and episode numbers from being added:
            // season 2, episode 3 starts the title with 23.
            String title = episode.getSeasonNumber() + "" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
            // The episode id string fills two slots of the request.
            String id = String.valueOf(episode.getEpisodeId());
            // The player is started from the adapter's context with the request under the extra
            // name easyplex_media_key; the type slot is fixed to anime.
            handler.outer.context.startActivity(new Intent(handler.outer.context, EasyPlexMainPlayer.class).putExtra("easyplex_media_key",
                    PlaybackRequest.create(episode.getSerieId(), null, episode.getMediaType(), "anime", title, url, episode.getSerieName(),
                            null, episode.getEpisodeId(), String.valueOf(episode.getSeasonNumber()), id,
                            episode.getSeasonId(), episode.getEpisodeName(), String.valueOf(episode.getSeasonNumber()), episode.getEpisodeOrder(), id,
                            episode.getAccessType(), episode.getDuration(), String.valueOf(episode.getSourceType()),
                            episode.getPosterPath(), episode.getHasRecap(), episode.getSkipRecap(), episode.getStreamKey(),
                            episode.getSerieName(), episode.getRating(), episode.getHeader(), episode.getUserAgent(), null)));
        }

        public static void playStream(DetailsHandler handler, Episode3 episode, String url) {
            playEpisode(handler, episode, url);
        }

        public static void startPlayer(DetailsHandler handler, Episode3 episode, String url) {
            playEpisode(handler, episode, url);
        }

        public static void openLink(DetailsHandler handler, Episode3 episode, String url) {
            playEpisode(handler, episode, url);
        }

        public static void enqueue(DetailsHandler handler, Episode3 episode, String url) {
            playEpisode(handler, episode, url);
        }

        /** Offers the connected device's queue for the stream: play now, play next or add to queue. */
        public static void castEpisode(DetailsHandler handler, Episode3 episode, String url) {
            // The episode is sent as movie metadata with a season-and-episode title and the series
            // name as subtitle.
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, episode.getSeasonNumber() + "" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName());
            metadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getSerieName());
            metadata.addImage(new WebImage(Uri.parse(String.valueOf(episode.getStillImage()))));
            MediaInfo info = new MediaInfo.Builder(url).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            // The remote client comes from the current cast session.
            RemoteMediaClient client = androidx.appcompat.app.z_2.d(handler.outer.context).getRemoteMediaClient();
            CastQueueManager queue = CastQueueManager.getInstance(handler.outer.context);
            PopupMenu popup = new PopupMenu(handler.outer.context, handler.binding.popupAnchor);
            // With a queue that is not active but holds items, the add-to-queue menu is used; in
            // every other case the detached menu is.
            popup.getMenuInflater().inflate(!queue.isActive && queue.getCount() != 0 ? R.menu.popup_add_to_queue
                    : R.menu.detached_popup_add_to_queue, popup.getMenu());
            // The chosen menu item acts on this media info through the session's remote client.
            popup.setOnMenuItemClickListener(new QueueMenuItemClickListener(handler, info, client));
            popup.show();
        }

        public static void castStream(DetailsHandler handler, Episode3 episode, String url) {
            castEpisode(handler, episode, url);
        }

        public static void startCast(DetailsHandler handler, Episode3 episode, String url) {
            castEpisode(handler, episode, url);
        }
    }

    /** Loads the AdMob rewarded ad the episode unlock shows. */
    public static void loadRewardedAd(DownloadQueue queue) {
        // Uses the AdMob rewarded unit id from the settings; only success is handled, so a failed
        // load leaves rewardedAd unchanged.
        RewardedAd.load(queue.context, queue.settings.getSettings().getAdmobRewardedUnitId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        queue.rewardedAd = ad;
                    }
                });
    }
}
