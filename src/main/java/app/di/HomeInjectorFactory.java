/*
 * Creates the injector for a FavouriteSeriesFragment. create casts the instance, which throws
 * ClassCastException on other types, and returns a new HomeMembersInjector over this component.
 */
package app.di;

import app.favourites.FavouriteSeriesFragment;

import dagger.android.AndroidInjector;

public final class HomeInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public HomeInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((FavouriteSeriesFragment) instance).getClass();
        return new HomeMembersInjector(component);
    }
}
