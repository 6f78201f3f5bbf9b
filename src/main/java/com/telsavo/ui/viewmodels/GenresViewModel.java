package com.telsavo.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import ia.GenreResponse;

import config.AdConfigHolder;

import app.presenter.DataManager;

import app.ui.listeners.CallbackAdapter;

import app.player.callbacks.ViewModelSourceFactory;

import observers.GenreTitlesMapper;
import app.callbacks.LiveDataSetter;

import app.paging.PagedByIdSourceFactory;
import app.paging.PagedByNameSourceFactory;
import app.paging.PagedByPlaceSourceFactory;
import app.paging.PagedByQuerySourceFactory;
import app.paging.PagedByTagSourceFactory;

import results.AliasResultSourceFactory;
import results.BingResultSourceFactory;
import results.NameResultSourceFactory;
import results.ResultSourceFactory;
import results.TitleResultSourceFactory;

import ua.ApiClient;

import io.reactivex.Observable;

import sources.FeaturedSourceFactory;
import sources.GenreSourceFactory;
import sources.LatestSourceFactory;
import sources.PopularSourceFactory;
import sources.RatedSourceFactory;

import io.reactivex.disposables.CompositeDisposable;

import tm.e0_2;
import tm.k1_2;
import tm.l1_2;

import yi.d_2;

import androidx.paging.PagedList;
import z4.m0_2;

/**
 * Holds every paged list for genre browsing and search, built eagerly in the constructor, plus the
 * loaded genres and the selected genre.
 */
public class GenresViewModel extends ViewModel {

    /**
     * Every observer started by loadGenres is added here, and onCleared calls d() on it when the
     * view model is cleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<GenreResponse> genres = new MutableLiveData<>();

    /**
     * Input for getGenreTitles and getGenreSources; both derive their LiveData from this value.
     */
    public final MutableLiveData<String> currentGenre = new MutableLiveData<>();

    /**
     * These two configs differ only in the d flag, true versus false; every size value is 12 in
     * both.
     */
    public final PagedList.Config placeholdersEnabledConfig;
    public final PagedList.Config placeholdersDisabledConfig;

    public final DataManager dataManager;

    public final LiveData resultList;
    public final LiveData nameResultList;
    public final LiveData bingResultList;
    public final LiveData aliasResultList;
    public final LiveData titleResultList;
    public final LiveData pagedByQuery;
    public final LiveData pagedByName;
    public final LiveData pagedByTag;
    public final LiveData pagedById;
    public final LiveData pagedByPlace;
    public final LiveData genreList;
    public final LiveData popularList;
    public final LiveData latestList;
    public final LiveData featuredList;
    public final LiveData ratedList;

    /**
     * Builds fifteen exposed paged lists, each from its own source factory, all sharing the same
     * api and session.
     */
    public GenresViewModel(DataManager repository, ApiClient api, AdConfigHolder session) {
        new MutableLiveData<>();
        PagedList.Config.Builder enabledBuilder = new PagedList.Config.Builder();
        enabledBuilder.d = true;
        // b(12) runs before the direct writes to b and c, so both fields end at 12 whatever b(12)
        // set. Every builder below repeats this order.
        enabledBuilder.b(12);
        enabledBuilder.b = 12;
        enabledBuilder.c = 12;
        placeholdersEnabledConfig = enabledBuilder.a();
        PagedList.Config.Builder disabledBuilder = new PagedList.Config.Builder();
        disabledBuilder.d = false;
        disabledBuilder.b(12);
        disabledBuilder.b = 12;
        disabledBuilder.c = 12;
        placeholdersDisabledConfig = disabledBuilder.a();
        dataManager = repository;
        FeaturedSourceFactory featuredFactory = new FeaturedSourceFactory(api, session);
        LatestSourceFactory latestFactory = new LatestSourceFactory(api, session);
        PopularSourceFactory popularFactory = new PopularSourceFactory(api, session);
        RatedSourceFactory ratedFactory = new RatedSourceFactory(api, session);
        GenreSourceFactory genreFactory = new GenreSourceFactory(api, session);
        new MutableLiveData<>();
        BingResultSourceFactory bingResultFactory = new BingResultSourceFactory(api, session);
        ResultSourceFactory resultFactory = new ResultSourceFactory(api, session);
        NameResultSourceFactory nameResultFactory = new NameResultSourceFactory(api, session);
        AliasResultSourceFactory aliasResultFactory = new AliasResultSourceFactory(api, session);
        TitleResultSourceFactory titleResultFactory = new TitleResultSourceFactory(api, session);
        PagedByQuerySourceFactory byQueryFactory = new PagedByQuerySourceFactory(api, session);
        PagedByNameSourceFactory byNameFactory = new PagedByNameSourceFactory(api, session);
        PagedByTagSourceFactory byTagFactory = new PagedByTagSourceFactory(api, session);
        PagedByIdSourceFactory byIdFactory = new PagedByIdSourceFactory(api, session);
        PagedByPlaceSourceFactory byPlaceFactory = new PagedByPlaceSourceFactory(api, session);
        // sourceConfig and resultConfig are built with identical values, so moving a list between
        // them changes nothing until one of these builders is edited.
        PagedList.Config.Builder sourceBuilder = new PagedList.Config.Builder();
        sourceBuilder.d = false;
        sourceBuilder.b(12);
        sourceBuilder.b = 12;
        sourceBuilder.c = 12;
        PagedList.Config sourceConfig = sourceBuilder.a();
        PagedList.Config.Builder resultBuilder = new PagedList.Config.Builder();
        resultBuilder.d = false;
        resultBuilder.b(12);
        resultBuilder.b = 12;
        resultBuilder.c = 12;
        PagedList.Config resultConfig = resultBuilder.a();

        // Each source factory is loaded on the fetch executor's dispatcher and delivered on the notify executor.
        l1_2 scope = l1_2.c;
        p.b_2 fetchExecutor = p.c_2.h;
        // Each list gets a fresh dispatcher from k1_2.b(fetchExecutor), and that same instance
        // goes to both z4.e_2 and the last p_2 argument; keep the pair together when adding a
        // list.
        e0_2 initialGenreDispatcher = k1_2.b(fetchExecutor);
        m0_2 initialGenrePaging = new m0_2<>(initialGenreDispatcher, new z4.e_2(initialGenreDispatcher, genreFactory));
        p.a_2 notifyExecutor = p.c_2.g;
        new LiveData<>(scope, sourceConfig, initialGenrePaging, k1_2.b(notifyExecutor), initialGenreDispatcher);
        e0_2 resultDispatcher = k1_2.b(fetchExecutor);
        m0_2 resultPaging = new m0_2<>(resultDispatcher, new z4.e_2(resultDispatcher, resultFactory));
        // The search-style lists and genreList use resultConfig.
        resultList = new LiveData<>(scope, resultConfig, resultPaging, k1_2.b(notifyExecutor), resultDispatcher);
        e0_2 nameResultDispatcher = k1_2.b(fetchExecutor);
        m0_2 nameResultPaging = new m0_2<>(nameResultDispatcher, new z4.e_2(nameResultDispatcher, nameResultFactory));
        nameResultList = new LiveData<>(scope, resultConfig, nameResultPaging, k1_2.b(notifyExecutor), nameResultDispatcher);
        e0_2 bingResultDispatcher = k1_2.b(fetchExecutor);
        m0_2 bingResultPaging = new m0_2<>(bingResultDispatcher, new z4.e_2(bingResultDispatcher, bingResultFactory));
        bingResultList = new LiveData<>(scope, resultConfig, bingResultPaging, k1_2.b(notifyExecutor), bingResultDispatcher);
        e0_2 aliasResultDispatcher = k1_2.b(fetchExecutor);
        m0_2 aliasResultPaging = new m0_2<>(aliasResultDispatcher, new z4.e_2(aliasResultDispatcher, aliasResultFactory));
        aliasResultList = new LiveData<>(scope, resultConfig, aliasResultPaging, k1_2.b(notifyExecutor), aliasResultDispatcher);
        e0_2 titleResultDispatcher = k1_2.b(fetchExecutor);
        m0_2 titleResultPaging = new m0_2<>(titleResultDispatcher, new z4.e_2(titleResultDispatcher, titleResultFactory));
        titleResultList = new LiveData<>(scope, resultConfig, titleResultPaging, k1_2.b(notifyExecutor), titleResultDispatcher);
        e0_2 byQueryDispatcher = k1_2.b(fetchExecutor);
        m0_2 byQueryPaging = new m0_2<>(byQueryDispatcher, new z4.e_2(byQueryDispatcher, byQueryFactory));
        pagedByQuery = new LiveData<>(scope, resultConfig, byQueryPaging, k1_2.b(notifyExecutor), byQueryDispatcher);
        e0_2 byNameDispatcher = k1_2.b(fetchExecutor);
        m0_2 byNamePaging = new m0_2<>(byNameDispatcher, new z4.e_2(byNameDispatcher, byNameFactory));
        pagedByName = new LiveData<>(scope, resultConfig, byNamePaging, k1_2.b(notifyExecutor), byNameDispatcher);
        e0_2 byTagDispatcher = k1_2.b(fetchExecutor);
        m0_2 byTagPaging = new m0_2<>(byTagDispatcher, new z4.e_2(byTagDispatcher, byTagFactory));
        pagedByTag = new LiveData<>(scope, resultConfig, byTagPaging, k1_2.b(notifyExecutor), byTagDispatcher);
        e0_2 byIdDispatcher = k1_2.b(fetchExecutor);
        m0_2 byIdPaging = new m0_2<>(byIdDispatcher, new z4.e_2(byIdDispatcher, byIdFactory));
        pagedById = new LiveData<>(scope, resultConfig, byIdPaging, k1_2.b(notifyExecutor), byIdDispatcher);
        e0_2 byPlaceDispatcher = k1_2.b(fetchExecutor);
        m0_2 byPlacePaging = new m0_2<>(byPlaceDispatcher, new z4.e_2(byPlaceDispatcher, byPlaceFactory));
        pagedByPlace = new LiveData<>(scope, resultConfig, byPlacePaging, k1_2.b(notifyExecutor), byPlaceDispatcher);
        e0_2 genreDispatcher = k1_2.b(fetchExecutor);
        m0_2 genrePaging = new m0_2<>(genreDispatcher, new z4.e_2(genreDispatcher, genreFactory));
        // genreList wraps the same genreFactory instance as the other genre pipelines in this
        // constructor.
        genreList = new LiveData<>(scope, resultConfig, genrePaging, k1_2.b(notifyExecutor), genreDispatcher);
        e0_2 extraGenreDispatcher = k1_2.b(fetchExecutor);
        m0_2 extraGenrePaging = new m0_2<>(extraGenreDispatcher, new z4.e_2(extraGenreDispatcher, genreFactory));
        new LiveData<>(scope, resultConfig, extraGenrePaging, k1_2.b(notifyExecutor), extraGenreDispatcher);
        e0_2 popularDispatcher = k1_2.b(fetchExecutor);
        m0_2 popularPaging = new m0_2<>(popularDispatcher, new z4.e_2(popularDispatcher, popularFactory));
        // The popular, latest, featured and rated lists use sourceConfig instead.
        popularList = new LiveData<>(scope, sourceConfig, popularPaging, k1_2.b(notifyExecutor), popularDispatcher);
        e0_2 latestDispatcher = k1_2.b(fetchExecutor);
        m0_2 latestPaging = new m0_2<>(latestDispatcher, new z4.e_2(latestDispatcher, latestFactory));
        latestList = new LiveData<>(scope, sourceConfig, latestPaging, k1_2.b(notifyExecutor), latestDispatcher);
        e0_2 featuredDispatcher = k1_2.b(fetchExecutor);
        m0_2 featuredPaging = new m0_2<>(featuredDispatcher, new z4.e_2(featuredDispatcher, featuredFactory));
        featuredList = new LiveData<>(scope, sourceConfig, featuredPaging, k1_2.b(notifyExecutor), featuredDispatcher);
        e0_2 ratedDispatcher = k1_2.b(fetchExecutor);
        m0_2 ratedPaging = new m0_2<>(ratedDispatcher, new z4.e_2(ratedDispatcher, ratedFactory));
        ratedList = new LiveData<>(scope, sourceConfig, ratedPaging, k1_2.b(notifyExecutor), ratedDispatcher);
    }

    /**
     * Fetches genres into the genres LiveData on success; errors go to the CallbackAdapter. Each
     * call starts a new request and adds one more observer to disposables, kept until onCleared.
     */
    public final void loadGenres() {
        Observable request = androidx.fragment.app.a_2.c(dataManager.getGenres().g(io.reactivex.schedulers.Schedulers.b));
        LiveDataSetter onSuccess = new LiveDataSetter(genres, 1);
        CallbackAdapter onError = new CallbackAdapter(this, 12);
        d_2 observer = new d_2<>(onSuccess, onError);
        // The observer is subscribed before it is added to disposables, so d() in onCleared still
        // reaches it while the request is running.
        request.c(observer);
        disposables.c(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // disposables holds only observers added by loadGenres.
        disposables.d();
    }

    /**
     * A new GenreTitlesMapper is made on every call, so each call returns a separately derived
     * LiveData; keep the result instead of calling this for every observe.
     */
    public final LiveData getGenreTitles() {
        return Transformations.c(currentGenre, new GenreTitlesMapper(this));
    }

    /**
     * Like getGenreTitles but maps through ViewModelSourceFactory; also derived from currentGenre
     * and built anew on each call.
     */
    public final LiveData getGenreSources() {
        return Transformations.c(currentGenre, new ViewModelSourceFactory(this, 1));
    }
}
