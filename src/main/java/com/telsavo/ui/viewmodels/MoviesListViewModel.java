package com.telsavo.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.util.List;

import app.paging.PagedByKeySourceFactory;
import app.paging.PagedCastersSourceFactory;
import app.presenter.DataManager;
import config.CommentConfig;
import credits.Caster;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import media.CastModel;
import media.MediaItem2;
import models.AnimeItem;

/**
 * The user's lists: the locally stored favourites and history, and the named lists of the home
 * screen's "see all" dialogs, each chosen by a key ("trending", "topteen", ...).
 */
public class MoviesListViewModel extends ViewModel {

    public final DataManager dataManager;
    public final CommentConfig commentConfig;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** Favourites stored on this device. */
    public final LiveData<List<MediaItem2>> movieList;
    public final LiveData<List<CastModel>> seriesList;
    public final LiveData<List<AnimeItem>> animeList;

    /** Keys of the "see all" lists; each dialog sets its key, then observes the list. */
    public final MutableLiveData<String> movies = new MutableLiveData<>();
    public final MutableLiveData<String> listType = new MutableLiveData<>();
    public final MutableLiveData<String> genres = new MutableLiveData<>();
    public final MutableLiveData<String> genreFilter = new MutableLiveData<>();
    public final MutableLiveData<String> casters = new MutableLiveData<>();

    public final PagedList.Config pagedListConfig = new PagedList.Config.Builder().setEnablePlaceholders(false)
            .setPageSize(12).setPrefetchDistance(12).setInitialLoadSizeHint(12).build();

    public MoviesListViewModel(DataManager dataManager, CommentConfig commentConfig) {
        this.dataManager = dataManager;
        this.commentConfig = commentConfig;
        movieList = dataManager.getFavoriteMovies();
        seriesList = dataManager.getFavoriteSeries();
        animeList = dataManager.getFavoriteAnimes();
    }

    /** The named media list of the key, e.g. "trending". */
    public final LiveData<PagedList<MediaItem2>> pagedList(String key) {
        return new LivePagedListBuilder<>(new PagedByKeySourceFactory(key, dataManager.repository, dataManager.preferences),
                pagedListConfig).build();
    }

    /** The named episode list of the key, e.g. "seriesEpisodesAll". */
    public final LiveData<PagedList<app.episodes.Episode3>> episodeList(String key) {
        return new LivePagedListBuilder<>(new app.paging.LatestEpisodesSource.Factory(key, dataManager.repository,
                dataManager.preferences), pagedListConfig).build();
    }

    /** The popular casters. */
    public final LiveData<PagedList<Caster>> casterList() {
        return new LivePagedListBuilder<>(new PagedCastersSourceFactory(dataManager.repository, dataManager.preferences),
                pagedListConfig).build();
    }

    public final LiveData<PagedList<MediaItem2>> getMovies() {
        return Transformations.switchMap(movies, this::pagedList);
    }

    public final LiveData<PagedList<MediaItem2>> getMoviesList() {
        return Transformations.switchMap(listType, this::pagedList);
    }

    public final LiveData<PagedList<MediaItem2>> getGenreMovies() {
        return Transformations.switchMap(genreFilter, this::pagedList);
    }

    /** Removes the watch history stored on this device. */
    public final void clearHistory() {
        compositeDisposable.add(Completable.fromAction(dataManager::clearHistory).subscribeOn(Schedulers.io()).subscribe());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
