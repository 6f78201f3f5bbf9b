package app.di;

import android.content.SharedPreferences;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import app.presenter.DataManager;

import dagger.android.AndroidInjector;

/**
 * Fills the many injected fields of a SerieDetailsActivity in a fixed sequence.
 */
public final class SerieDetailsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SerieDetailsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        SerieDetailsActivity typedInstance =(SerieDetailsActivity)instance;
        typedInstance.adsEnabled = component.adsEnabled.get();
        typedInstance.adConfig = component.adConfig.get();
        typedInstance.userSettings = component.userSettings.get();
        typedInstance.dataManager = component.dataManager.get();
        typedInstance.isTvDevice = component.isTvDevice.get();
        typedInstance.sessionManager = component.sessionManager.get();
        typedInstance.sessionStore = component.sessionStore.get();
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.preferences = component.preferences.get();
        typedInstance.commentConfig = component.commentConfig.get();
        // provideHelper is a static call on AppComponent taking this component, unlike the
        // provider fields.
        typedInstance.provideHelper = (AppComponent.provideHelper(component));
        // apiKey and baseUrl are only local; their providers run anyway.
        String apiKey = component.apiKey.get();
        String baseUrl = component.baseUrl.get();
        typedInstance.settings = component.settings.get();
        typedInstance.analytics = component.analytics.get();
        // prefsEditor and dataManager are read into locals only; each get still executes.
        SharedPreferences.Editor prefsEditor = component.prefsEditor.get();
        DataManager dataManager = component.dataManager.get();
        // The provideStorage result is discarded; only the call itself takes effect.
        AppComponent.provideStorage(component);
    }
}
