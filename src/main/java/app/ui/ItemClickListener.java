/*
 * Handles item clicks for adapters and detail screens by a kind code. Each branch casts target and
 * data to the types that kind expects. It then either starts a detail activity directly or asks a
 * repository or API for fresh details and lets an observer act on the result. Network and database
 * work subscribes on an RxJava background scheduler, and several branches observe explicitly on
 * the Android main thread. Kind 10 toggles a favorite, either remotely or in local storage
 * depending on settings and login. The default branch takes every other kind.
 */
package app.ui;

import media.MediaItem2;
import media.Show;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.applovin.exoplayer2.dispatch.i0_2;
import com.telsavo.R;
import com.telsavo.ui.animes.AnimeDetailsActivity;
import com.telsavo.ui.casts.CastDetailsActivity;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;
import com.telsavo.ui.seriedetails.SerieDetailsActivity;
import com.telsavo.ui.settings.SettingsActivity;
import com.telsavo.ui.streaming.StreamingetailsActivity;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;

import app.ads.AnimeDetailsOpenObserver;
import app.ads.DownloadController;
import app.ads.DownloadQueue;
import app.ads.MovieListAdapter2;
import app.ads.PinnedAdapter;
import app.ads.RecommendationAdapter;
import app.ads.StreamLinkObserver;

import browse.AnimeDetailsObserver;
import app.search.FavouritesAdapter;
import browse.MovieDetailsObserver;
import browse.SerieDetailsObserver;

import credits.Caster;

import app.ui.list.CastListAdapter;

import app.episodes.Episode3;


import app.ads2.PlayClickObserver;
import app.ads2.AppConfigs;
import app.ads2.AppConfigsAlt;

import streaming.AddWatchlistObserver;
import streaming.RemoveWatchlistObserver;

import app.ads3.DialogHelper;

import app.presenter.DataManager;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; the target and data casts depend on it.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public ItemClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:  {
                FilmographyAdapter.FilmographyViewHolder filmographyViewHolder = (FilmographyAdapter.FilmographyViewHolder) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                filmographyViewHolder.getClass();
                // Matching is exact and case-sensitive. "serie" opens series details, "anime"
                // opens anime details, and any other type, "Serie" included, opens movie details.
                // A null type throws on equals.
                if (movie.getType().equals("serie")) {
                    Intent intent = new Intent(filmographyViewHolder.outer.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", movie);
                    filmographyViewHolder.outer.context.startActivity(intent);
                } else if (movie.getType().equals("anime")){
                    Intent intent = new Intent(filmographyViewHolder.outer.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", movie);
                    filmographyViewHolder.outer.context.startActivity(intent);
                }
                else {
                    Intent intent = new Intent(filmographyViewHolder.outer.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", movie);
                    filmographyViewHolder.outer.context.startActivity(intent);
                }
            }
            return;


            case 1:  {
                DownloadQueue.DetailsHandler detailsHandler = (DownloadQueue.DetailsHandler) this.target;
                Episode3 episode2 = (Episode3) this.data;
                // The episode id is sent as a string. Details are fetched on io and delivered on
                // the main thread to AnimeDetailsOpenObserver with the handler.
                detailsHandler.outer.dataManager.repository.getEpisodeDetails(String.valueOf(episode2.getEpisodeId()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AnimeDetailsOpenObserver(detailsHandler));
            }
            return;


            case 2:  {
                DownloadController.DownloadHandler downloadHandler = (DownloadController.DownloadHandler) this.target;
                MediaItem2 featuredItem = (MediaItem2) this.data;
                DownloadController downloadController = downloadHandler.outer;
                // Stream links are looked up by the featured id, not the item id. The request
                // subscribes on io, and StreamLinkObserver receives the handler.
                androidx.fragment.app.a_2.c(
                        downloadController.dataManager.repository.getStreamLinks(String.valueOf(featuredItem.getFeaturedId()))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                        .subscribe(new StreamLinkObserver(downloadHandler));
            }
            return;


            case 3:  {
                RecommendationAdapter.ItemViewHolder itemViewHolder = (RecommendationAdapter.ItemViewHolder) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                int i = RecommendationAdapter.ItemViewHolder.VIEW_TYPE;
                itemViewHolder.getClass();
                RecommendationAdapter recommendationAdapter = itemViewHolder.outer;
                // Opens the movie detail screen with the item under the "movie" extra.
                Intent intent = new Intent(recommendationAdapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", movie);
                recommendationAdapter.context.startActivity(intent);
            }
            return;


            case 4:  {
                MovieListAdapter2.MovieViewHolder movieViewHolder = (MovieListAdapter2.MovieViewHolder) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                int i = MovieListAdapter2.MovieViewHolder.VIEW_TYPE;
                movieViewHolder.getClass();
                MovieListAdapter2 movieListAdapter2 = movieViewHolder.outer;
                // Same pattern, but this adapter's items open SerieDetailsActivity.
                Intent intent = new Intent(movieListAdapter2.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                movieListAdapter2.context.startActivity(intent);
            }
            return;


            case 5:  {
                PinnedAdapter.PinnedViewHolder pinnedViewHolder = (PinnedAdapter.PinnedViewHolder) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                int i = PinnedAdapter.PinnedViewHolder.VIEW_TYPE;
                pinnedViewHolder.getClass();
                PinnedAdapter pinnedAdapter = pinnedViewHolder.outer;
                // Pinned items always open AnimeDetailsActivity, whatever their type.
                Intent intent = new Intent(pinnedAdapter.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", movie);
                pinnedAdapter.context.startActivity(intent);
            }
            return;


            case 6:  {
                CastListAdapter.CastViewHolder castViewHolder = (CastListAdapter.CastViewHolder) this.target;
                Caster caster = (Caster) this.data;
                int i10 = CastListAdapter.CastViewHolder.VIEW_TYPE;
                CastListAdapter castListAdapter = castViewHolder.outer;
                Intent intent = new Intent(castListAdapter.context, CastDetailsActivity.class);
                // The cast member goes under the "cast" extra rather than "movie".
                intent.putExtra("cast", caster);
                castListAdapter.context.startActivity(intent);
            }
            return;


            case 7:  {
                AppConfigs.AdCompletionCallback adCompletionCallback = (AppConfigs.AdCompletionCallback) this.target;
                MediaItem2 mediaItem2 = (MediaItem2) this.data;
                // ItemObserver receives both the callback and the clicked item along with the
                // fetched details.
                adCompletionCallback.outer.repository.getMovieDetails(mediaItem2.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AppConfigs.AdCompletionCallback.ItemObserver(adCompletionCallback, mediaItem2));
            }
            return;


            case 8:  {
                AppConfigsAlt.MovieViewHolder altClickHandler = (AppConfigsAlt.MovieViewHolder) this.target;
                MediaItem2 mediaItem2 = (MediaItem2) this.data;
                AppConfigsAlt appConfigsAlt = altClickHandler.outer;
                androidx.fragment.app.a_2.c(
                        appConfigsAlt.repository.getMovieDetails(String.valueOf(mediaItem2.getId()), appConfigsAlt.authManager.getUser().id)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io()))
                        .subscribe(new PlayClickObserver(altClickHandler));
            }
            return;


            case 9:  {
                FavouritesAdapter.FavouritesClickHandler favouritesClickHandler = (FavouritesAdapter.FavouritesClickHandler) this.target;
                MediaItem2 mediaItem2 = (MediaItem2) this.data;
                int i14 = FavouritesAdapter.FavouritesClickHandler.VIEW_TYPE;
                favouritesClickHandler.getClass();
                String type = mediaItem2.getType();
                boolean equals = type.equals("Movie");
                // -1 means no known type and leads to the no-stream dialog.
                int index = -1;
                // Each hash case sets the index only if the equals check on its literal also
                // passes, so a string whose hash collides stays at -1. "Movie" gives 0, "Serie"
                // gives 1 and "anime" gives 2. A lowercase "movie" matches none of them and
                // reaches the dialog.
                switch (type.hashCode()) {
                    case 74534672:
                        if (equals) {
                            index = 0;
                        }
                        break;
                    case 79774044:
                        if (type.equals("Serie")) {
                            index = 1;
                        }
                        break;
                    case 92962932:
                        if (type.equals("anime")) {
                            index = 2;
                        }
                        break;
                }
                FavouritesAdapter favouritesAdapter = favouritesClickHandler.outer;
                if (index == 0) {
                    // Only the movie lookup sends the user id. Series and anime use their own
                    // lookups, and anime is fetched from animeRepository.
                    favouritesAdapter.mediaRepository.getMovieDetails(mediaItem2.getId(), favouritesAdapter.authManager.getUserInfo().id)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new MovieDetailsObserver(favouritesClickHandler));
                }
                else if (index == 1) {
                    favouritesAdapter.mediaRepository.getSerieDetails(mediaItem2.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SerieDetailsObserver(favouritesClickHandler));
                }
                else if (index == 2) {
                    favouritesAdapter.animeRepository.getAnimeDetails(mediaItem2.getId())
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new AnimeDetailsObserver(favouritesClickHandler));
                }
                else {
                    // Reached for any type not matched above, including a null index result from
                    // casing differences.
                    DialogHelper.showNoStreamDialog(favouritesAdapter.context);
                }
            }
            return;


            case 10:  {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                MediaItem2 movie = (MediaItem2) this.data;
                // Remote mode needs favoriteMode 1 and a logged-in user. Otherwise the favorite is
                // kept locally through dataManager.alertStore.
                if (streamingetailsActivity.settingsManager.getSettings().getFavoriteMode() == 1
                        && streamingetailsActivity.authManager.getUser().getId() != null) {
                    if (streamingetailsActivity.isFavorite) {
                        streamingetailsActivity.productFetcher.api
                                .removeFavorite(movie.getId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new RemoveWatchlistObserver(streamingetailsActivity));
                        // isFavorite and the icon flip right away, before the request completes,
                        // so the next tap sends the opposite call.
                        streamingetailsActivity.isFavorite = false;
                        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        streamingetailsActivity.productFetcher.api
                                .addFavorite(movie.getId())
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new AddWatchlistObserver(streamingetailsActivity, movie));
                        streamingetailsActivity.isFavorite = true;
                        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    Show show = streamingetailsActivity.show;
                    DataManager dataManager = streamingetailsActivity.dataManager;
                    // The local branch reads the state from alertStore by numeric id on every tap
                    // rather than from isFavorite. The id must parse as an int, or parseInt throws
                    // NumberFormatException.
                    if (dataManager.alertStore.isFavorite(Integer.parseInt(movie.getId()))) {
                        timber.log.Timber.d("Removed From Watchlist", new Object[0]);
                        StreamingDetailViewModel streamingDetailViewModel =
                                streamingetailsActivity.viewModel;
                        streamingDetailViewModel.getClass();
                        timber.log.Timber.d("Serie Removed From Watchlist", new Object[0]);
                        com.applovin.exoplayer2.a.d_2 cVar =
                                new com.applovin.exoplayer2.a.d_2(
                                        4,
                                        streamingDetailViewModel,
                                        show);
                        io.reactivex.disposables.Disposable cVar2 =
                                io.reactivex.Completable.fromAction(cVar)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe();
                        // The background task's disposable joins the view model's
                        // compositeDisposable.
                        streamingDetailViewModel.compositeDisposable.add(cVar2);
                        // The icon and toast update right away, before the background task has
                        // run.
                        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(streamingetailsActivity, "Removed From Watchlist", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        timber.log.Timber.d("Added To Watchlist", new Object[0]);
                        StreamingDetailViewModel streamingDetailViewModel2 =
                                streamingetailsActivity.viewModel;
                        streamingDetailViewModel2.getClass();
                        timber.log.Timber.d("Serie Added To Watchlist", new Object[0]);
                        i0_2 dVar =
                                new i0_2(
                                        5,
                                        streamingDetailViewModel2,
                                        show);
                        io.reactivex.disposables.Disposable cVar3 =
                                io.reactivex.Completable.fromAction(dVar)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                        .subscribe();
                        streamingDetailViewModel2.compositeDisposable.add(cVar3);
                        streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(streamingetailsActivity, "Added To Watchlist", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
            return;


            default:  {
                // Runs for every kind except 0 to 10, so callers using it must pass a
                // StreamingetailsActivity and a Dialog.
                StreamingetailsActivity streamingetailActivity = (StreamingetailsActivity) this.target;
                Dialog dialog = (Dialog) this.data;
                int i15 = StreamingetailsActivity.REQUEST_CODE;
                streamingetailActivity.getClass();
                streamingetailActivity.startActivity(new Intent(streamingetailActivity, SettingsActivity.class));
                // The dialog is dismissed after the settings screen has been started.
                dialog.dismiss();
            }
            return;
        }
    }
}
