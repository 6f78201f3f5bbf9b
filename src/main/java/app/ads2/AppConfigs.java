/*
 * Paged list adapter of anime rows. Binding a row sets its poster, title and premium label, sets
 * up the configured interstitial network once per attachment, and puts an ItemClickListener of
 * case 7 on the card. ItemObserver takes an anime and picks one outcome: a no-stream dialog,
 * direct play, a watch-to-unlock dialog or a premium dialog. Its play() either opens an embed page
 * or hands the links to an AnimeQualityCallback, directly or after LinkDialogBuilder resolves the
 * host. onAdFinished re-enters play() with a fresh observer.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;

import java.util.ArrayList;

import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.episode.Episode2;
import app.home.AdDialogClickListener;
import app.presenter.DataManager;
import app.settings.AuthState;
import app.ui.ItemClickListener;
import app.ui.listeners.ClickActionListener;
import config.AdConfigHolder;
import config.CommentConfig;
import databinding.RowPlayerMoviesBinding;
import genres.Genre;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import links.StreamLink;
import media.MediaItem2;
import playback.PlaybackRequest;
import resolver.LinkDialogBuilder;
import seasons.SeasonGroup;
import series.Episode;

/**
 * The player's list of anime from the chosen source. A tap loads the anime's details
 * (ItemClickListener case 7) into an ItemObserver, which applies the premium / watch-ad gate and
 * plays the first episode; after a watched ad the row's onAdFinished plays it.
 */
public final class AppConfigs extends PagedListAdapter<MediaItem2, AppConfigs.AdCompletionCallback> {

    public final EasyPlexMainPlayer context, activity;
    /**
     * The activity itself is stored as the AdListener2, so the player activity has to be of that
     * type.
     */
    public final AdListener2 playerListener;
    public final CommentConfig preferences;
    public final AdConfigHolder settingsManager;
    public final AuthState authState;
    public final DataManager repository, dataManager;
    /** The interstitials the watch-ad dialog shows; the AppLovin one is prepared on the first bind. */
    public MaxInterstitialAd maxInterstitialAd;
    public Interstitial appnextInterstitial;
    /**
     * Starts false and is set by the first bound row, so the ad setup below runs once;
     * onDetachedFromRecyclerView clears it so the next attachment repeats the setup.
     */
    public boolean adsLoaded = false;
    /** The request last played from this list. */
    public PlaybackRequest request;
    /** The name of the anime's last genre, passed to the player with the request. */
    public String playbackDuration;

    /**
     * Rows match when their ids are equal under equals; for matched rows MediaItem2.equals decides
     * whether the row is rebound.
     */
    public static final DiffUtil.ItemCallback<MediaItem2> DIFF_CALLBACK = new DiffUtil.ItemCallback<MediaItem2>() {
        @Override
        public boolean areItemsTheSame(MediaItem2 oldItem, MediaItem2 newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(MediaItem2 oldItem, MediaItem2 newItem) {
            return oldItem.equals(newItem);
        }
    };

    public AppConfigs(EasyPlexMainPlayer context, EasyPlexMainPlayer activity, CommentConfig preferences,
                      AdConfigHolder settingsManager, AuthState authState, DataManager repository, DataManager dataManager) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.activity = activity;
        this.playerListener = activity;
        this.preferences = preferences;
        this.settingsManager = settingsManager;
        this.authState = authState;
        this.repository = repository;
        this.dataManager = dataManager;
    }

    @Override
    public AdCompletionCallback onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdCompletionCallback(this, RowPlayerMoviesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AdCompletionCallback holder, int position) {
        MediaItem2 anime = getItem(position);
        // A paged list yields null for a placeholder that is not yet loaded; such a row keeps
        // whatever it showed and the listener it had before.
        if (anime == null) {
            return;
        }
        ViewUtils.loadImage(context, holder.binding.posterImage, anime.getPosterPath());
        holder.binding.titleText.setText(anime.getTitle());
        // Only a premium value of exactly 1 shows the label; any other value hides it.
        holder.binding.premiumLabel.setVisibility(anime.getPremium() == 1 ? View.VISIBLE : View.GONE);
        // The network string is compared to resource strings and the first matching branch wins.
        // The IronSource and Appodeal branches also need a non-null key. adsLoaded still becomes
        // true when nothing matched, so no retry happens until a detach.
        if (!adsLoaded) {
            String network = settingsManager.getSettings().getAdNetwork();
            if (context.getString(R.string.applovin).equals(network)) {
                maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), activity);
                // Only this branch keeps an instance in a field; the other two branches initialise
                // their SDK with the activity and store nothing.
                maxInterstitialAd.loadAd();
            } else if (context.getString(R.string.ironsource).equals(network) && settingsManager.getSettings().getIronsourceAppKey() != null) {
                IronSource.init(activity, settingsManager.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
            } else if (context.getString(R.string.appodeal).equals(network) && settingsManager.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize(activity, settingsManager.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            }
            adsLoaded = true;
        }
        // A new listener is made on each bind, so a recycled card always refers to the anime now
        // at its position.
        holder.binding.movieCard.setOnClickListener(new ItemClickListener(7, holder, anime));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Clearing the flag lets the first bind after a re-attach prepare the interstitial again.
        adsLoaded = false;
    }

    /** A row; the watch-ad dialog and the interstitial listeners continue through it. */
    public static final class AdCompletionCallback extends RecyclerView.ViewHolder {
        public static final int STATE = 0, initMarker = 0;
        public final RowPlayerMoviesBinding binding;
        public final AppConfigs outer, appConfigs;

        public AdCompletionCallback(AppConfigs outer, RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            // outer and appConfigs both point to the same adapter.
            this.outer = this.appConfigs = outer;
            this.binding = binding;
        }

        /** Called when the watched interstitial closes: plays the anime. */
        public void onAdFinished(MediaItem2 anime) {
            // The observer is built with the anime already set and play() is called directly,
            // skipping onNext and its gate checks.
            new ItemObserver(this, anime).play();
        }

        /** Receives the anime's details, applies the gate and plays its first episode. */
        public static final class ItemObserver implements Observer<MediaItem2> {
            public final AdCompletionCallback callback;
            /**
             * Holds the constructor's anime until onNext replaces it with the loaded one; play()
             * reads whichever was set last.
             */
            public MediaItem2 item;

            public ItemObserver(AdCompletionCallback callback, MediaItem2 item) {
                this.callback = callback;
                this.item = item;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MediaItem2 anime) {
                item = anime;
                AppConfigs list = callback.appConfigs;
                // member is compared only against 1 and 0 in the branches below.
                int member = androidx.appcompat.app.z_2.c(list.preferences);
                int unlock = list.settingsManager.getSettings().getWatchAdsToUnlock();
                // The checks short-circuit in order: seasons null or empty, then the first season
                // without episodes, then the first episode without videos. Each case gives the
                // no-stream dialog. play() indexes element 0 at every level, so it relies on these
                // checks.
                if (anime.getSeasons() == null || anime.getSeasons().isEmpty()
                        || anime.getSeasons().get(0).getEpisodes().isEmpty()
                        || anime.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
                    DialogHelper.showNoStreamDialog(list.context);
                } else if (anime.getPremium() == 1 && member == 1) {
                    list.authState.refresh();
                    play();
                } else if (unlock == 1 && anime.getPremium() != 1 && member == 0) {
                    Dialog dialog = new Dialog(list.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(4, callback, anime, dialog));
                    dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickActionListener(14, callback, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                    dialog.show();
                } else if (anime.getPremium() == 0 && (unlock == 0 || member == 1)) {
                    play();
                } else {
                    DialogHelper.showPremiumDialog(list.context);
                }
            }

            /** Plays the first video of the first episode: embed page, resolved link, or the link. */
            public void play() {
                AppConfigs list = callback.appConfigs;
                // The overlay is hidden and the current progress saved before the new stream
                // starts.
                list.activity.hidePlayerOverlay();
                list.activity.savePlaybackProgress();
                // Each pass overwrites the field, so only the last genre's name remains; with no
                // genres the previous value stays.
                for (Genre genre : item.getGenres()) {
                    list.playbackDuration = genre.getName();
                }
                SeasonGroup season = item.getSeasons().get(0);
                Episode episode = season.getEpisodes().get(0);
                Episode2 video = episode.getVideos().get(0);
                // Embed videos open EmbedActivity with the link and return, so no label or quality
                // callback is built.
                if (video.getEmbed() == 1) {
                    Intent embed = new Intent(list.context, EmbedActivity.class);
                    embed.putExtra("link", video.getLink());
                    list.context.startActivity(embed);
                    return;
                }
                // Season 2, episode 5 named Pilot gives "S02E5 : Pilot". The 0 is literal, so
                // season 12 gives "S012E…".
                String label = "S0" + season.getSeasonNumber() + "E" + episode.getNumber() + " : " + episode.getName();
                // numberOf turns the season id into an Integer or null, and ratingOf gives the
                // episode's vote as a float or 0.
                AnimeQualityCallback links = new AnimeQualityCallback(this, video.getServer(), label, episode.getStillPath(),
                        numberOf(season.getSeasonId()),
                        season.getSeasonNumber(), String.valueOf(episode.getId()), season.getSeasonId(), episode.getName(),
                        season.getSeasonNumber(), String.valueOf(episode.getId()), item.getPremium(), item.getPosterPath(),
                        0, 0, ratingOf(episode), video.getHeader(), video.getUserAgent(), 0);
                // With supportedHosts 1 the resolver finds the links and reports them to the
                // callback. Otherwise the raw link is wrapped as a single StreamLink and passed on
                // at once with multi set to false.
                if (video.getSupportedHosts() == 1) {
                    LinkDialogBuilder resolver = new LinkDialogBuilder(list.context);
                    resolver.listener = links;
                    resolver.find(video.getLink());
                } else {
                    StreamLink direct = new StreamLink();
                    direct.url = video.getLink();
                    ArrayList<StreamLink> one = new ArrayList<>();
                    one.add(direct);
                    links.onQualitiesLoaded(one, false);
                }
            }

            /**
             * "12" gives 12, while a non-numeric or null id makes Integer.valueOf throw a
             * NumberFormatException, which is caught and gives null.
             */
            private static Integer numberOf(String id) {
                try {
                    return Integer.valueOf(id);
                } catch (RuntimeException e) {
                    return null;
                }
            }

            /**
             * "7.5" gives 7.5f; a null or unparsable vote throws a runtime exception inside
             * parseFloat, which is caught and gives 0f.
             */
            private static float ratingOf(Episode episode) {
                try {
                    return Float.parseFloat(episode.getVoteAverage());
                } catch (RuntimeException e) {
                    return 0f;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure while loading the anime gives the same no-stream dialog as missing
                // videos.
                DialogHelper.showNoStreamDialog(callback.appConfigs.context);
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
