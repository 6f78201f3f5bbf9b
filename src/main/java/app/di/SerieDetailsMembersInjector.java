/*
 * Fills a SerieDetailsActivity. inject casts the instance and sets nine fields from component
 * providers. Three more fields, linkHelper, mediaRepository and productFetcher, are set through
 * static AppComponent calls that take this component.
 */
package app.di;

import android.content.SharedPreferences;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.presenter.DataManager;

import dagger.android.AndroidInjector;

public final class SerieDetailsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SerieDetailsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        SerieDetailsActivity typedInstance =(SerieDetailsActivity)instance;
        typedInstance.snifferInfo = component.snifferInfo.get();
        // From here down, field names differ from provider names: remoteConfig reads adConfig,
        // deviceState reads userSettings and apiProvider reads dataManager.
        typedInstance.remoteConfig = component.adConfig.get();
        typedInstance.deviceState = component.userSettings.get();
        typedInstance.apiProvider = component.dataManager.get();
        typedInstance.rootInfo = component.rootInfo.get();
        typedInstance.vpnActive = component.vpnActive.get();
        typedInstance.settingsHelper = component.sessionStore.get();
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.prefs = component.preferences.get();
        // linkHelper and productFetcher below each get the result of a separate provideHelper call
        // with this component.
        typedInstance.linkHelper = (AppComponent.provideHelper(component));
        String apiKey = component.apiKey.get();
        String baseUrl = component.baseUrl.get();
        SharedPreferences.Editor prefsEditor = component.prefsEditor.get();
        DataManager dataManager = component.dataManager.get();
        AppComponent.provideStorage(component);
        typedInstance.mediaRepository = AppComponent.mediaRepository(component);
        typedInstance.productFetcher = AppComponent.provideHelper(component);
    }
}
