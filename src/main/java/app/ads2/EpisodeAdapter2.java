/*
 * Binds a list of episodes into rows of the in-player episode panel and initializes the configured
 * interstitial ad network on the first bind after each attach or detach. Each bind loads the
 * poster and text, then attaches a progress source: a LiveData record when the config's ad type is
 * 1, otherwise an Rx query that feeds DownloadProgressObserver. The holder's playEpisode routes
 * the first source to an embed activity, a link dialog, or startDownload. startDownload builds a
 * PlaybackRequest for the host player and saves a history record on the io scheduler. The context
 * is the host activity and is cast to EasyPlexMainPlayer throughout.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import app.databinding.DetailBinding;
import io.reactivex.disposables.CompositeDisposable;
import media.AnimeModel;
import app.ui.listeners.ComponentHelper;
import app.ui.listeners.InitializationCallback;
import app.ui.listeners.SwitchObserver;
import resolver.LinkDialogBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import series.Episode;
import playback.PlaybackRequest;
import player.PlayerController;
import app.presenter.DataManager;
import io.reactivex.schedulers.Schedulers;
import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;
import app.ads3.AppConstants;
import app.ads3.ViewUtils;

import java.util.List;

public final class EpisodeAdapter2 extends RecyclerView.Adapter {
    /**
     * History record built by the latest startDownload call, replaced on each call and read by the
     * saving action.
     */
    public AnimeModel currentDownload;
    public final Context context;
    /**
     * Source of per-episode live records, download queries and the history store.
     */
    public final DataManager episodeRepository;
    /**
     * Set from the tvShowDetails argument, while context comes from the separate host argument;
     * playEpisode reads both.
     */
    public final EasyPlexMainPlayer host;
    public final String sourceId;
    public final String category;
    /**
     * Not set in the constructor. getItemCount returns 0 while it is null, but onBindViewHolder
     * reads it directly.
     */
    public List<Episode> episodes;
    public final String seasonNumber;
    public final String accountId;
    public final CommentConfig adSettings;
    /**
     * Guards the one-time ad setup in onBindViewHolder. It is reset to false when the adapter or
     * any row view detaches, so the next bind initializes again.
     */
    public boolean adsInitialized = false;
    /**
     * Collects the history-save subscriptions started by startDownload.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AdConfigHolder configProvider;
    public final AuthState playerSettings;
    /**
     * AppLovin interstitial, created and loaded on the first bind when that provider is
     * configured, and cleared on detach.
     */
    public MaxInterstitialAd interstitialAd;
    /** The same interstitial, under the name the in-player ad listeners read. */
    public MaxInterstitialAd maxInterstitialAd;
    /** The injected holders again, under the names the row's click listeners read. */
    public final CommentConfig commentConfig;
    public final AdConfigHolder adConfigHolder, settingsManager;
    public final AuthState adTracker;


    /**
     * The tvShowDetails argument becomes host and the host argument becomes context. adSettings,
     * configProvider and playerSettings are also stored under their alias fields.
     */
    public EpisodeAdapter2(String accountId, String seasonNumber, String sourceId,
                           String category, EasyPlexMainPlayer tvShowDetails,
                           CommentConfig adSettings,
                           AdConfigHolder configProvider,
                           AuthState playerSettings,
                           DataManager episodeRepository,
                           EasyPlexMainPlayer host) {
        this.accountId = accountId;
        this.seasonNumber = seasonNumber;
        this.sourceId = sourceId;
        this.category = category;
        this.host = tvShowDetails;
        this.adSettings = adSettings;
        this.configProvider = configProvider;
        this.playerSettings = playerSettings;
        this.episodeRepository = episodeRepository;
        this.context = host;
        this.commentConfig = adSettings;
        this.adConfigHolder = this.settingsManager = configProvider;
        this.adTracker = playerSettings;
    }

    @Override
    public int getItemCount() {
        return episodes != null ? episodes.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModelHolder episodeHolder = (ModelHolder) holder;
        // Position must be within episodes, which must be assigned before the first bind.
        Episode episode = episodes.get(position);
        DetailBinding binding = episodeHolder.binding;
        ViewUtils.loadImage(context, binding.poster, episode.getPosterUrl());

        // The provider name from config is compared against string resources, and only the first
        // matching branch runs. A provider that needs an id it lacks is skipped, yet
        // adsInitialized still becomes true, so there is no retry until a detach.
        if (!adsInitialized) {
            if (context.getString(R.string.applovin).equals(configProvider.getConfig().getProvider()) && configProvider.getConfig().getAppLovinId() != null) {
                interstitialAd = new MaxInterstitialAd(configProvider.getConfig().getAppLovinId(), (EasyPlexMainPlayer) context);
                // Starts loading now so the ad may be ready by the time a row is played;
                // maxInterstitialAd then holds the same instance.
                interstitialAd.loadAd();
                maxInterstitialAd = interstitialAd;
            } else if (context.getString(R.string.appnext).equals(configProvider.getConfig().getProvider())) {
                Appnext.init(context);
            } else if (context.getString(R.string.ironsource).equals(configProvider.getConfig().getProvider()) && configProvider.getConfig().getIronSourceId() != null) {
                IronSource.init((EasyPlexMainPlayer)context, configProvider.getConfig().getIronSourceId(), IronSource.AD_UNIT.INTERSTITIAL);
            } else if (context.getString(R.string.appodeal).equals(configProvider.getConfig().getProvider()) && configProvider.getConfig().getAppodealKey() != null) {
                // Initializes Appodeal for ad type 3, the same type destroyed on detach.
                Appodeal.initialize((EasyPlexMainPlayer)context, configProvider.getConfig().getAppodealKey(), 3, new InitializationCallback(1));
            } else if (context.getString(R.string.unityads).equals(configProvider.getConfig().getProvider())) {
                UnityAds.load(configProvider.getConfig().getUnityPlacementId(), new UnityAdsLoadListener());
            }
            adsInitialized = true;
        }

        binding.titleText.setText(episode.getTitle());
        // Concatenation happens before valueOf, so episode 4 shows "4 -".
        binding.episodeNumberText.setText(String.valueOf(episode.getNumber() + " -"));
        binding.airDateText.setText(episode.getAirDate());

        // A recycled holder may still observe the previous episode's record, so its observers are
        // removed before a new source is attached.
        if (episodeHolder.liveRecord != null) {
            episodeHolder.liveRecord.removeObservers((EasyPlexMainPlayer) context);
            episodeHolder.liveRecord = null;
        }
        // Config ad type 1 selects the LiveData path, observed with the player activity as
        // lifecycle owner; any other value uses the Rx query.
        if (configProvider.getConfig().getAdType() == 1) {
            episodeHolder.liveRecord = episodeRepository.getLiveRecord(episode.getId());
            episodeHolder.liveRecord.observe((EasyPlexMainPlayer) context, new SwitchObserver(5, episodeHolder, episode));
        } else {
            // The query runs on the io scheduler and results are delivered on the main thread,
            // because DownloadProgressObserver changes views.
            episodeRepository.queryItems(String.valueOf(episode.getId()), configProvider.getConfig().sourceKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadProgressObserver(episodeHolder, episode));
        }

        // The play button listener receives this holder, the episode, its position and a type of
        // 0.
        binding.playButton.setOnClickListener(new ActionClickListener(episodeHolder, episode, position, 0));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Clears the ad state so the next bind sets up the provider again; Appodeal type 3 is
        // destroyed whichever provider was configured.
        super.onDetachedFromRecyclerView(recyclerView);
        adsInitialized = false;
        interstitialAd = null;
        Appodeal.destroy(3);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((ModelHolder) holder);
        // Any single row leaving the window resets the ad state for the whole adapter, so the next
        // bind reinitializes the configured provider.
        adsInitialized = false;
        interstitialAd = null;
        Appodeal.destroy(3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates row_player_episodes through data binding without attaching it to the parent;
        // RecyclerView attaches it.
        DetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_player_episodes, parent, false, null);
        return new ModelHolder(binding);
    }

    /**
     * Row holder that also carries the playback steps, reached from the ad and link listeners
     * after an ad closes or a link is chosen.
     */
    public final class ModelHolder extends RecyclerView.ViewHolder {
        public final DetailBinding binding;
        /** The live record this row currently observes, if any. */
        LiveData liveRecord;
        /** The adapter, under the names the row's listeners read. */
        public final EpisodeAdapter2 owner = EpisodeAdapter2.this, outer = EpisodeAdapter2.this;

        public static final int TYPE_EPISODE = 0;

        /**
         * Lets listeners outside the adapter reach its config and context.
         */
        EpisodeAdapter2 getAdapter() {
            return EpisodeAdapter2.this;
        }

        /**
         * Hides the episode panel, has the player prepare metadata and save progress, then acts on
         * the first source. Player type 1 opens EmbedActivity with the link, dialog type 1
         * resolves the link through a LinkDialogBuilder, and anything else goes straight to
         * startDownload.
         */
        @SuppressLint("StaticFieldLeak")
        public void playEpisode(Episode episode, int position, Context context) {
            ((EasyPlexMainPlayer) host).binding.episodesLayout.setVisibility(View.GONE);
            ((EasyPlexMainPlayer) context).prepareMetadata();
            ((EasyPlexMainPlayer) context).savePlaybackProgress();

            // Requires at least one source, since index 0 is read unconditionally.
            String link = episode.getSources().get(0).getLink();
            if (episode.getSources().get(0).getPlayerType() == 1) {
                Intent intent = new Intent(EpisodeAdapter2.this.context, EmbedActivity.class);
                intent.putExtra("link", link);
                EpisodeAdapter2.this.context.startActivity(intent);
            } else if (episode.getSources().get(0).getDialogType() == 1) {
                LinkDialogBuilder clickHandler = new LinkDialogBuilder(context);
                // baseUrl and userAgent are static on LinkDialogBuilder, so they also apply to
                // every later dialog. baseUrl is replaced only when config has one and
                // ComponentHelper.hasNoItems is false.
                if (configProvider.getConfig().getBaseUrl() != null && !ComponentHelper.hasNoItems(configProvider)) {
                    LinkDialogBuilder.baseUrl = configProvider.getConfig().getBaseUrl();
                }
                LinkDialogBuilder.userAgent = AppConstants.USER_AGENT;
                // The resolved links come back to EpisodeLinksCallback, which shows a quality list
                // or calls startDownload.
                clickHandler.listener = new EpisodeLinksCallback(position, context, episode, this);

                clickHandler.show(episode.getSources().get(0).getLink());
            } else {
                startDownload(episode, episode.getSources().get(0).getLink(), position);
            }
        }

        /**
         * Starts playback of url in the host player, carrying speed index, stream id, next title,
         * media type and server from its current PlayerController, then records the episode as
         * history.
         */
        public void startDownload(Episode episode, String url, int position) {
            Integer episodeNumber = episode.getNumber();
            String episodeTitle = episode.getTitle();
            String episodeId = String.valueOf(episode.getId());
            String movieId = String.valueOf(episode.getId());
            String posterUrl = episode.getPosterUrl();
            String host = episode.getSources().get(0).getHost();
            // For example, season "2", episode 5 titled "Pilot" gives "S02E5 : Pilot". The "0" is
            // fixed, so season "12" gives "S012".
            String title = "S0" + seasonNumber + "E" + episode.getNumber() + " : " + episode.getTitle();
            int startTime = episode.getSources().get(0).getStartTime();
            // getRating must parse as a float; null or non-numeric text throws here, before
            // playback starts.
            float rating = Float.parseFloat(episode.getRating());
            int streamId = episode.getSources().get(0).getOrder();
            String serverName = episode.getSources().get(0).getServerName();
            String sourceLabel = episode.getSources().get(0).getQualityLabel();
            PlaybackRequest request = PlaybackRequest.of(accountId, null, host,
                    "anime", title, url, posterUrl,
                    null, episodeNumber, seasonNumber,
                    movieId, sourceId, episodeTitle, category, position, episodeId,
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectedSpeedIndex(),
                    startTime,
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getStreamId(),
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getNextTitle(),
                    episode.getTvShowId(),
                    episode.getBackdropUrl(),
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getMediaType(),
                    ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getServer(),
                    rating,
                    serverName,
                    sourceLabel,
                    streamId);
            ((EasyPlexMainPlayer) context).startPlayback(request);
            // The history record is built after playback starts. accountId fills the first two
            // constructor slots and later the user id.
            currentDownload = new AnimeModel(accountId, accountId, posterUrl, title, "", "");
            currentDownload.setRating(Float.parseFloat(episode.getRating()));
            currentDownload.server = ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getServer();
            currentDownload.setNextTitle(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getNextTitle());
            currentDownload.setTitle(title);
            currentDownload.setPosterUrl(episode.getPosterUrl());
            currentDownload.episodeNumber = String.valueOf(episode.getNumber());
            currentDownload.sourceId = sourceId;
            currentDownload.mediaType = "anime";
            currentDownload.setAccountId(accountId);
            currentDownload.position = position;
            currentDownload.episodeId = String.valueOf(episode.getId());
            currentDownload.episodeName = episode.getTitle();
            currentDownload.mediaId = String.valueOf(episode.getId());
            currentDownload.userId = accountId;
            currentDownload.season = seasonNumber;
            currentDownload.category = category;
            currentDownload.setStreamId(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getStreamId());
            currentDownload.setSelectedSpeedIndex(((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getSelectedSpeedIndex());

            // The save runs on the io scheduler, and the subscription is added to disposables with
            // no result handling.
            disposables.add(new CompletableFromAction(() -> episodeRepository.saveToHistory(currentDownload))
                    .subscribeOn(Schedulers.io()).subscribe());
        }

        public ModelHolder(DetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
