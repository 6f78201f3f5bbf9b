package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.applovin.exoplayer2.dispatch.e0_2;

import config.AdConfigHolder;

import app.presenter.DataManager;

import app.model.HomeResponse;

import app.callbacks.LiveDataUpdater;

import search.SuggestResult;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;

import yi.d_2;

public class HomeViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<SuggestResult> suggestions = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> homeContent = new MutableLiveData<>();

    public final DataManager dataManager;
    public final AdConfigHolder configHolder;

    public HomeViewModel(DataManager repository, AdConfigHolder session) {
        dataManager = repository;
        configHolder = session;
    }

    /**
     * th must be non-null. With message "timeout" and no cause, the logged argument is "timeout -
     * null".
     */
    public static void onError(HomeViewModel model, Throwable th) {
        Object[] args = {th.getMessage() + " - " + th.getCause()};
        timber.log.Timber.a.f("In onError()%s", args);
    }

    /**
     * The api key is read from configHolder on every call, so a config change applies to the next
     * request; getConfig() must not return null here.
     */
    public final void loadSuggestions(String key, String query) {
        String apiKey = configHolder.getConfig().apiKey;
        Observable request = androidx.fragment.app.a_2.c(dataManager.repository.getSuggestions(apiKey, key, query).g(io.reactivex.schedulers.Schedulers.b));
        LiveDataUpdater onSuccess = new LiveDataUpdater(suggestions, 0);
        e0_2 onFailure = new e0_2(this, 6);
        d_2 observer = new d_2<>(onSuccess, onFailure);
        request.c(observer);
        // Each call adds another observer to disposables, kept until onCleared.
        disposables.c(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
