/*
 * Sets a BrowseFragment's settingsManager from the component's provider on each inject call. The
 * cast throws ClassCastException for any other instance.
 */
package app.di;

import app.genres.BrowseFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the settings into the genres browse tab.
 */
public final class GenresBrowseMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public GenresBrowseMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((BrowseFragment) instance).settingsManager = component.settingsManagerProvider.get();
    }
}
