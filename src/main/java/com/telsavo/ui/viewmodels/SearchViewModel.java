/*
 * Fetches suggested titles for the search screen. loadSuggested, also reached through
 * fetchSuggestions, requests them with the api key from settings on the IO scheduler. On the main
 * thread the result goes to a LiveDataSetter for suggestedData and any error to a
 * CallbackDispatcher built with this model. suggestions is the same LiveData under another name.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callbacks.LiveDataSetter;
import app.model.HomeResponse;
import config.AdConfigHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import repository.MediaRepository;

/** The search screen's suggested titles; the queries themselves go to repository.api.search. */
public class SearchViewModel extends ViewModel {

    public final MediaRepository repository;
    public final AdConfigHolder settings;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The suggested titles, in HomeResponse.getSuggested(). */
    public final MutableLiveData<HomeResponse> suggestedData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> suggestions = suggestedData;

    public SearchViewModel(MediaRepository repository, AdConfigHolder settings) {
        this.repository = repository;
        this.settings = settings;
    }

    /** loadSuggested under the name the search screen's retry button calls. */
    public final void fetchSuggestions() {
        loadSuggested();
    }

    public final void loadSuggested() {
        // Each call adds a new subscription, so repeated calls such as retries can overlap, and
        // every result that arrives is handed to the setter.
        disposables.add(repository.api.getSuggested(settings.getSettings().apiKey).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDataSetter(suggestedData, 0), new com.appodeal.ads.services.firebase.CallbackDispatcher(this, 14)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes in-flight requests so neither handler runs after the model is cleared.
        disposables.clear();
    }
}
