package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import da.ProductResponse;
import billing.SubscriptionResponse;

import app.presenter.ProductErrorLogCallback;
import app.presenter.ProductFetcher;
import app.presenter.ProductLogCallback;

import consumers.ConsumerAdapter;
import observers.ErrorConsumer;
import observers.LiveDataConsumer;
import observers.LiveDataObserver;

import io.reactivex.Observable;

import status.ActionResult;

import io.reactivex.disposables.CompositeDisposable;

import yi.d_2;

/**
 * Product, plan, subscription and expiration requests; each load method writes its result into one
 * LiveData field and registers its observer in disposables.
 */
public class LoginViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<ActionResult> loginStatus;
    public final MutableLiveData<ActionResult> accountStatus;
    public final MutableLiveData<ProductResponse> refreshedProducts;
    public final MutableLiveData<ProductResponse> plans;
    public final MutableLiveData<ProductResponse> products;
    public final MutableLiveData<SubscriptionResponse> subscription;
    public final MutableLiveData<ActionResult> expirationStatus;

    public final ProductFetcher productFetcher;

    public LoginViewModel(ProductFetcher repository) {
        new MutableLiveData<>();
        loginStatus = new MutableLiveData<>();
        accountStatus = new MutableLiveData<>();
        refreshedProducts = new MutableLiveData<>();
        plans = new MutableLiveData<>();
        products = new MutableLiveData<>();
        subscription = new MutableLiveData<>();
        expirationStatus = new MutableLiveData<>();
        this.productFetcher = repository;
    }

    /**
     * Logs only the error message, not its cause; error must be non-null.
     */
    public static void onError(LoginViewModel model, Throwable error) {
        Object[] args = {error.getMessage()};
        timber.log.Timber.a.f("In onError()%s", args);
    }

    public final void loadPlans() {
        Observable request = androidx.fragment.app.a_2.c(productFetcher.api.getPlans().g(io.reactivex.schedulers.Schedulers.b));
        ConsumerAdapter onSuccess = new ConsumerAdapter(plans, 1);
        ErrorConsumer onFailure = new ErrorConsumer(this, 1);
        d_2 observer = new d_2<>(onSuccess, onFailure);
        request.c(observer);
        disposables.c(observer);
    }

    public final void loadProducts() {
        Observable request = androidx.fragment.app.a_2.c(productFetcher.api.getProducts().g(io.reactivex.schedulers.Schedulers.b));
        LiveDataObserver onSuccess = new LiveDataObserver(products, 3);
        ErrorConsumer onFailure = new ErrorConsumer(this, 1);
        d_2 observer = new d_2<>(onSuccess, onFailure);
        request.c(observer);
        disposables.c(observer);
    }

    /**
     * Unlike the other loads, this goes through productFetcher.fetchProducts() rather than
     * productFetcher.api, and fills refreshedProducts, not products.
     */
    public final void refreshProducts() {
        Observable request = androidx.fragment.app.a_2.c(productFetcher.fetchProducts().g(io.reactivex.schedulers.Schedulers.b));
        ConsumerAdapter onSuccess = new ConsumerAdapter(refreshedProducts, 0);
        ErrorConsumer onFailure = new ErrorConsumer(this, 0);
        d_2 observer = new d_2<>(onSuccess, onFailure);
        request.c(observer);
        disposables.c(observer);
    }

    public final void checkExpiration() {
        Observable request = androidx.fragment.app.a_2.c(productFetcher.api.isExpired().g(io.reactivex.schedulers.Schedulers.b));
        LiveDataConsumer onSuccess = new LiveDataConsumer(expirationStatus, 2);
        ErrorConsumer onFailure = new ErrorConsumer(this, 1);
        d_2 observer = new d_2<>(onSuccess, onFailure);
        request.c(observer);
        disposables.c(observer);
    }

    public final void loadSubscription() {
        Observable request = androidx.fragment.app.a_2.c(productFetcher.api.getSubscription().g(io.reactivex.schedulers.Schedulers.b));
        LiveDataConsumer onSuccess = new LiveDataConsumer(subscription, 1);
        ErrorConsumer onFailure = new ErrorConsumer(this, 0);
        d_2 observer = new d_2<>(onSuccess, onFailure);
        request.c(observer);
        disposables.c(observer);
    }

    /**
     * Returns a new LiveData on every call, filled by ProductLogCallback. This request is started
     * with O0 and is not added to disposables, so onCleared does not reach it.
     */
    public final MutableLiveData createSubscription(String customerId, String orderId, String productType, String secretKey, String deviceId) {
        ProductFetcher productFetcher = this.productFetcher;
        MutableLiveData liveData = new MutableLiveData<>();
        productFetcher.api.createSubscription(customerId, orderId, productType, secretKey, deviceId).O0(new ProductLogCallback(liveData));
        return liveData;
    }

    /**
     * The fifth argument to processPayment is always "paypal". As with createSubscription, a new
     * LiveData is returned per call and nothing is added to disposables.
     */
    public final MutableLiveData payWithPaypal(String name, String cardNumber, String expiryDate, String cvv) {
        ProductFetcher productFetcher = this.productFetcher;
        MutableLiveData liveData = new MutableLiveData<>();
        productFetcher.api.processPayment(name, cardNumber, expiryDate, cvv, "paypal").O0(new ProductErrorLogCallback(liveData));
        return liveData;
    }

    /**
     * Only observers from the load methods and refreshProducts are in disposables.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
