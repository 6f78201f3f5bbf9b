/*
 * Pages movie rows into a RecyclerView, each row showing a poster and a title, and turns a chosen
 * movie into playback on the EasyPlexMainPlayer activity that hosts the list. The first bind after
 * the adapter is attached, after a row leaves the window, or after a play prepares an interstitial
 * for the ad network the remote settings name. The ad instances it creates sit in adapter fields,
 * and the click and ad callbacks reach them through each holder's owner. playMovie is the single
 * entry those callbacks use. It offers a server choice, opens an embed screen, sends the link to a
 * resolver, or builds the request itself in launchPlayer.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.Vungle;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;
import app.ads3.AppConstants;
import app.ads3.ViewUtils;
import databinding.RowPlayerMoviesBinding;
import app.presenter.DataManager;
import app.ui.ItemClickListener;
import app.ui.listeners.ComponentHelper;
import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;
import resolver.LinkDialogBuilder;
import genres.Genre;
import playback.PlaybackRequest;
import androidx.paging.PagedListAdapter;

public final class AppConfigsAlt extends PagedListAdapter<MediaItem2, AppConfigsAlt.MovieViewHolder> {

    /**
     * Used as a Context for strings and inflation and also cast back to EasyPlexMainPlayer, so it
     * must be that activity; the constructor's parameter type makes sure of it.
     */
    public final Context context;
    public final EasyPlexMainPlayer host;
    /**
     * PlayClickObserver passes this to a helper whose result of 1 or 0 picks the premium branch.
     */
    public final CommentConfig accessManager;
    public final AdConfigHolder settingsRepository;
    public final AuthState adController;
    public final DataManager sessionTracker;
    /**
     * Guards the ad setup in onBindViewHolder so that it runs on one bind only. Detaches and
     * playMovie clear it, so the next bind after either one prepares a fresh interstitial.
     */
    public boolean adsLoaded = false;
    /**
     * playMovie sets this to the name of the movie's last genre and launchPlayer passes it as the
     * subtitle argument; a movie with no genres keeps the previous movie's value.
     */
    public String subtitleUrl;
    /**
     * Appnext interstitial, created only by a bind that takes the appnext branch; null until then.
     */
    public Interstitial interstitialAd;
    /**
     * AppLovin interstitial, created only by a bind that takes the applovin branch;
     * AppLovinHiddenListener reloads it after each ad closes.
     */
    public MaxInterstitialAd maxInterstitialAd;
    /** The Appnext interstitial again, under the name the watch-ad dialog reads. */
    public Interstitial appnextInterstitial;
    /** The last genre name of a picked stream; the quality dialog and the resolver pass it on. */
    public String genre;
    /** The injected holders again, under the names the row's listeners read. */
    public final AdConfigHolder adConfigHolder, settingsManager;
    /**
     * Read from sessionTracker at construction, so sessionTracker must be non-null.
     */
    public final ua.ApiClient repository;
    public final AuthState authManager;
    /**
     * The host seen as an AdListener2; the assignment compiles only because EasyPlexMainPlayer is
     * one.
     */
    public final AdListener2 playerListener;
    public final EasyPlexMainPlayer view;

    /**
     * Lets the paged list match rows by id and redraw a row only when equals reports a change; the
     * old item's id must be non-null or areItemsTheSame throws.
     */
    public static final DiffUtil.ItemCallback<MediaItem2> diffCallback = new DiffUtil.ItemCallback<MediaItem2>() {
        // Content equality is handed to MediaItem2.equals, and lint's warning about that call is
        // silenced.
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(MediaItem2 oldItem, @NotNull MediaItem2 newItem) {

            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(MediaItem2 oldItem, MediaItem2 newItem) {

            return oldItem.getId().equals(newItem.getId());
        }

    };


    /**
     * context and host are both typed as the player activity. remoteConfigRepository fills three
     * fields and adController two, so the aliases always point to the same objects as the
     * originals.
     */
    public AppConfigsAlt(EasyPlexMainPlayer context, EasyPlexMainPlayer host, CommentConfig accessManager, AdConfigHolder remoteConfigRepository,AuthState adController,DataManager sessionTracker) {
        super(diffCallback);
        this.context = context;
        this.host = host;
        this.accessManager = accessManager;
        this.settingsRepository = remoteConfigRepository;
        this.adController = adController;
        this.sessionTracker = sessionTracker;
        this.adConfigHolder = this.settingsManager = remoteConfigRepository;
        this.repository = sessionTracker.repository;
        this.authManager = adController;
        this.playerListener = host;
        this.view = context;

    }

    /**
     * Every row uses the same layout. It is inflated against the parent without being attached, as
     * RecyclerView requires.
     */
    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowPlayerMoviesBinding binding = RowPlayerMoviesBinding.inflate(layoutInflater, parent, false);

        return new MovieViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final MovieViewHolder holder, int position) {
        final MovieViewHolder movieViewHolder = holder;
        // A PagedList can return null for a placeholder that has not loaded yet; requireNonNull
        // throws at once instead of failing later in the binding.
        final MediaItem2 movie = getItem(position);
        Objects.requireNonNull(movie);

        ViewUtils.loadImage(movieViewHolder.owner.context, movieViewHolder.binding.posterImage, movie.getPosterPath());
        movieViewHolder.binding.titleText.setText(movie.getTitle());

        // Ads of the configured network are prepared once per attachment
        if (!adsLoaded) {

            AdConfigHolder remoteSettings = movieViewHolder.owner.settingsRepository;
            // The network name is compared with string resources, so it must match a resource's
            // text exactly. A null or unknown name matches no branch, and only the flag is set.
            String adsNetwork = remoteSettings.getSettings().getDefaultAdNetwork();

            if (context.getString(R.string.vungle).equals(adsNetwork)) {
                // Preloads the Vungle placement; VunglePlayCallback2 loads it again after each ad
                // ends.
                Vungle.loadAd(remoteSettings.getSettings().getVunglePlacementId(), new VungleEmptyLoadCallbackA());
            } else if (context.getString(R.string.applovin).equals(adsNetwork)) {
                // The AppLovin interstitial needs an activity, hence the cast of context.
                maxInterstitialAd = new MaxInterstitialAd(remoteSettings.getSettings().getAppLovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                maxInterstitialAd.loadAd();

            } else if (context.getString(R.string.appnext).equals(adsNetwork)) {
                // Appnext is initialised before its interstitial is created and loaded.
                Appnext.init(context);
                interstitialAd = new Interstitial(context, remoteSettings.getSettings().getAppnextPlacementId());
                interstitialAd.loadAd();
                appnextInterstitial = interstitialAd;
            } else if (context.getString(R.string.ironsource).equals(adsNetwork) && remoteSettings.getSettings().getIronSourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context, remoteSettings.getSettings().getIronSourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(adsNetwork) && remoteSettings.getSettings().getAppodealAppKey() != null) {
                Appodeal.initialize((EasyPlexMainPlayer) context, remoteSettings.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            }

            // This is set even when no branch matched, so an unmatched network is not tried again
            // until a detach or a playMovie clears the flag.
            adsLoaded = true;
        }

        // A new listener is set on every bind, so a recycled row acts on the movie it now shows.
        movieViewHolder.binding.itemLayout.setOnClickListener(new ItemClickListener(8, movieViewHolder, movie));


    }

    /**
     * Frees Appodeal interstitials and clears the flag, so reattaching prepares ads again.
     */
    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adsLoaded = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * Runs for each row scrolled off screen, so the flag is cleared often and the next bind
     * repeats the setup for the configured network.
     */
    @Override
    public void onViewDetachedFromWindow(@NotNull MovieViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        adsLoaded = false;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }


    /**
     * An inner class so each holder can reach its adapter; owner and outer hold the same
     * reference.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {

        public final RowPlayerMoviesBinding binding;
        public static final int VIEW_TYPE = 0;
        // Adapter that created this holder
        public final AppConfigsAlt owner = AppConfigsAlt.this;
        /** The adapter again, under the name the watch-ad dialogs read. */
        public final AppConfigsAlt outer = AppConfigsAlt.this;

        public MovieViewHolder(RowPlayerMoviesBinding binding) {
            super((binding.getRoot()));
            this.binding = binding;
        }


    }



    /**
     * Static so that ad callbacks holding only a holder can call it as playMovie(holder.owner,
     * movie). The movie needs at least one video, because with quality selection off index 0 is
     * read without a check.
     */
    public static void playMovie(final AppConfigsAlt adapter, final MediaItem2 movie) {

        // Clearing the flag lets the next bind prepare another interstitial.
        adapter.adsLoaded = false;
        ((EasyPlexMainPlayer) adapter.host).hidePlayerOverlay();
        final EasyPlexMainPlayer context = (EasyPlexMainPlayer) adapter.context;

        // The host prepares metadata and saves the current progress before another stream takes
        // over.
        context.prepareMetadata();
        context.savePlaybackProgress();

        AdConfigHolder remoteSettings = adapter.settingsRepository;

        // A value of 1 lists every video as "server - lang". For example, videos (S1, en) and (S2,
        // fr) give "S1 - en" and "S2 - fr", and OptionClickListener handles the tap. Any other
        // value plays the first video directly.
        if (remoteSettings.getSettings().getQualitySelection() == 1) {
            final String[] qualitiesTitles = new String[movie.getVideos().size()];

            for (int i = 0; i < movie.getVideos().size(); i++) {
                qualitiesTitles[i] = movie.getVideos().get(i).getServer() + " - " + movie.getVideos().get(i).getLang();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            builder.setTitle(context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(qualitiesTitles, new OptionClickListener(0, adapter, movie));
            builder.show();
        } else {

            // The header and user agent are copied into the shared AppConstants only when
            // non-empty, so an empty value leaves the previous movie's value in place.
            if (movie.getVideos().get(0).getHeader() != null && !movie.getVideos().get(0).getHeader().isEmpty()) {
                AppConstants.playerHeader = movie.getVideos().get(0).getHeader();
            }

            if (movie.getVideos().get(0).getUserAgent() != null && !movie.getVideos().get(0).getUserAgent().isEmpty()) {
                AppConstants.playerUserAgent = movie.getVideos().get(0).getUserAgent();
            }

            final String videoUrl = movie.getVideos().get(0).getLink();

            // Each pass overwrites the field, so only the last genre's name remains.
            for (Genre track : movie.getGenres()) {
                adapter.subtitleUrl = track.getName();
            }


            // Embed 1 opens EmbedActivity with the raw link and the movie, and the player is
            // skipped.
            if (movie.getVideos().get(0).getEmbed() == 1) {
                Intent embed = new Intent(context, EmbedActivity.class);
                embed.putExtra("link", videoUrl);
                embed.putExtra("movie", movie);
                context.startActivity(embed);
            } else {

                // For a supported host, the link is resolved first, and QualityPickerListener
                // receives the results.
                if (movie.getVideos().get(0).getSupportedHosts() == 1) {
                    LinkDialogBuilder linkDialogBuilder = new LinkDialogBuilder(context);

                    // The static token is set only when a token exists and
                    // ComponentHelper.hasNoItems is false. Being static, it must be set before
                    // find runs.
                    if (remoteSettings.getSettings().getResolverToken() != null) {
                        if (!ComponentHelper.hasNoItems(remoteSettings)) {
                            LinkDialogBuilder.apiToken = remoteSettings.getSettings().getResolverToken();
                        }
                    }

                    LinkDialogBuilder.userAgent = AppConstants.resolverUserAgent;
                    // The listener is attached before find so that the resolved links have
                    // somewhere to go.
                    linkDialogBuilder.listener = new QualityPickerListener(adapter, movie);
                    linkDialogBuilder.find(videoUrl);

                } else {

                    // Any other host plays the stored link as it is.
                    adapter.launchPlayer(movie, videoUrl);

                }
            }
        }
    }

    /**
     * Builds a PlaybackRequest from the movie and its first video and hands it to the host. The
     * server name goes in the size slot and subtitleUrl, set earlier by playMovie, in the subtitle
     * slot. videoUrl may be a resolved link rather than the video's own link. The DRM type, UUID
     * and licence URI also come from video 0.
     */
    public final void launchPlayer(MediaItem2 movie, String videoUrl) {

        String media = String.valueOf(movie.getMediaType());
        String size = movie.getVideos().get(0).getServer();
        int quality = movie.getVideos().get(0).getQuality();
        String sub = subtitleUrl;


        PlaybackRequest movieRequest = PlaybackRequest.create(movie.getId(), null, size, "0", movie.getTitle(),
                videoUrl, media, null, null, null, null,
                null, null, null, null, null, movie.getPremium(), quality,
                movie.getBackdropPath(), movie.getPosterPath(), movie.getReleaseDate(), movie.getVoteAverage(), sub, null,
                movie.getImdbId(), movie.getVideos().get(0).getDrm(), movie.getVideos().get(0).getDrmUuid(), movie.getVideos().get(0).getDrmLicenseUri());

        ((EasyPlexMainPlayer) context).startPlayback(movieRequest);


    }

}
