/*
 * Loads an item's details for the player screen into LiveData. Both loaders issue the same details
 * request on the IO scheduler and post on the main thread. They differ only in the LiveData they
 * fill, so two observers can follow separate loads. A failed load posts null instead of keeping
 * the old value. Subscriptions share one CompositeDisposable, cleared with the model.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.HomeResponse;
import app.presenter.DataManager;
import ia.GenreResponse;
import series.Episode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import links.StreamLink;
import media.MediaItem2;
import repository.MediaRepository;

/** Data of the player screen's side panels: the item, genres, episodes and the next episode. */
public class PlayerViewModel extends ViewModel {

    public final DataManager dataManager;
    /**
     * Holds the same instance as dataManager.
     */
    public final DataManager movieRepository;
    public final MediaRepository mediaRepository;
    public final MutableLiveData<MediaItem2> mediaLiveData = new MutableLiveData<>();
    public final MutableLiveData<GenreResponse> genresLiveData = new MutableLiveData<>();
    public final MutableLiveData<Episode> episodeLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> homeLiveData = new MutableLiveData<>();
    public final MutableLiveData<StreamLink> streamLinkLiveData = new MutableLiveData<>();
    public final MutableLiveData<MediaItem2> mediaDetailLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The same container as disposables, so clearing one clears both.
     */
    public final CompositeDisposable compositeDisposable = disposables;

    /**
     * dataManager is stored under two names, and mediaRepository is kept separately.
     */
    public PlayerViewModel(DataManager dataManager, MediaRepository mediaRepository) {
        this.dataManager = dataManager;
        this.movieRepository = dataManager;
        this.mediaRepository = mediaRepository;
    }

    /** Loads the movie's details into mediaLiveData. */
    public void loadMedia(String id, String token) {
        // On failure null replaces any item loaded earlier, so observers must handle a null item.
        disposables.add(dataManager.getMovieDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaLiveData::setValue, error -> mediaLiveData.setValue(null)));
    }

    /** Loads the movie's details into mediaDetailLiveData. */
    public void loadMovieDetail(String id, String apiKey) {
        // Same request as loadMedia, but the result or the null on failure goes only to
        // mediaDetailLiveData.
        disposables.add(dataManager.getMovieDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mediaDetailLiveData::setValue, error -> mediaDetailLiveData.setValue(null)));
    }

    @Override
    protected void onCleared() {
        // Disposes outstanding loads so no result is posted to a cleared model.
        disposables.clear();
    }
}
