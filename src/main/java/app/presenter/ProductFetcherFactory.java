/*
 * Dagger factory that builds a ProductFetcher from five providers. It passes the first and third
 * to the constructor, then replaces the fetcher's api with the fourth provider's client. Each
 * get() resolves the providers again and returns a new instance.
 */
package app.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.ApiClient;
import app.settings.AuthState;

public final class ProductFetcherFactory implements Factory {
    public ProductFetcherFactory(Provider<ApiClient> provider, Provider<AuthState> provider2, Provider<ApiClient> provider3, Provider<ApiClient> provider4, Provider<AuthState> provider5) {
        this.apiProvider=provider;
        this.storeProvider=provider2;
        this.sessionProvider=provider3;
        this.dataProvider=provider4;
        this.settingsProvider=provider5;
    }

    public final Provider<ApiClient> apiProvider;

    public final Provider<AuthState> storeProvider;

    public final Provider<ApiClient> sessionProvider;

    public final Provider<ApiClient> dataProvider;

    public final Provider<AuthState> settingsProvider;

    @Override
    public final Object get() {

        ApiClient apiClient=this.apiProvider.get();
        AuthState authState=this.storeProvider.get();
        ApiClient apiClient2=this.sessionProvider.get();
        ProductFetcher productFetcherInstance=new ProductFetcher(apiClient,apiClient2);
        // After this line api and apiService can be different clients, because apiService and
        // authApi keep provider's client from the constructor.
        productFetcherInstance.api=this.dataProvider.get();
        // resolved but left unused
        AuthState authState2=this.settingsProvider.get();
        return productFetcherInstance;
    }
}
