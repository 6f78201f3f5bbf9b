/*
 * Loads the home screen's data (home content, suggestions, subscription plans and the purchase
 * check) and publishes each result through its own MutableLiveData. Every request goes through
 * load, which runs it on the IO scheduler, delivers it on the main thread and returns a
 * Disposable. That Disposable is kept in disposables until onCleared clears them. Requests that
 * need the API key read it from configHolder at call time, so a changed config applies to the next
 * request.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.applovin.exoplayer2.a.e0_2;

import config.AdConfigHolder;

import app.presenter.DataManager;

import app.model.HomeResponse;

import app.callbacks.LiveDataUpdater;

import search.SuggestResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.ads3.AppConstants;
import app.sources.PurchaseRecord;

public class HomeViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<SuggestResult> suggestions = new MutableLiveData<>();
    /**
     * Same object as suggestions, so feedback and suggestion results share one stream of values.
     */
    public final MutableLiveData<SuggestResult> feedbackResult = suggestions;
    public final MutableLiveData<HomeResponse> homeContent = new MutableLiveData<>();
    /** The subscription plans, inside a home response. */
    public final MutableLiveData<HomeResponse> plans = new MutableLiveData<>();
    /** The purchase-code record the licence server returns for the app's code. */
    public final MutableLiveData<PurchaseRecord> purchaseRecord = new MutableLiveData<>();

    public final DataManager dataManager;
    public final AdConfigHolder configHolder;

    public HomeViewModel(DataManager repository, AdConfigHolder session) {
        dataManager = repository;
        configHolder = session;
    }

    public static void handleError(HomeViewModel model, Throwable th) {
        // Builds the log text from the message and the cause; with message "timeout" and no cause,
        // Timber logs "In onError()timeout - null".
        Object[] args = {th.getMessage() + " - " + th.getCause()};
        timber.log.Timber.d("In onError()%s", args);
    }

    /** Sends the feedback form (name, message) as a suggestion. */
    public final void sendFeedback(String name, String message) {
        // The name becomes the key and the message the query, so the reply lands in suggestions.
        loadSuggestions(name, message);
    }

    public final void loadSuggestions(String key, String query) {
        String apiKey = configHolder.getConfig().apiKey;
        Observable request = dataManager.repository.getSuggestions(apiKey, key, query);
        LiveDataUpdater onSuccess = new LiveDataUpdater(suggestions, 0);
        e0_2 onFailure = new e0_2(this, 6);
        disposables.add(load(request, onSuccess, onFailure));
    }

    /** Loads the home screen content. */
    public final void loadHomeContent() {
        disposables.add(load(dataManager.repository.getHomeContent(configHolder.getConfig().apiKey),
                new LiveDataUpdater(homeContent, 0), new e0_2(this, 6)));
    }

    /** Loads the subscription plans. */
    public final void loadPlans() {
        // Unlike the other requests here, this one takes no API key.
        disposables.add(load(dataManager.repository.getPlans(), new LiveDataUpdater(plans, 0), new e0_2(this, 6)));
    }

    /** Checks the app's purchase code with the licence server. */
    public final void checkPurchase() {
        disposables.add(load(dataManager.repository.checkPurchase(AppConstants.PURCHASE_CODE),
                new LiveDataUpdater(purchaseRecord, 0), new e0_2(this, 6)));
    }

    private static io.reactivex.disposables.Disposable load(Observable request, LiveDataUpdater onSuccess, e0_2 onFailure) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess, onFailure);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes every subscription added by the load methods, so no result is posted after the
        // view model is gone.
        disposables.clear();
    }
}
