package app.di;

import com.telsavo.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Fills a SplashActivity with its use case, settings, link store, remote config and the sniffer found.
 */
public final class SplashMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SplashMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        SplashActivity typedInstance =(SplashActivity)instance;
        // splashUseCase is the result of the static provideStorage call with this component.
        typedInstance.splashUseCase = (AppComponent.provideStorage(component));
        typedInstance.preferences = component.sessionManager.get();
        typedInstance.sessionStore = component.session2Provider.get();
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.remoteConfig = component.remoteConfig.get();
        // versionName is fetched but not stored; the provider call still happens.
        String versionName = component.versionName.get();
        typedInstance.applicationInfo = component.snifferInfo.get();
        typedInstance.vpnActive = component.vpnActive.get();
    }
}
