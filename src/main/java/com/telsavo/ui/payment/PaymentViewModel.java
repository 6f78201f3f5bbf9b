/*
 * Each call queues one request on ApiClient and returns a new LiveData that AccountCallback fills
 * when the request finishes, so callers observe it instead of getting a result directly.
 */
package com.telsavo.ui.payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import ua.ApiClient;
import ua.ProfileUpdateState;
import viewmodel.AccountCallback;

/** Subscription calls made after a PayPal capture or a Stripe payment method; the server grants premium. */
public class PaymentViewModel extends ViewModel {
    public final ApiClient api;

    @Inject
    public PaymentViewModel(ApiClient api) {
        this.api = api;
    }

    /**
     * The LiveData has no value until the queued request answers; a second call makes a separate
     * request and a separate LiveData.
     */
    public MutableLiveData<ProfileUpdateState> updateSubscription(String planId, String premuim, String packName, String packDuration) {
        MutableLiveData<ProfileUpdateState> result = new MutableLiveData<>();
        api.updateSubscription(planId, premuim, packName, packDuration).enqueue(new AccountCallback(result));
        return result;
    }

    /**
     * Sends the Stripe payment method id with the plan's id, name, price and duration, in the
     * order given.
     */
    public MutableLiveData<ProfileUpdateState> subscribeWithStripe(String paymentMethodId, String planId, String packName, String price, String packDuration) {
        MutableLiveData<ProfileUpdateState> result = new MutableLiveData<>();
        api.subscribeWithStripe(paymentMethodId, planId, packName, price, packDuration).enqueue(new AccountCallback(result));
        return result;
    }
}
