package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.applovin.exoplayer2.dispatch.e0_2;

import config.AdConfigHolder;

import app.presenter.DataManager;

import app.model.HomeResponse;

import observers.LiveDataUpdater;

import search.SuggestResult;

import si.h_2;

import ti.a_2;

import yi.d_2;

public class HomeViewModel extends ViewModel {

    public final a_2 disposables = new a_2();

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
        yt.a_2.a.f("In onError()%s", args);
    }

    /**
     * The api key is read from configHolder on every call, so a config change applies to the next
     * request; getConfig() must not return null here.
     */
    public final void loadSuggestions(String key, String query) {
        String apiKey = configHolder.getConfig().apiKey;
        h_2 request = androidx.fragment.app.a_2.c(dataManager.repository.getSuggestions(apiKey, key, query).g(jj.a_2.b));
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
