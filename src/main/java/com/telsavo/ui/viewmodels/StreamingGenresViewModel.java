package com.telsavo.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.callbacks.LiveDataSetter;
import app.paging.PagedByKeySourceFactory;
import app.presenter.DataManager;
import ia.GenreResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.MediaItem2;
import timber.log.Timber;

/**
 * The streaming (live channel) genres and lists: the genres, the picked genre and the named lists of
 * the home screen's streaming and anime "see all" dialogs.
 */
public class StreamingGenresViewModel extends ViewModel {

    public final DataManager dataManager;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenreResponse> genres = new MutableLiveData<>();
    /** The id of the picked streaming genre. */
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    /** The key of the list a "see all" dialog shows. */
    public final MutableLiveData<String> listType = new MutableLiveData<>();

    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(false)
            .setPageSize(12).setPrefetchDistance(12).setInitialLoadSizeHint(12).build();

    public StreamingGenresViewModel(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public final void loadGenres() {
        disposables.add(dataManager.getStreamingGenres().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataSetter(genres, 0), error -> Timber.d("In onError()%s", error.getMessage())));
    }

    /** The named list of the key, e.g. "streaming", or the channels of a genre id. */
    public final LiveData<PagedList<MediaItem2>> pagedList(String key) {
        return new LivePagedListBuilder<>(new PagedByKeySourceFactory(key, dataManager.repository, dataManager.preferences),
                pagedListConfig).build();
    }

    /** The named episode list of the key, e.g. "animesEpisodesAll". */
    public final LiveData<PagedList<app.episodes.Episode3>> episodeList(String key) {
        return new LivePagedListBuilder<>(new app.paging.LatestEpisodesSource.Factory(key, dataManager.repository,
                dataManager.preferences), pagedListConfig).build();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
