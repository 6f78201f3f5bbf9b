/*
 * Injects an EpisodesFragment. inject casts the instance and sets six fields, each from one get
 * call on a component provider.
 */
package app.di;

import app.ui.listeners.EpisodesFragment;

import dagger.android.AndroidInjector;

public final class ChannelMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ChannelMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        EpisodesFragment typedInstance =(EpisodesFragment)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        // From here on, field names and provider names differ (settings takes sessionStore), so
        // match each field to its provider by its line, not by its name.
        typedInstance.settings = component.sessionStore.get();
        typedInstance.apiService = component.dataManager.get();
        typedInstance.preferences = component.preferences.get();
        typedInstance.userSettings = component.commentConfig.get();
        typedInstance.adsConfig = component.sessionManager.get();
    }
}
