/*
 * Runs the account, subscription and product requests of the login and purchase screens and
 * publishes each result through a MutableLiveData. Most requests are RxJava observables subscribed
 * on the IO scheduler and observed on the main thread. Their disposables are collected so
 * onCleared can stop them. Several fields are aliases of one object (userDetails,
 * subscriptionStatus, cancelResult, favoriteStatus, products), and many public methods only
 * forward to another, so different screens share one result under the names they read. The two
 * payment methods instead return a fresh LiveData filled by an enqueued callback.
 */
package com.telsavo.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import da.ProductResponse;
import app.model.HomeResponse;

import app.presenter.ProductErrorLogCallback;
import app.presenter.ProductFetcher;
import app.presenter.ProductLogCallback;

import consumers.ConsumerAdapter;
import consumers.ErrorConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ua.ApiClient;

import io.reactivex.Observable;

import status.ActionResult;

import io.reactivex.disposables.CompositeDisposable;

public class LoginViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<ActionResult> loginStatus;
    public final MutableLiveData<ActionResult> accountStatus;
    public final MutableLiveData<ProductResponse> refreshedProducts;
    public final MutableLiveData<HomeResponse> plans;
    public final MutableLiveData<HomeResponse> products;
    public final MutableLiveData<ProductResponse> subscription;
    public final MutableLiveData<ActionResult> expirationStatus;
    /** The signed-in user's account (with the online favourite lists). */
    public final MutableLiveData<ProductResponse> userDetails = new MutableLiveData<>();
    /**
     * user, favourites and userData are the same object as userDetails, so one fetch updates all
     * of them.
     */
    public final MutableLiveData<ProductResponse> user = userDetails;
    public final MutableLiveData<ProductResponse> favourites = userDetails;
    public final MutableLiveData<ProductResponse> userData = userDetails;
    /** Whether the subscription has expired ("expired" status). */
    public final MutableLiveData<ActionResult> subscriptionStatus = new MutableLiveData<>();
    /**
     * Same object as subscriptionStatus, so fetchSubscriptionStatus fills it as well.
     */
    public final MutableLiveData<ActionResult> planStatus = subscriptionStatus;
    public final MutableLiveData<ProductResponse> stripeStatus = new MutableLiveData<>();
    /** Result of ending the subscription. */
    public final MutableLiveData<ProductResponse> cancelResult = new MutableLiveData<>();
    public final MutableLiveData<ProductResponse> statusLiveData = cancelResult;
    /** Whether a title is among the online favourites. */
    public final MutableLiveData<ActionResult> favoriteStatus = new MutableLiveData<>();
    /**
     * Same object as favoriteStatus, so a value posted to either is seen through both.
     */
    public final MutableLiveData<ActionResult> loginState = favoriteStatus;
    /** The home sections (products on sale). */
    public final MutableLiveData<HomeResponse> sections;

    public final ProductFetcher productFetcher;
    /**
     * productFetcher, authRepository and repo all refer to the one ProductFetcher passed in.
     */
    public final ProductFetcher authRepository;
    public final ProductFetcher repo;
    /**
     * Holds the fetcher's api client, not a repository, despite its name.
     */
    public final ApiClient repository;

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
        // sections becomes the same object as products, so loadProducts fills the home sections
        // too.
        this.sections = products;
        this.authRepository = repository;
        this.repo = repository;
        // Here repository is the constructor parameter, so the field gets the fetcher's api.
        this.repository = repository.api;
    }

    public static void onError(LoginViewModel model, Throwable error) {
        // Only the message is logged, so an error with message "offline" logs "In
        // onError()offline".
        Object[] args = {error.getMessage()};
        timber.log.Timber.d("In onError()%s", args);
    }

    public static void handleError(LoginViewModel model, Throwable error) {
        onError(model, error);
    }

    /** Runs a request off the main thread and puts its result into the live data. */
    private void load(Observable request, MutableLiveData<?> target) {
        // The adapter and the error consumer both get 0 here; the explicit methods below pass
        // other values, so moving one of them onto this helper changes that argument.
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerAdapter(target, 0), new ErrorConsumer(this, 0)));
    }

    public final void fetchUserDetails() {
        load(productFetcher.getUserDetail(), userDetails);
    }

    public final void fetchUser() {
        fetchUserDetails();
    }

    public final void loadUser() {
        fetchUserDetails();
    }

    public final void fetchFavourites() {
        fetchUserDetails();
    }

    public final void fetchSubscriptionStatus() {
        // Calls the same isExpired endpoint as checkExpiration but posts into subscriptionStatus
        // instead of expirationStatus.
        load(productFetcher.api.isExpired(), subscriptionStatus);
    }

    public final void fetchPlanStatus() {
        fetchSubscriptionStatus();
    }

    public final void fetchStripeStatus() {
        load(productFetcher.api.getStripeStatus(), stripeStatus);
    }

    public final void fetchStripeCustomer() {
        fetchStripeStatus();
    }

    /** Ends the expired subscription. */
    public final void cancelSubscription() {
        // The reply is posted into cancelResult, which statusLiveData also names.
        load(productFetcher.api.cancelSubscription(), cancelResult);
    }

    public final void refresh() {
        // Ends the subscription through cancelSubscription; it reloads nothing.
        cancelSubscription();
    }

    public final void load() {
        loadProducts();
    }

    public final void loadPlans() {
        Observable request = productFetcher.api.getPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerAdapter onSuccess = new ConsumerAdapter(plans, 1);
        ErrorConsumer onFailure = new ErrorConsumer(this, 1);
        disposables.add(request.subscribe(onSuccess, onFailure));
    }

    public final void loadProducts() {
        Observable request = productFetcher.api.getProducts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerAdapter onSuccess = new ConsumerAdapter(products, 3);
        ErrorConsumer onFailure = new ErrorConsumer(this, 1);
        disposables.add(request.subscribe(onSuccess, onFailure));
    }

    public final void refreshProducts() {
        // Goes through the fetcher's own fetchProducts rather than its api, and posts into
        // refreshedProducts.
        Observable request = productFetcher.fetchProducts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerAdapter onSuccess = new ConsumerAdapter(refreshedProducts, 0);
        ErrorConsumer onFailure = new ErrorConsumer(this, 0);
        disposables.add(request.subscribe(onSuccess, onFailure));
    }

    public final void checkExpiration() {
        Observable request = productFetcher.api.isExpired().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerAdapter onSuccess = new ConsumerAdapter(expirationStatus, 2);
        ErrorConsumer onFailure = new ErrorConsumer(this, 1);
        disposables.add(request.subscribe(onSuccess, onFailure));
    }

    public final void loadSubscription() {
        Observable request = productFetcher.api.getSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ConsumerAdapter onSuccess = new ConsumerAdapter(subscription, 1);
        ErrorConsumer onFailure = new ErrorConsumer(this, 0);
        disposables.add(request.subscribe(onSuccess, onFailure));
    }

    /**
     * Returns a new LiveData on every call, filled by ProductLogCallback. This request is started
     * with enqueue and is not added to disposables, so onCleared does not reach it.
     */
    public final MutableLiveData createSubscription(String customerId, String orderId, String productType, String secretKey, String deviceId) {
        ProductFetcher productFetcher = this.productFetcher;
        MutableLiveData liveData = new MutableLiveData<>();
        // The LiveData is returned at once, before the enqueued reply arrives, so observers see
        // nothing until ProductLogCallback runs.
        productFetcher.api.createSubscription(customerId, orderId, productType, secretKey, deviceId).enqueue(new ProductLogCallback(liveData));
        return liveData;
    }

    public final MutableLiveData payWithPaypal(String name, String cardNumber, String expiryDate, String cvv) {
        ProductFetcher productFetcher = this.productFetcher;
        MutableLiveData liveData = new MutableLiveData<>();
        // Each call returns its own LiveData, so the caller must observe the returned object; the
        // fixed string "paypal" is passed as the last argument of processPayment.
        productFetcher.api.processPayment(name, cardNumber, expiryDate, cvv, "paypal").enqueue(new ProductErrorLogCallback(liveData));
        return liveData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear disposes every subscription added through load or the load methods and leaves
        // disposables usable.
        disposables.clear();
    }
}
