package app.di;

import com.telsavo.ui.splash.SplashActivity;

import app.config.ConfigStore;

import dagger.android.AndroidInjector;

/**
 * Fills a SplashActivity with storage, session, cache, settings, ads and device fields.
 */
public final class SplashMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SplashMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        SplashActivity typedInstance =(SplashActivity)instance;
        // storageHelper is the result of the static provideStorage call with this component.
        typedInstance.storageHelper = (AppComponent.provideStorage(component));
        typedInstance.sessionManager = component.sessionManager.get();
        typedInstance.cacheStore = component.cacheStore.get();
        // configStore is read into a local only; its provider still runs in this position.
        ConfigStore configStore = component.configStore.get();
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.userSettings = component.userSettings.get();
        // versionName is fetched but not stored; the provider call still happens.
        String versionName = component.versionName.get();
        typedInstance.adsEnabled = component.adsEnabled.get();
        typedInstance.deviceId = component.deviceId.get();
    }
}
