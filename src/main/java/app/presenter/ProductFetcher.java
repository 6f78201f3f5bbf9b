/*
 * Thin wrapper that forwards product, rating and home requests to the api client and returns its
 * RxJava Observables unchanged. The constructor points api, apiService and authApi at its first
 * argument and store at its second. ProductFetcherFactory then replaces api alone, so every method
 * here calls that replacement.
 */
package app.presenter;

import ua.ApiClient;
import config.AdConfigHolder;
import io.reactivex.Observable;
import ratings.RatingResponse;
import da.ProductResponse;
import app.model.HomeResponse;

public final class ProductFetcher {
    public ProductFetcher(ApiClient api, ApiClient store) {
        this.api=api;
        this.store=store;
        this.apiService=api;
        this.authApi=api;
    }

    public ApiClient api;
    public ApiClient apiService;
    public ApiClient authApi;
    public AdConfigHolder settingsManager;

    public final Observable<RatingResponse> fetchProducts(String query, double lat, String lng){
        return api.fetchProducts(query,lat,lng);
    }
    public final Observable<ProductResponse> fetchCurrentProduct(){
        return api.getCurrentProduct();
    }
    public final ApiClient store;

    /** The signed-in user's account. */
    public final Observable<ProductResponse> getUserDetail(){
        return api.getCurrentProduct();
    }

    /** The subscription plans and products on sale. */
    public final Observable<HomeResponse> fetchProducts(){
        return api.getProducts();
    }

}
