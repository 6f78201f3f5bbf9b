/*
 * Runs one of several small follow-up actions for reactive streams, chosen by c, with d and e
 * holding the two objects each action needs. As a Consumer it only reports info-lookup errors. As
 * an Action it deletes or saves an item through a repository or store reached from the object in
 * d.
 */
package com.applovin.exoplayer2.a;

import models.AnimeItem;
import media.CastModel;
import media.MediaItem2;

import android.util.Log;

import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;

import info.InfoListener;
import info.InfoManager;

import java.util.UUID;

import io.reactivex.functions.Consumer;
import app.favourites.FavouriteSeriesListAdapter;
import timber.log.Timber;
import app.presenter.ItemRepository;
import app.presenter.DataManager;

/**
 * Shared callback whose behaviour depends on the interface it is called through and on {@link #c}.
 */
public final class v_2 implements Consumer, io.reactivex.functions.Action {

    public final int c;

    public final Object d;

    public final Object e;

    @Override
    public final void accept(Object value) {

        Object value2 = this.e;
        Object value3 = this.d;
        // Only kind 3 is the info-error path.
        switch (this.c) {
            case 3:
                // Here d is the manager whose listeners are told and e is the request id, used
                // only in the log line; for kinds other than 3, accept does nothing.
                InfoManager manager = (InfoManager) value3;
                UUID id = (UUID) value2;
                Throwable error = (Throwable) value;
                InfoManager instance = InfoManager.INSTANCE;
                // The full stack trace is logged before any listener runs, so the cause is kept
                // even if a listener throws.
                Log.e("f", "Getting info " + id + " error: " + Log.getStackTraceString(error));
                if (manager.hasListeners()) {
                    for (InfoListener infoListener : manager.listeners) {
                        if (infoListener != null) {
                            infoListener.onInfoError();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void run() {

        int behaviorId = this.c;
        Object listenerWrapper = this.e;
        Object bannerAdController = this.d;
        switch (behaviorId) {
            case 4:
                // Kind 4 goes from the view holder to its adapter's series repository to remove
                // the serie held in e.
                FavouriteSeriesListAdapter.FavouriteSeriesViewHolder item =
                    (FavouriteSeriesListAdapter.FavouriteSeriesViewHolder) bannerAdController;
                CastModel serie = (CastModel) listenerWrapper;
                FavouriteSeriesListAdapter bannerAdManager = item.adapter;
                bannerAdManager.serieRepository.removeSerie(serie);
                return;
            case 5:
                AnimeViewModel animeViewModel = (AnimeViewModel) bannerAdController;
                AnimeItem animeItemFallback = (AnimeItem) listenerWrapper;
                DataManager mediaItem = animeViewModel.dataManager;
                // getClass() throws NullPointerException when dataManager is null, so a missing
                // manager fails before the log line and the delete run.
                mediaItem.getClass();
                Timber.d("Removing %s to database", new Object[] { animeItemFallback.getName() });
                mediaItem.cacheStore.deleteAnime(animeItemFallback);
                return;
            case 6:
                // Kind 6 deletes the movie in e through the movie screen's repository.
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) bannerAdController;
                MediaItem2 movieItem = (MediaItem2) listenerWrapper;
                movieDetailViewModel.repository.deleteMovie(movieItem);
                return;
            case 7:
                // Kind 7 is the serie screen's add: it saves the serie to the local watchlist.
                SerieDetailViewModel serieViewModel = (SerieDetailViewModel) bannerAdController;
                serieViewModel.repository.saveSerie((CastModel) listenerWrapper);
                return;
            // Any other kind, including 3 if run is called for it, deletes the serie directly from
            // the repository's serieStore.
            default:
                SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) bannerAdController;
                CastModel fallbackCastContext = (CastModel) listenerWrapper;
                serieDetailViewModel.repository.serieStore.deleteSerie(fallbackCastContext);
        }
    }

    public v_2(int kind, Object first, Object second) {

        this.c = kind;
        this.d = first;
        this.e = second;
    }
}
