/*
 * Dagger factory that builds an ItemRepository from six providers. The first three go to the
 * constructor, and get() then assigns apiClient and preferences. Each get() resolves the providers
 * again and returns a new instance.
 */
package app.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.ApiClient;
import z9.CacheStore;
import z9.Session2;
import config.AdConfigHolder;
import app.settings.AuthState;

public final class ItemRepositoryFactory implements Factory {
    public ItemRepositoryFactory(Provider<ApiClient> provider, Provider<Session2> provider2, Provider<CacheStore> provider3, Provider<ApiClient> provider4, Provider<AdConfigHolder> provider5, Provider<AuthState> provider6) {
        this.apiProvider=provider;
        this.sessionProvider=provider2;
        this.cacheProvider=provider3;
        this.remoteProvider=provider4;
        this.preferencesProvider=provider5;
        this.settingsProvider=provider6;
    }

    public final Provider<ApiClient> apiProvider;

    public final Provider<Session2> sessionProvider;

    public final Provider<CacheStore> cacheProvider;

    public final Provider<ApiClient> remoteProvider;

    public final Provider<AdConfigHolder> preferencesProvider;

    public final Provider<AuthState> settingsProvider;

    @Override
    public final Object get() {

        ApiClient apiClient=this.apiProvider.get();
        Session2 session2=this.sessionProvider.get();
        CacheStore cacheStore=this.cacheProvider.get();
        // provider's client becomes remoteSource, the one fetchAnime and loadItems call; apiClient
        // below gets provider4's client, from a separate provider.
        ItemRepository itemRepositoryInstance=new ItemRepository(apiClient,session2,cacheStore);
        itemRepositoryInstance.apiClient=this.remoteProvider.get();
        // Assigned here so loadItems can read the token, because the constructor leaves it null.
        itemRepositoryInstance.preferences=this.preferencesProvider.get();
        // resolved but left unused
        AuthState authState=this.settingsProvider.get();
        return itemRepositoryInstance;
    }
}
