/*
 * Paged list adapter of movie rows; a bound row's card tap runs onMovieClicked. That gate plays
 * the movie, shows a watch-to-unlock dialog, or shows a premium or no-stream dialog.
 * watchAdThenPlay starts a load on the configured interstitial network with a listener that holds
 * this loader and the movie; playAfterAd simply forwards to playMovie. playMovie sends the first
 * video to an embed page, to a host resolver with an optional quality dialog, or straight to
 * launchPlayer, which builds the PlaybackRequest.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;

import app.ads3.DialogHelper;
import app.ads3.ViewUtils;
import app.episode.Episode2;
import app.settings.AuthState;
import app.ui.listeners.ClickActionListener;
import config.AdConfigHolder;
import config.CommentConfig;
import databinding.RowPlayerMoviesBinding;
import links.StreamLink;
import media.MediaItem2;
import playback.PlaybackRequest;
import resolver.LinkDialogBuilder;

/**
 * The player's list of the movies of the genre picked in its genre spinner. A tap goes through
 * the premium / watch-ad gate; a free user with unlocking on watches the configured interstitial,
 * and the movie plays only from that ad's close callback.
 */
public final class EpisodePlayerLoader extends PagedListAdapter<MediaItem2, EpisodePlayerLoader.MovieViewHolder> {

    /**
     * context and activity come from separate constructor parameters of the same player type; the
     * ad SDK setup uses activity.
     */
    public final EasyPlexMainPlayer context;
    public final EasyPlexMainPlayer activity;
    public final CommentConfig preferences;
    public final AdConfigHolder settingsRepository;
    public final AuthState authState;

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

    public EpisodePlayerLoader(EasyPlexMainPlayer context, EasyPlexMainPlayer activity, CommentConfig preferences,
                               AdConfigHolder settingsRepository, AuthState authState) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.activity = activity;
        this.preferences = preferences;
        this.settingsRepository = settingsRepository;
        this.authState = authState;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieViewHolder(RowPlayerMoviesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        MediaItem2 movie = getItem(position);
        // A placeholder that is not yet loaded is null and keeps its earlier content and listener.
        if (movie == null) {
            return;
        }
        ViewUtils.loadImage(context, holder.binding.posterImage, movie.getPosterPath());
        holder.binding.titleText.setText(movie.getTitle());
        holder.binding.premiumLabel.setVisibility(movie.getPremium() == 1 ? View.VISIBLE : View.GONE);
        // The lambda captures this bind's movie, so a recycled card always opens the movie now at
        // its position.
        holder.binding.movieCard.setOnClickListener(v -> onMovieClicked(movie));
    }

    /** The gate: premium needs a member; a free title may need an ad first. */
    public final void onMovieClicked(MediaItem2 movie) {
        // member is compared only against 1 and 0 below.
        int member = androidx.appcompat.app.z_2.c(preferences);
        // Null or empty videos stop here; playMovie and launchPlayer read videos.get(0) without
        // checking.
        if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
            DialogHelper.showNoStreamDialog(context);
        } else if (movie.getPremium() == 1 && member == 1) {
            authState.refresh();
            playMovie(this, movie);
        } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1 && member == 0) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                watchAdThenPlay(movie);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickActionListener(13, context, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } else if (movie.getPremium() == 0 && (settingsRepository.getSettings().getWatchAdsToUnlock() == 0 || member == 1)) {
            playMovie(this, movie);
        } else {
            DialogHelper.showPremiumDialog(context);
        }
    }

    /** Loads the configured interstitial; its listener plays the movie when the ad closes. */
    public final void watchAdThenPlay(MediaItem2 movie) {
        // Network strings are compared to resources in order and the first match wins. Appodeal
        // also needs a key; anything else only shows a not-ready toast, and the movie does not
        // play.
        String network = settingsRepository.getSettings().getInterstitialNetwork();
        if (context.getString(R.string.admob).equals(network)) {
            // The load callback receives the loader and movie, so playback can continue from that
            // callback.
            com.google.android.gms.ads.interstitial.InterstitialAd.load(context, settingsRepository.getSettings().getAdmobInterstitialId(),
                    new AdRequest.Builder().build(), new InterstitialLoadCallback(this, movie));
        } else if (context.getString(R.string.unityads).equals(network)) {
            UnityAds.load(settingsRepository.getSettings().getUnityInterstitialPlacementId(), new UnityMovieLoadListener(this, movie));
        } else if (context.getString(R.string.facebook).equals(network)) {
            InterstitialAd ad = new InterstitialAd(context, settingsRepository.getSettings().getFacebookInterstitialId());
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener3(this, ad, movie)).build());
        } else if (context.getString(R.string.appodeal).equals(network) && settingsRepository.getSettings().getAppodealAppKey() != null) {
            // The SDK is initialised and its interstitial callbacks get a listener that holds the
            // loader and movie.
            Appodeal.initialize(activity, settingsRepository.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(this, movie));
        } else {
            Toast.makeText(context, R.string.rewards_ads_not_ready, Toast.LENGTH_SHORT).show();
        }
    }

    /** Plays the movie once the interstitial before it has closed. */
    public static void playAfterAd(EpisodePlayerLoader loader, MediaItem2 movie) {
        // Adds nothing to playMovie, so the played movie passes no gate checks of its own here.
        playMovie(loader, movie);
    }

    /** Plays the movie's first video: embed page, resolved host link, or the link itself. */
    public static void playMovie(EpisodePlayerLoader loader, MediaItem2 movie) {
        EasyPlexMainPlayer player = loader.context;
        player.hidePlayerOverlay();
        player.savePlaybackProgress();
        // Only the first video is ever played.
        Episode2 video = movie.getVideos().get(0);
        if (video.getEmbed() == 1) {
            Intent embed = new Intent(player, EmbedActivity.class);
            embed.putExtra("link", video.getLink());
            // putExtra takes the whole movie, so MediaItem2 travels as a Parcelable or
            // Serializable extra.
            embed.putExtra("movie", movie);
            player.startActivity(embed);
        } else if (video.getSupportedHosts() == 1) {
            LinkDialogBuilder resolver = new LinkDialogBuilder(player);
            resolver.listener = new LinkDialogBuilder.ClickHandlerBase() {
                @Override
                public void onLinksLoaded(ArrayList<StreamLink> links, boolean multi) {
                    // A null or empty result only shows a toast and nothing plays.
                    if (links == null || links.isEmpty()) {
                        Toast.makeText(player, "NULL", Toast.LENGTH_SHORT).show();
                    } else if (multi) {
                        // The names keep the order of links, so the tapped index maps straight
                        // back to its url.
                        CharSequence[] names = new CharSequence[links.size()];
                        for (int i = 0; i < links.size(); i++) {
                            names[i] = links.get(i).quality;
                        }
                        new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                                .setTitle(player.getString(R.string.select_qualities))
                                .setItems(names, (dialog, which) -> loader.launchPlayer(movie, links.get(which).url))
                                .show();
                    } else {
                        loader.launchPlayer(movie, links.get(0).url);
                    }
                }

                @Override
                public void onError() {
                    // A resolver error only shows a toast.
                    Toast.makeText(player, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            resolver.find(video.getLink());
        } else {
            // Without host support the stored link plays unresolved.
            loader.launchPlayer(movie, video.getLink());
        }
    }

    /** Starts the player with the movie's first video data and the given (maybe resolved) url. */
    public final void launchPlayer(MediaItem2 movie, String url) {
        // The first video is read again for its server, quality and DRM fields, while url may be
        // the resolved one rather than the video's own link.
        Episode2 video = movie.getVideos().get(0);
        // Genres Action then Drama give "Drama"; null or empty genres give null.
        String genre = movie.getGenres() == null || movie.getGenres().isEmpty() ? null
                : movie.getGenres().get(movie.getGenres().size() - 1).getName();
        // The fixed "0" and the null slots are passed as they stand; the media type goes in as its
        // string form.
        PlaybackRequest request = PlaybackRequest.create(movie.getId(), null, video.getServer(), "0", movie.getTitle(),
                url, String.valueOf(movie.getMediaType()), null, null, null, null,
                null, null, null, null, null, movie.getPremium(), video.getQuality(),
                movie.getBackdropPath(), movie.getPosterPath(), movie.getReleaseDate(), movie.getVoteAverage(), genre, null,
                movie.getImdbId(), video.getDrm(), video.getDrmUuid(), video.getDrmLicenseUri());
        context.startPlayback(request);
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RowPlayerMoviesBinding binding;

        public MovieViewHolder(RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
