/*
 * Holds the anime screen's data as LiveData and fills it from background requests. Each load runs
 * its request on the IO scheduler, delivers the result on the main thread into one LiveData, and
 * adds the subscription to a single CompositeDisposable that onCleared clears. disposables,
 * seasonId and comments are second names for compositeDisposable, selectedSeason and commentsData,
 * so a value set through one is seen through the other. Failures of either load are only logged,
 * so the LiveData keeps its previous value.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.HomeResponse;
import app.presenter.DataManager;
import app.settings.AuthState;
import config.AdConfigHolder;
import credits.CreditsResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem2;
import reports.MovieDetailState;
import repository.MediaRepository;
import timber.log.Timber;

/** Data of the anime screen: the anime, its selected season, related titles, credits and comments. */
public class AnimeViewModel extends ViewModel {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable disposables = compositeDisposable;
    public final DataManager dataManager;
    public final AdConfigHolder settingsManager;
    /** Set by the owning screen (the injected media repository and user state). */
    public MediaRepository mediaRepository, repository, castRepository;
    public AuthState profile;

    public final MutableLiveData<MediaItem2> animeDetail = new MutableLiveData<>();
    public final MutableLiveData<String> selectedSeason = new MutableLiveData<>();
    public final MutableLiveData<String> seasonId = selectedSeason;
    public final MutableLiveData<HomeResponse> relatedLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreditsResponse> creditsLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> commentsData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> comments = commentsData;
    public final MutableLiveData<MovieDetailState> reportResult = new MutableLiveData<>();

    public AnimeViewModel(DataManager dataManager, AdConfigHolder settingsManager) {
        this.dataManager = dataManager;
        this.settingsManager = settingsManager;
    }

    public final void loadDetails(String id) {
        // Each call adds another subscription. If calls overlap, whichever request finishes last
        // sets animeDetail.
        compositeDisposable.add(dataManager.repository.getAnime(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(animeDetail::setValue, this::onError));
    }

    public final void loadComments(int id) {
        // The api key is read from settings at call time, so a changed key applies from the next
        // load on.
        compositeDisposable.add(dataManager.repository.getAnimeComments(id, settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentsData::setValue, this::onError));
    }

    public final void onError(Throwable error) {
        // Logs with a fixed message only, so observers get no sign that a load failed.
        Timber.e(error, "anime details");
    }

    /**
     * Static forms that forward to the instance handler, for places that pass the model and the
     * error separately.
     */
    public static void onError(AnimeViewModel model, Throwable error) {
        model.onError(error);
    }

    public static void handleError(AnimeViewModel model, Throwable error) {
        model.onError(error);
    }

    @Override
    public void onCleared() {
        // clear disposes every pending load so no result is set after the model is gone. The
        // container stays usable afterwards.
        compositeDisposable.clear();
    }
}
