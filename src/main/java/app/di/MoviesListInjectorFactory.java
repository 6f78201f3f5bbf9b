/*
 * Builds the injector for a FavouriteMoviesFragment. create casts the instance, which throws
 * ClassCastException for any other type, then returns a new MoviesListMembersInjector that shares
 * this component.
 */
package app.di;

import app.favourites.FavouriteMoviesFragment;

import dagger.android.AndroidInjector;

public final class MoviesListInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public MoviesListInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((FavouriteMoviesFragment) instance).getClass();
        return new MoviesListMembersInjector(component);
    }
}
