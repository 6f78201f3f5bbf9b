/*
 * Creates the injector for a GenresDetailFragment. create casts the instance, so any other type
 * throws ClassCastException, then returns a new ProgressMembersInjector that shares this
 * component.
 */
package app.di;

import app.genres.GenresDetailFragment;

import dagger.android.AndroidInjector;

public final class ProgressInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ProgressInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((GenresDetailFragment) instance).getClass();
        return new ProgressMembersInjector(component);
    }
}
