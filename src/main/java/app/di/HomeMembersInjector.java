/*
 * Injects a FavouriteSeriesFragment. After the cast, four fields are read from component providers
 * and movieRepository comes from the static AppComponent.provideHelper call.
 */
package app.di;

import app.favourites.FavouriteSeriesFragment;

import dagger.android.AndroidInjector;

public final class HomeMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public HomeMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        FavouriteSeriesFragment typedInstance =(FavouriteSeriesFragment)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        // serieRepository takes the dataManager provider's value and appPreferences below takes
        // sessionManager's, so field names do not match provider names.
        typedInstance.serieRepository = component.dataManager.get();
        typedInstance.movieRepository = (AppComponent.provideHelper(component));
        typedInstance.sessionStore = component.sessionStore.get();
        typedInstance.appPreferences = component.sessionManager.get();
    }
}
