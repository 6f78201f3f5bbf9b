package com.telsavo.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;

import ia.GenreResponse;

import config.AdConfigHolder;

import app.presenter.DataManager;

import app.ui.listeners.CallbackAdapter;

import app.player.callbacks.ViewModelSourceFactory;

import app.callbacks.LiveDataSetter;

import app.paging.PagedByIdSourceFactory;
import app.paging.PagedByKeySource;
import app.paging.PagedByNameSourceFactory;
import app.paging.PagedByPlaceSourceFactory;
import app.paging.PagedByQuerySourceFactory;
import app.paging.PagedByTagSourceFactory;

import ua.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.paging.PagedList;

/**
 * Holds the paged lists of the genres screen, one per sort order, plus the loaded genres and the
 * selected genre.
 */
public class GenresViewModel extends ViewModel {

    /**
     * Every observer started by loadGenres is added here and disposed when the view model is
     * cleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<GenreResponse> genres = new MutableLiveData<>();
    /** The loaded genres under the name the search screen reads them by. */
    public final MutableLiveData<GenreResponse> genresData = genres;

    /**
     * Input for getGenreSources; the selected genre's list is derived from this value.
     */
    public final MutableLiveData<String> currentGenre = new MutableLiveData<>();
    /** The id of the genre picked on the genres screen. */
    public final MutableLiveData<String> genreId = currentGenre;

    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(false)
            .setPageSize(12).setPrefetchDistance(12).setInitialLoadSizeHint(12).build();

    public final DataManager dataManager;
    /** The repository the genre source reads its settings from. */
    public final DataManager mediaRepository;

    /** The genres screen's lists, in the order of its sort spinner. */
    public final LiveData allGenres;
    public final LiveData latestAdded;
    public final LiveData byRating;
    public final LiveData byYear;
    public final LiveData byViews;
    /** The same lists under the short names the second genres screen (GenresFragment2) reads. */
    public final LiveData j, n, k, l, m;
    public final MutableLiveData<GenreResponse> e = genres;
    public final MutableLiveData<String> f = currentGenre;
    /**
     * The type of title the screen lists ("movie", "serie", "anime"), set by the browse screen for
     * its tab before the lists load; null lists every title.
     */
    public volatile String type;

    public GenresViewModel(DataManager repository, ApiClient api, AdConfigHolder session) {
        dataManager = repository;
        mediaRepository = repository;
        PagedByQuerySourceFactory byQueryFactory = new PagedByQuerySourceFactory(api, session);
        PagedByNameSourceFactory byNameFactory = new PagedByNameSourceFactory(api, session);
        PagedByTagSourceFactory byTagFactory = new PagedByTagSourceFactory(api, session);
        PagedByIdSourceFactory byIdFactory = new PagedByIdSourceFactory(api, session);
        PagedByPlaceSourceFactory byPlaceFactory = new PagedByPlaceSourceFactory(api, session);
        allGenres = new LivePagedListBuilder<>(ofType(byIdFactory), pagedListConfig).build();
        latestAdded = new LivePagedListBuilder<>(ofType(byQueryFactory), pagedListConfig).build();
        byRating = new LivePagedListBuilder<>(ofType(byNameFactory), pagedListConfig).build();
        byYear = new LivePagedListBuilder<>(ofType(byTagFactory), pagedListConfig).build();
        byViews = new LivePagedListBuilder<>(ofType(byPlaceFactory), pagedListConfig).build();
        j = allGenres;
        n = latestAdded;
        k = byRating;
        l = byYear;
        m = byViews;
    }

    /** The paged titles of the genre with this id (of the screen's type, if it has one). */
    public final LiveData<PagedList<media.MediaItem2>> genreList(String genreId) {
        return new LivePagedListBuilder<>(new app.paging.PagedByKeySourceFactory("genre_" + genreId + (type == null ? "" : "_" + type),
                dataManager.repository, dataManager.preferences), pagedListConfig).build();
    }

    /** The sort order's titles while the screen has no type, else all the titles of its type. */
    private DataSource.Factory<Integer, media.MediaItem2> ofType(DataSource.Factory<Integer, media.MediaItem2> sorted) {
        return new DataSource.Factory<Integer, media.MediaItem2>() {
            @Override
            public DataSource<Integer, media.MediaItem2> create() {
                return type == null ? sorted.create() : new PagedByKeySource(type, dataManager.repository, dataManager.preferences);
            }
        };
    }

    /**
     * Fetches genres into the genres LiveData on success; errors go to the CallbackAdapter. Each
     * call starts a new request and adds one more observer to disposables, kept until onCleared.
     */
    public final void loadGenres() {
        LiveDataSetter onSuccess = new LiveDataSetter(genres, 1);
        CallbackAdapter onError = new CallbackAdapter(this, 12);
        disposables.add(dataManager.getGenres().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /** loadGenres under the name GenresFragment2 calls. */
    public final void d() {
        loadGenres();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // disposables holds only observers added by loadGenres.
        disposables.clear();
    }

    /**
     * Maps through ViewModelSourceFactory; derived from currentGenre and built anew on each call.
     */
    public final LiveData getGenreSources() {
        return Transformations.switchMap(currentGenre, new ViewModelSourceFactory(this, 1));
    }
}
