/*
 * Paged RecyclerView adapter for the movie list shown inside the player screen. Binding a row
 * loads its poster and title and, on the first bind after a reset, prepares an interstitial from
 * the network named in the ad settings; the adInitialized flag guards this and is cleared by
 * playMovie and the detach callbacks. Ad callbacks call playMovie, which hides the list, releases
 * the current media, then offers a quality dialog or plays the first video of the first episode of
 * the first season, through an embed screen, link resolution or directly.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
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

import java.util.ArrayList;
import java.util.Objects;

import androidx.paging.PagedListAdapter;
import app.presenter.DataManager;
import databinding.RowPlayerMoviesBinding;
import dialogs.DialogUtils;
import genres.Genre;
import app.ui.listeners.ComponentHelper;
import links.StreamLink;
import app.listeners.ActionClickListener;
import media.MediaItem2;
import playback.PlaybackRequest;
import resolver.LinkDialogBuilder;
import config.AdConfigHolder;
import app.settings.AuthState;
import config.CommentConfig;
import app.ads3.AppConstants;
import app.ads3.ViewUtils;

public final class PlayerMoviesAdapter extends PagedListAdapter<MediaItem2, PlayerMoviesAdapter.MovieViewHolder> {
    /**
     * Ad and playback settings, read afresh on every bind and play rather than cached.
     */
    public final AdConfigHolder settingsProvider;
    public final CommentConfig preferences;
    public final DataManager adsManager;
    public final Context context;
    public final AuthState sourceProvider;
    public final EasyPlexMainPlayer playerHost;
    /**
     * Replaced only when AppLovin is the configured network; other networks leave it untouched.
     */
    public MaxInterstitialAd maxInterstitial;

    /**
     * False means the next bind starts an ad load; true means one was already attempted since the
     * last reset.
     */
    public boolean adInitialized = false;
    /**
     * context supplies resources, dialogs and the casts to the player screen, while playerHost is
     * read only to reach its binding and hide the list.
     */
    public PlayerMoviesAdapter(EasyPlexMainPlayer context, EasyPlexMainPlayer playerHost, CommentConfig preferences, AdConfigHolder settingsProvider, AuthState sourceProvider, DataManager adsManager) {
        // The static DIFF_CALLBACK is initialised at class load, so it is ready even though it is
        // declared below.
        super(DIFF_CALLBACK);
        this.context = context;
        this.playerHost = playerHost;
        this.preferences = preferences;
        this.settingsProvider = settingsProvider;
        this.sourceProvider = sourceProvider;
        this.adsManager = adsManager;
    }

    /**
     * Rows are matched by id and rebound when MediaItem2.equals differs, so an item keeping its id
     * but changing fields is updated in place.
     */
    public static final DiffUtil.ItemCallback<MediaItem2> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<>() {
                @SuppressLint("DiffUtilEquals")
                @Override
                public boolean areContentsTheSame(@NonNull MediaItem2 oldMovie, @NonNull MediaItem2 newMovie) {
                    return oldMovie.equals(newMovie);
                }

                @Override
                public boolean areItemsTheSame(MediaItem2 oldMovie, MediaItem2 newMovie) {
                    // The old item's id must be non-null, or the equals call throws.
                    return oldMovie.getId().equals(newMovie.getId());
                }
            };

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        RowPlayerMoviesBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.row_player_movies_list, parent, false);
        // Passing this gives the holder the outer reference the ad callbacks use.
        return new MovieViewHolder(this, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder viewHolder, int position) {
        // A paged list can return null for a placeholder position; requireNonNull fails at once
        // instead of deeper in binding.
        MediaItem2 item = getItem(position);
        Objects.requireNonNull(item);
        ViewUtils.loadImage(context, viewHolder.binding.imagePoster, item.getPosterPath());
        viewHolder.binding.titleText.setText(item.getTitle());
        // Ad setup runs once per reset, not once per row: binding rows 0, 1 and 2 in one pass
        // starts a single load.
        if (!adInitialized) {
            // The network name is compared to string resources, so a value that matches none loads
            // nothing.
            String adNetwork = settingsProvider.getSettings().getInterstitialNetwork();
            if (context.getString(R.string.vungle).equals(adNetwork)) {
                // The load result is discarded by the no-op callback.
                Vungle.loadAd(settingsProvider.getSettings().getVungleInterstitialPlacement(), new VungleNoOpLoadCallback());
            } else if (context.getString(R.string.applovin).equals(adNetwork)) {
                // A new MaxInterstitialAd replaces any earlier one each time this branch runs.
                maxInterstitial = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(), (EasyPlexMainPlayer) context);
                maxInterstitial.loadAd();
            } else if (context.getString(R.string.appnext).equals(adNetwork)) {
                // Appnext is initialised before the ad object is created and loaded with the
                // configured placement.
                Appnext.init(context);
                interstitial = new Interstitial(context, settingsProvider.getSettings().getAppnextPlacementId());
                interstitial.loadAd();
            } else if (context.getString(R.string.ironsource).equals(adNetwork) && settingsProvider.getSettings().getIronsourceAppKey() != null) {
                IronSource.init((EasyPlexMainPlayer) context, settingsProvider.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                IronSource.loadInterstitial();
            } else if (context.getString(R.string.appodeal).equals(adNetwork) && settingsProvider.getSettings().getAppodealAppKey() != null) {
                // Appodeal is initialised for interstitials only, with no explicit load call here.
                Appodeal.initialize((EasyPlexMainPlayer) context, settingsProvider.getSettings().getAppodealAppKey(), Appodeal.INTERSTITIAL);
            }
            // Set whether or not any branch matched, so an unknown network is not rechecked until
            // playMovie or a detach clears the flag.
            adInitialized = true;
        }
        // Only the value 1 marks premium; any other value hides the label, which also clears it on
        // a recycled row.
        if (item.getPremium() == 1) {
            viewHolder.binding.premiumLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.premiumLabel.setVisibility(View.GONE);
        }
        // A new listener per bind ties the click to the item now shown in this recycled row.
        viewHolder.binding.movieCard.setOnClickListener(new ActionClickListener(11, viewHolder, item));
    }
    /**
     * Plays a picked movie using season 0 and episode 0 and, outside the quality dialog, video 0,
     * so the item needs at least one of each or get(0) throws.
     */
    public void playMovie(MediaItem2 movie) {
        // The flag is cleared first so the next bind starts a new ad load; the list is then hidden
        // and the current media released and its views cleared before anything new starts.
        adInitialized = false;
        ((EasyPlexMainPlayer) this.playerHost).binding.moviesListLayout.setVisibility(View.GONE);
        ((EasyPlexMainPlayer) context).releaseCurrentMedia();
        ((EasyPlexMainPlayer) context).clearMediaViews();
        // Quality selection mode 1 lets the user pick among all videos of the first episode; any
        // other value goes straight to video 0.
        if (settingsProvider.getSettings().getQualitySelection() == 1) {
            // Each label is server plus quality, so a video on server "A" at "720p" shows as "A -
            // 720p", and a label's position equals its video index.
            String[] epName = new String[movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size()];
            for (int x = 0; x < movie.getSeasons().get(0).getEpisodes().get(0).getVideos().size(); x++) {
                epName[x] = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(x).getServer() + " - " + movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(x).getQuality();
            }
            // Cancelling this dialog leaves the list hidden and no media playing, because both
            // were cleared above.
            AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
            alertDialog2.setTitle(context.getString(R.string.select_qualities));
            alertDialog2.setCancelable(true);
            alertDialog2.setItems(epName, new VideoChoiceListener(this, movie, 0));
            alertDialog2.show();

        } else {
            // Header and user agent go into shared static fields only when non-empty; otherwise
            // values from an earlier video stay in place.
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader().isEmpty()) {
                AppConstants.videoHeader = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getHeader();
            }
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent() != null && !movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent().isEmpty())
                AppConstants.videoUserAgent = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getUserAgent();
            // imdb carries the season id, while episodeid and tmdb both carry the episode id.
            String imdb = String.valueOf(movie.getSeasons().get(0).getSeasonId());
            Integer result = androidx.fragment.app.a_2.d(movie.getSeasons().get(0).getEpisodes().get(0));
            String des = movie.getSeasons().get(0).getEpisodes().get(0).getName();
            String episodeid = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeId());
            // s_name and title both take the season number.
            String s_name = movie.getSeasons().get(0).getSeasonNumber();
            String title = movie.getSeasons().get(0).getSeasonNumber();
            String tmdb = String.valueOf(movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeId());
            String images = movie.getSeasons().get(0).getEpisodes().get(0).getImage();
            // Float.parseFloat throws NumberFormatException on a non-numeric vote average and
            // NullPointerException on null.
            float vote = Float.parseFloat(movie.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
            // liens holds the first video's server name, while lien below holds its link.
            String liens = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
            String episodename = androidx.activity.result.e_2.i("S0", s_name, "E")
                    .append(movie.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber()).append(" : ")
                    .append(movie.getSeasons().get(0).getEpisodes().get(0).getName()).toString();
            String lien = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
            String pn = movie.getPosterPath();
            String rating = movie.getSeasons().get(0).getEpisodes().get(0).getRating();
            Integer size = movie.getSeasons().get(0).getEpisodes().get(0).getSize();
            int direct_url = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getDirectUrl();
            int _360 = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getVideo360();
            String format = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getFormat();
            String filesize = movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getFileSize();
            // serverName ends up as the last genre's name; with no genres it keeps its previous
            // value, possibly from an earlier movie.
            for (Genre g : movie.getGenres()) {
                serverName = g.getName();
            }
            // The embed flag is checked before resolvable: an embedded video opens EmbedActivity
            // with the raw link and builds no PlaybackRequest.
            if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", lien);
                context.startActivity(intent);
            } else if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getResolvable() == 1) {
                // A new resolver is built for each play and stored in qualityResolver, replacing
                // any earlier one.
                qualityResolver = new LinkDialogBuilder(context);
                // The static resolver config is replaced only when settings provide one and it is
                // not disabled; otherwise any earlier static config remains.
                if (settingsProvider.getSettings().getResolverConfig() != null) {
                    if (!ComponentHelper.isResolverDisabled(settingsProvider)) {
                        LinkDialogBuilder.config = DialogUtils.createConfig(settingsProvider, qualityResolver);
                    }
                }
                // The key and listener are set before resolve is called below.
                qualityResolver.key = AppConstants.resolverKey;
                qualityResolver.listener = new LinkDialogBuilder.ClickHandlerBase() {
                    @Override
                    public void onLinksResolved(ArrayList<StreamLink> arrayList, boolean isHLS) {
                        // HLS results list qualities for the user to choose from; a non-HLS result
                        // plays its first resolved link at once.
                        if (isHLS) {
                            if (arrayList != null) {
                                CharSequence[] names = new CharSequence[arrayList.size()];
                                for (int i = 0; i < arrayList.size(); i++)
                                    names[i] = arrayList.get(i).quality;
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                                alertDialog.setTitle(context.getString(R.string.select_qualities));
                                alertDialog.setCancelable(true);
                                // The dialog handler receives the full resolved list and every
                                // value captured above.
                                alertDialog.setItems(names, new StreamOptionClickListener(PlayerMoviesAdapter.this, movie, liens, "1",
                                        episodename, arrayList, images, result, s_name, tmdb, imdb, des, title, episodeid,
                                        direct_url, pn, rating, size, vote, format, filesize, _360));
                                alertDialog.show();

                            } else {
                                // A null HLS list only shows a toast; the list stays hidden and
                                // the earlier media is already released.
                                Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Same request as the direct path below, except that the URL is the
                            // first resolved link.
                            PlaybackRequest request = PlaybackRequest.create(movie.getId(),
                                    null, liens, "1", episodename, arrayList.get(0).url,
                                    images, null, result, s_name, tmdb, imdb, des, title,
                                    null, episodeid, movie.getPremium(),
                                    direct_url, movie.getBackdropPath(), pn, rating, size, serverName, movie.getTrailerUrl(),
                                    vote, format, filesize, _360);
                            ((EasyPlexMainPlayer) context).playNextMedia(request);
                        }
                    }
                    @Override
                    public void onError() {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    }
                };
                // Results arrive through onLinksResolved or onError.
                qualityResolver.resolve(lien);

            } else {
                // Direct videos use the stored link unchanged as the stream URL.
                PlaybackRequest request = PlaybackRequest.create(movie.getId(),
                        null, liens, "1", episodename, lien,
                        images, null, result, s_name, tmdb, imdb, des, title,
                        null, episodeid, movie.getPremium(),
                        direct_url, movie.getBackdropPath(), pn, rating, size, serverName, movie.getTrailerUrl(),
                        vote, format, filesize, _360);
                ((EasyPlexMainPlayer) context).playNextMedia(request);
            }
        }
    }

    /**
     * Detaching resets the ad state: the flag clears, the Appnext object is dropped and Appodeal's
     * interstitial is destroyed, so the next bind after reattaching starts a fresh load.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        adInitialized = false;
        interstitial = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * The same reset runs whenever a single row leaves the window, such as on a scroll, so a later
     * bind can start another ad load.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull MovieViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        adInitialized = false;
        interstitial = null;
        Appodeal.destroy(Appodeal.INTERSTITIAL);
    }

    /**
     * Carries the row binding and the adapter; ad listeners such as the Vungle and ironSource ones
     * reach playMovie and the settings through outer.
     */
    public static final class MovieViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RowPlayerMoviesBinding binding;
        public final PlayerMoviesAdapter this$0;
        /** The adapter again, under the name the row's click listeners read. */
        public final PlayerMoviesAdapter outer;

        public MovieViewHolder(PlayerMoviesAdapter adapter, RowPlayerMoviesBinding binding) {
            super(binding.getRoot());
            this$0 = adapter;
            outer = adapter;
            this.binding = binding;
        }
    }

    /**
     * Appnext ad created in onBindViewHolder and set to null on either detach.
     */
    public Interstitial interstitial;
    /**
     * Resolver for the most recent resolvable play, replaced on each one.
     */
    public LinkDialogBuilder qualityResolver;
    /**
     * Last genre name of the most recently played movie, passed into PlaybackRequest.create.
     */
    public String serverName;
}
