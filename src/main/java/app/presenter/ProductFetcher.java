package app.presenter;

import ua.ApiClient;
import io.reactivex.Observable;
import ratings.RatingResponse;
import da.ProductResponse;

/**
 * Thin wrapper that forwards requests to api; store is held but not read here.
 */
public final class ProductFetcher {
    public ProductFetcher(ApiClient api, ApiClient store) {
        this.api=api;
        this.store=store;
    }

    public ApiClient api;

    public final Observable<RatingResponse> fetchProducts(String query, double lat, String lng){
        // lat is a double and lng a String; the order must match ApiClient.fetchProducts.
        return api.fetchProducts(query,lat,lng);
    }
    public final Observable<ProductResponse> fetchCurrentProduct(){
        return api.getCurrentProduct();
    }
    public final ApiClient store;

}
