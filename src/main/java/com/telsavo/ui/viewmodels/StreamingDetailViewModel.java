/*
 * Holds the live channel screen's state in LiveData that outlives configuration changes.
 * loadDetails fetches one channel on the io scheduler, hands it to streamingDetail on the main
 * thread and sends any failure to onError, which only logs it. The subscription is kept in
 * compositeDisposable, and onCleared clears it so that a reply arriving after the screen has gone
 * reaches no observer.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.HomeResponse;
import app.presenter.DataManager;
import app.settings.AuthState;
import config.AdConfigHolder;
import config.CommentConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem2;
import reports.MovieDetailState;
import repository.MediaRepository;
import timber.log.Timber;

import java.util.List;

import media.Show;

/** Data of the live channel screen: the channel, its suggested channels and the report result. */
public class StreamingDetailViewModel extends ViewModel {
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * This is the same object as compositeDisposable, so adding to or clearing either one affects
     * both.
     */
    public final CompositeDisposable disposables = compositeDisposable;
    public final DataManager dataManager, api;
    public final AdConfigHolder settingsManager;
    /** Set by the owning screen (the injected media repository and user state). */
    public MediaRepository repository;
    public AuthState profile;
    public CommentConfig session;

    public final MutableLiveData<MediaItem2> streamingDetail = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> liveData = new MutableLiveData<>();
    public final MutableLiveData<MovieDetailState> result = new MutableLiveData<>();

    /** The local watchlist (favourite shows). */
    public final LiveData<List<Show>> favourites;

    public StreamingDetailViewModel(DataManager dataManager, AdConfigHolder settingsManager) {
        // api and dataManager are set to the one constructor argument and always refer to the same
        // DataManager.
        this.dataManager = this.api = dataManager;
        this.settingsManager = settingsManager;
        // Read once, at construction, so dataManager.alertStore must already be set when the
        // ViewModel is built.
        this.favourites = dataManager.alertStore.getShows();
    }

    public final void loadDetails(String id) {
        // The api key is read from the current settings on each call. Before the first settings
        // save it is null, because AdConfigHolder then returns an empty SplashConfig.
        // observeOn(main) is needed because LiveData.setValue may only be called on the main
        // thread.
        compositeDisposable.add(dataManager.repository.getStreamingDetail(id, settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(streamingDetail::setValue, this::onError));
    }

    public final void onError(Throwable error) {
        Timber.e(error, "streaming details");
    }

    /**
     * Both static forms pass straight to the instance onError, so every error path is logged with
     * the same tag.
     */
    public static void onError(StreamingDetailViewModel model, Throwable error) {
        model.onError(error);
    }

    public static void handleError(StreamingDetailViewModel model, Throwable error) {
        model.onError(error);
    }

    @Override
    public void onCleared() {
        // Disposes the pending detail request, so streamingDetail is not set after the ViewModel
        // is finished.
        compositeDisposable.clear();
    }
}
