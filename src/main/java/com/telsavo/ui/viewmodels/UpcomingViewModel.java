/*
 * Holds the upcoming titles in upcomingData and a CompositeDisposable that onCleared clears.
 * Nothing here subscribes or posts a value, so both are filled from outside through the public
 * fields.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.HomeResponse;
import app.presenter.DataManager;
import io.reactivex.disposables.CompositeDisposable;

/** The upcoming titles, in HomeResponse.getUpcoming(); UpcomingFragment starts the request. */
public class UpcomingViewModel extends ViewModel {

    public final DataManager dataManager;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<HomeResponse> upcomingData = new MutableLiveData<>();

    public UpcomingViewModel(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
