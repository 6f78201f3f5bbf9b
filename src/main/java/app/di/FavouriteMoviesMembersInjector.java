/*
 * Writes five dependencies from AppComponent into a FavouriteMoviesFragment2 each time inject is
 * called.
 */
package app.di;

import app.favourites.FavouriteMoviesFragment2;
import dagger.android.AndroidInjector;

public final class FavouriteMoviesMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public FavouriteMoviesMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object o) {
        FavouriteMoviesFragment2 instance = (FavouriteMoviesFragment2) o;
        AppComponent appComponent = this.appComponent;
        instance.viewModelFactory = appComponent.viewModelFactory.get();
        // The fragment's field names differ from their sources. repository takes the dataManager
        // provider's value, sessionProvider takes adConfigHolder's, and preferences takes
        // provideHelper's result.
        instance.repository = appComponent.dataManager.get();
        instance.sessionProvider = appComponent.adConfigHolder.get();
        instance.preferences = AppComponent.provideHelper(appComponent);
        instance.authState = appComponent.authState.get();
    }
}
