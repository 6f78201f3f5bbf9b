/*
 * Dagger factory that builds a ResultHolder from five providers. The first goes to the
 * constructor, and get() then fills api, preferences, userApi and logApi from the other four. Each
 * get() resolves the providers again and returns a new instance.
 */
package app.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.ApiClient;
import config.AdConfigHolder;

public final class ResultHolderFactory implements Factory {

    public ResultHolderFactory(Provider<ApiClient> provider, Provider<ApiClient> provider2, Provider<AdConfigHolder> provider3, Provider<ApiClient> provider4, Provider<ApiClient> provider5) {
        this.apiProvider=provider;
        this.sessionProvider=provider2;
        this.preferencesProvider=provider3;
        this.logProvider=provider4;
        this.settingsProvider=provider5;
    }

    public final Provider<ApiClient> apiProvider;

    public final Provider<ApiClient> sessionProvider;

    public final Provider<AdConfigHolder> preferencesProvider;

    public final Provider<ApiClient> logProvider;

    public final Provider<ApiClient> settingsProvider;

    @Override
    public final Object get() {

        ApiClient apiClient=this.apiProvider.get();
        ResultHolder resultHolderInstance=new ResultHolder(apiClient);
        // Replaces the api the constructor set from provider with provider2's client, while
        // repository keeps provider's.
        resultHolderInstance.api=this.sessionProvider.get();
        resultHolderInstance.preferences=this.preferencesProvider.get();
        resultHolderInstance.userApi=this.logProvider.get();
        resultHolderInstance.logApi=this.settingsProvider.get();
        return resultHolderInstance;
    }
}
