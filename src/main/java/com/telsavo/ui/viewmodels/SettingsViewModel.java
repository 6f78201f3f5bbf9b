/*
 * Loads the settings screen's data. loadSettings fetches the account's setting entries with the
 * stored token, and loadData fetches the subscription plans. Each runs on the IO scheduler and
 * sets its result on the main thread into its own LiveData. Errors from either are only logged at
 * debug level through handleError, so the LiveData keeps its previous value. Both subscriptions
 * are tracked in one CompositeDisposable that onCleared clears.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.model.HomeResponse;
import app.presenter.ProductFetcher;
import config.AdConfigHolder;
import entities.SettingEntry;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Data of the settings screen: the account's setting entries and the subscription plans.
 */
public class SettingsViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<List<SettingEntry>> entries = new MutableLiveData<>();
    /** The subscription plans, inside a home response. */
    public final MutableLiveData<HomeResponse> responseData = new MutableLiveData<>();

    public final ProductFetcher productFetcher;
    public final AdConfigHolder settingsManager;

    public SettingsViewModel(ProductFetcher productFetcher, AdConfigHolder settingsManager) {
        this.productFetcher = productFetcher;
        this.settingsManager = settingsManager;
    }

    public static void handleError(SettingsViewModel model, Throwable error) {
        // The model is not read. The message is appended to the fixed text, and a null message
        // gives "In onError()null".
        Timber.d("In onError()%s", error.getMessage());
    }

    public static void onError(SettingsViewModel model, Throwable error) {
        // Forwards to handleError, so both names log the same way.
        handleError(model, error);
    }

    /** Loads the account's setting entries. */
    public final void loadSettings() {
        // The token is read at call time, so a load after the token changes uses the new one.
        disposables.add(productFetcher.apiService.getSettingEntries(settingsManager.getSettings().getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries::setValue, error -> handleError(this, error)));
    }

    /** Loads the subscription plans. */
    public final void loadData() {
        // Plans need no token, so this load does not depend on the account.
        disposables.add(productFetcher.apiService.getPlans()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData::setValue, error -> handleError(this, error)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposes pending loads so neither LiveData is set after the model is cleared.
        disposables.clear();
    }
}
