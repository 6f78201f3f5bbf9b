/*
 * Dagger factory that builds a DataManager from 21 providers. The first ten feed the constructor
 * in parameter order. get() then assigns ten public fields from providers 11 to 21, and two of
 * those assignments replace values the constructor already stored. Each get() resolves every
 * provider again and builds a new instance.
 */
package app.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import z9.AlertStore;
import z9.CacheStore;
import z9.ItemStore;
import z9.LogStore;
import z9.RecordDao;
import z9.RecordStore;
import z9.Session2;
import config.AdConfigHolder;
import i9.Clock;
import o9.ReportCache;
import ua.ApiClient;

public final class DataManagerFactory implements Factory {
    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public DataManagerFactory(Provider<Session2> provider, Provider<ItemStore> provider2, Provider<ApiClient> provider3, Provider<ApiClient> provider4, Provider<LogStore> provider5, Provider<AlertStore> provider6, Provider<RecordStore> provider7, Provider<RecordDao> provider8, Provider<CacheStore> provider9, Provider<Clock> provider10, Provider<ApiClient> provider11, Provider<ApiClient> provider12, Provider<AdConfigHolder> provider13, Provider<ApiClient> provider14, Provider<Clock> provider15, Provider<String> provider16, Provider<String> provider17, Provider<ApiClient> provider18, Provider<ApiClient> provider19, Provider<ReportCache> provider20, Provider<ApiClient> provider21) {
        this.sessionProvider=provider;
        this.itemStoreProvider=provider2;
        this.apiProvider=provider3;
        this.userApiProvider=provider4;
        this.logStoreProvider=provider5;
        this.alertStoreProvider=provider6;
        this.recordStoreProvider=provider7;
        this.recordDaoProvider=provider8;
        this.cacheStoreProvider=provider9;
        this.clockProvider=provider10;
        this.itemApiProvider=provider11;
        this.settingsApiProvider=provider12;
        this.preferencesProvider=provider13;
        this.syncApiProvider=provider14;
        this.clockSourceProvider=provider15;
        this.currentUserProvider=provider16;
        this.tokenProvider=provider17;
        this.logApiProvider=provider18;
        this.sessionApiProvider=provider19;
        this.reportCacheProvider=provider20;
        this.repositoryProvider=provider21;
    }

    public final Provider<Session2> sessionProvider;

    public final Provider<ItemStore> itemStoreProvider;

    public final Provider<ApiClient> apiProvider;

    public final Provider<ApiClient> userApiProvider;

    public final Provider<LogStore> logStoreProvider;

    public final Provider<AlertStore> alertStoreProvider;

    public final Provider<RecordStore> recordStoreProvider;

    public final Provider<RecordDao> recordDaoProvider;

    public final Provider<CacheStore> cacheStoreProvider;

    public final Provider<Clock> clockProvider;

    public final Provider<ApiClient> itemApiProvider;

    public final Provider<ApiClient> settingsApiProvider;

    public final Provider<AdConfigHolder> preferencesProvider;

    public final Provider<ApiClient> syncApiProvider;

    public final Provider<Clock> clockSourceProvider;

    public final Provider<String> currentUserProvider;

    public final Provider<String> tokenProvider;

    public final Provider<ApiClient> logApiProvider;

    public final Provider<ApiClient> sessionApiProvider;

    public final Provider<ReportCache> reportCacheProvider;

    public final Provider<ApiClient> repositoryProvider;

    @Override
    public final Object get() {

        // Order matters here. provider3's client becomes the repository that DataManager routes
        // every remote call through, and provider4's becomes the initial settingsApi.
        Session2 session2=this.sessionProvider.get();
        ItemStore itemStore=this.itemStoreProvider.get();
        ApiClient apiClient=this.apiProvider.get();
        ApiClient apiClient2=this.userApiProvider.get();
        LogStore logStore=this.logStoreProvider.get();
        AlertStore alertStore=this.alertStoreProvider.get();
        RecordStore recordStore=this.recordStoreProvider.get();
        RecordDao recordDao=this.recordDaoProvider.get();
        CacheStore cacheStore=this.cacheStoreProvider.get();
        Clock clock=this.clockProvider.get();
        DataManager dataManagerInstance=new DataManager(session2,itemStore,apiClient,apiClient2,logStore,alertStore,recordStore,recordDao,cacheStore,clock);
        // settingsApi takes provider11, replacing the constructor's provider4 client, and itemApi
        // takes provider12.
        dataManagerInstance.settingsApi=this.itemApiProvider.get();
        dataManagerInstance.itemApi=this.settingsApiProvider.get();
        dataManagerInstance.preferences=this.preferencesProvider.get();
        dataManagerInstance.userApi=this.syncApiProvider.get();
        // Replaces the provider10 clock that the constructor stored with provider15's.
        dataManagerInstance.clock=this.clockSourceProvider.get();
        dataManagerInstance.currentUser=this.currentUserProvider.get();
        // resolved but left unused
        String token=this.tokenProvider.get();
        dataManagerInstance.logApi=this.logApiProvider.get();
        // syncApi takes provider19 and sessionApi below takes provider21, so the provider field
        // names here differ from the DataManager fields they fill.
        dataManagerInstance.syncApi=this.sessionApiProvider.get();
        dataManagerInstance.reportCache=this.reportCacheProvider.get();
        dataManagerInstance.sessionApi=this.repositoryProvider.get();
        return dataManagerInstance;
    }
}
