/*
 * Builds the injector for a GenresFragment2. create casts the instance, which fails for any other
 * type, then returns a new AdapterMembersInjector that shares this component.
 */
package app.di;

import app.genres.GenresFragment2;

import dagger.android.AndroidInjector;

public final class AdapterInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public AdapterInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((GenresFragment2) instance).getClass();
        return new AdapterMembersInjector(component);
    }
}
