/*
 * Builds the injector for a GenresListFragment. create casts the instance, which throws
 * ClassCastException on other types, and returns a new ProfileMembersInjector over this component.
 */
package app.di;

import app.genres.GenresListFragment;

import dagger.android.AndroidInjector;

public final class ProfileInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProfileInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((GenresListFragment) instance).getClass();
        return new ProfileMembersInjector(component);
    }
}
