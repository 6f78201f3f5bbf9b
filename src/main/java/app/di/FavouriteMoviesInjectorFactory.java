/*
 * Produces member injectors for FavouriteMoviesFragment2: create checks the argument and returns a
 * FavouriteMoviesMembersInjector over the same AppComponent.
 */
package app.di;

import java.util.Objects;

import app.favourites.FavouriteMoviesFragment2;
import dagger.android.AndroidInjector;

public final class FavouriteMoviesInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public FavouriteMoviesInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // A wrong type throws ClassCastException, and null throws NullPointerException. The
        // fragment is not stored.
        Objects.requireNonNull((FavouriteMoviesFragment2) arg);
        return new FavouriteMoviesMembersInjector(appComponent);
    }
}
