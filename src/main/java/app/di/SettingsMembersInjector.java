/*
 * Injects a SettingsActivity. After the cast, eight fields come from component providers, and two
 * more, dataSource and sessionState, come from the static provideHelper and provideStorage calls.
 */
package app.di;

import com.telsavo.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public final class SettingsMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public SettingsMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        SettingsActivity typedInstance =(SettingsActivity)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.dataSource = (AppComponent.provideHelper(component));
        typedInstance.prefsEditor = component.prefsEditor.get();
        typedInstance.prefs = component.preferences.get();
        // From here on the names part ways: storageHelper reads sessionStore, cacheInfo reads
        // sessionManager, repository reads dataManager and cacheManager reads commentConfig.
        typedInstance.storageHelper = component.sessionStore.get();
        typedInstance.cacheInfo = component.sessionManager.get();
        typedInstance.cacheStore = component.cacheStore.get();
        typedInstance.repository = component.dataManager.get();
        typedInstance.cacheManager = component.commentConfig.get();
        typedInstance.sessionState = (AppComponent.provideStorage(component));
    }
}
