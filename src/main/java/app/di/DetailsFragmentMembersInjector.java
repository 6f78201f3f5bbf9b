/*
 * Fills a DetailsFragment's dependency fields from AppComponent's providers and static helpers.
 * DetailsFragmentInjectorFactory creates this injector, and inject is then called with the
 * fragment.
 */
package app.di;

import android.content.SharedPreferences;

import app.home.DetailsFragment;
import dagger.android.AndroidInjector;

public final class DetailsFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public DetailsFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // Any argument that is not a DetailsFragment throws ClassCastException before any field is
        // written.
        DetailsFragment fragment = (DetailsFragment) instance;
        AppComponent appComponent = this.appComponent;
        // Each inject call asks every provider again through get, so a fragment injected twice
        // receives whatever the providers return at that moment.
        fragment.itemRepository = appComponent.itemRepository.get();
        fragment.productFetcher = AppComponent.provideHelper(appComponent);
        appComponent.firstRunFlag.get().booleanValue();
        fragment.viewModelFactory = appComponent.viewModelFactory.get();
        SharedPreferences preferences = appComponent.preferences.get();
        fragment.dataManager = appComponent.dataManager.get();
        fragment.mediaRepository = AppComponent.mediaRepository(appComponent);
        // initSettings runs on the component just before providePreferences fills the settings
        // field. The streaming details injector uses the same order.
        AppComponent.initSettings(appComponent);
        fragment.settings = AppComponent.providePreferences(appComponent);
        fragment.editor = appComponent.editor.get();
        fragment.adConfigHolder = appComponent.adConfigHolder.get();
        fragment.authState = appComponent.authState.get();
        String baseUrl = appComponent.baseUrl.get();
        String apiKey = appComponent.apiKey.get();
        fragment.commentConfig = appComponent.commentConfig.get();
        appComponent.config.get();
        String token = appComponent.token.get();
        String deviceId = appComponent.deviceId.get();
        String locale = appComponent.locale.get();
        String country = appComponent.country.get();
    }
}
