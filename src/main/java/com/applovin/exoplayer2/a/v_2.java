package com.applovin.exoplayer2.a;

import models.AnimeItem;
import media.CastModel;
import models.MovieItem;

import android.util.Log;

import com.telsavo.ui.viewmodels.AnimeViewModel;
import com.telsavo.ui.viewmodels.MovieDetailViewModel;
import com.telsavo.ui.viewmodels.SerieDetailViewModel;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.my.target.ads.MyTargetView;
import com.my.target.s8_2;
import com.my.target.y4_2;

import info.InfoListener;
import info.InfoManager;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import tasks.DeferredAction;
import io.reactivex.functions.Consumer;
import app.favourites.FavouriteSeriesListAdapter;
import timber.log.Timber;
import app.presenter.ItemRepository;

/**
 * Shared callback whose behaviour depends on the interface it is called through and on {@link #c}.
 */
public final class v_2 implements com.applovin.exoplayer2.l.p_2.a_2, Consumer, DeferredAction, ListenerSet.Event,
    Continuation, com.my.target.l_2.b_2, io.sentry.util.c_2.a_2 {

    public final int c;

    public final Object d;

    public final Object e;

    /**
     * Forwards the ad result to MyTargetView.b; the ad is cast to s8_2, so any other ad type
     * throws.
     */
    @Override
    public final void a(com.my.target.o_2 ad, String reason) {

        MyTargetView.b((MyTargetView) this.d, (y4_2.a_2) this.e, (s8_2) ad, reason);
    }

    @Override
    public final void accept(Object value) {

        Object value2 = this.e;
        Object value3 = this.d;
        // Only kind 3 is the info-error path; every other kind goes to the sentry file handler.
        switch (this.c) {
            case 3:
                InfoManager manager = (InfoManager) value3;
                UUID id = (UUID) value2;
                Throwable error = (Throwable) value;
                InfoManager instance = InfoManager.INSTANCE;
                Log.e("f", "Getting info " + id + " error: " + Log.getStackTraceString(error));
                // Listeners are notified only when present, and null entries in the list are
                // skipped.
                if (manager.hasListeners()) {
                    for (InfoListener infoListener : manager.listeners) {
                        if (infoListener != null) {
                            infoListener.onInfoError();
                        }
                    }
                }
                return;
            default:
                io.sentry.n_2.d((io.sentry.n_2) value3, (File) value2, (io.sentry.hints.f_2) value);
        }
    }

    @Override
    public final void invoke(Object listener) {

        int behaviorId = this.c;
        Object listenerBridge = this.e;
        Object behavior = this.d;
        // Kinds 0 to 2 go to b_2 listeners and kind 8 goes to an AnalyticsListener. Any other kind
        // falls through to the decoder-counters event, so a new kind must be added here
        // explicitly.
        switch (behaviorId) {
            case 0:
                a_2.v((b_2.a_2) behavior, (com.applovin.exoplayer2.m.o_2) listenerBridge, (b_2) listener);
                return;
            case 1:
                a_2.c((b_2.a_2) behavior, (String) listenerBridge, (b_2) listener);
                return;
            case 2:
                a_2.j0((b_2.a_2) behavior, (com.applovin.exoplayer2.c.e_2) listenerBridge, (b_2) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.T((AnalyticsListener.EventTime) behavior, (String) listenerBridge, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) behavior, (DecoderCounters) listenerBridge, (AnalyticsListener) listener);
        }
    }

    @Override
    public final void run() {

        int behaviorId = this.c;
        Object listenerWrapper = this.e;
        Object bannerAdController = this.d;
        // Each kind deletes a different saved item. Kind 4 removes a favourite series, 5 an anime,
        // and 6 a movie; any other kind removes a serie through the detail view model.
        switch (behaviorId) {
            case 4:
                FavouriteSeriesListAdapter.FavouriteSeriesViewHolder item =
                    (FavouriteSeriesListAdapter.FavouriteSeriesViewHolder) bannerAdController;
                CastModel serie = (CastModel) listenerWrapper;
                FavouriteSeriesListAdapter bannerAdManager = item.adapter;
                bannerAdManager.serieRepository.removeSerie(serie);
                return;
            case 5:
                AnimeViewModel animeViewModel = (AnimeViewModel) bannerAdController;
                AnimeItem animeItemFallback = (AnimeItem) listenerWrapper;
                ItemRepository mediaItem = animeViewModel.repository;
                mediaItem.getClass();
                Timber.instance.debug("Removing %s to database", new Object[] { animeItemFallback.getName() });
                mediaItem.cacheStore.deleteAnime(animeItemFallback);
                return;
            case 6:
                MovieDetailViewModel movieDetailViewModel = (MovieDetailViewModel) bannerAdController;
                MovieItem movieItem = (MovieItem) listenerWrapper;
                movieDetailViewModel.repository.deleteMovie(movieItem);
                return;
            default:
                SerieDetailViewModel serieDetailViewModel = (SerieDetailViewModel) bannerAdController;
                CastModel fallbackCastContext = (CastModel) listenerWrapper;
                serieDetailViewModel.repository.serieStore.deleteSerie(fallbackCastContext);
        }
    }

    /**
     * Records the outcome of a config fetch and returns the task unchanged, so later continuations
     * still see the original result.
     */
    @Override
    public final Object then(Task task) {

        ConfigFetchHandler fetchHandler = (ConfigFetchHandler) this.d;
        Date date = (Date) this.e;
        int[] statusTable = ConfigFetchHandler.k;
        if (task.isSuccessful()) {
            ConfigMetadataClient metadata = fetchHandler.h;
            // Status and time are written together under the metadata lock, so readers do not see
            // one without the other.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis",
                    date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception updates no metadata.
            if (exception != null) {
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    fetchHandler.h.d();
                } else {
                    fetchHandler.h.c();
                }
            }
        }
        return task;
    }

    public v_2(int kind, Object first, Object second) {

        this.c = kind;
        this.d = first;
        this.e = second;
    }
}
