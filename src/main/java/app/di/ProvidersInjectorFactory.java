/*
 * Builds the injector for a MoviesFragment. create casts the instance, which throws
 * ClassCastException for other types, and returns a new ProvidersMembersInjector bound to this
 * component.
 */
package app.di;

import app.genres.MoviesFragment;

import dagger.android.AndroidInjector;

public final class ProvidersInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProvidersInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((MoviesFragment) instance).getClass();
        return new ProvidersMembersInjector(component);
    }
}
