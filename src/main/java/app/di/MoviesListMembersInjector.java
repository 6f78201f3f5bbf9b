/*
 * Injects a FavouriteMoviesFragment. Five fields are filled from component providers or from the
 * static provideHelper call, and moviesViewModel is built directly as a MoviesListViewModel.
 */
package app.di;

import config.CommentConfig;
import app.favourites.FavouriteMoviesFragment;

import com.telsavo.ui.viewmodels.MoviesListViewModel;

import dagger.android.AndroidInjector;

public final class MoviesListMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public MoviesListMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        FavouriteMoviesFragment typedInstance =(FavouriteMoviesFragment)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.movieRepository = (AppComponent.provideHelper(component));
        typedInstance.serieRepository = component.dataManager.get();
        typedInstance.appPreferences = component.sessionManager.get();
        typedInstance.sessionStore = component.sessionStore.get();
        // A new MoviesListViewModel is built on every inject from fresh get calls on dataManager
        // and commentConfig; it does not come from viewModelFactory.
        typedInstance.moviesViewModel = (new MoviesListViewModel(component.dataManager.get(), component.commentConfig.get()));
        CommentConfig commentConfig = component.commentConfig.get();
    }
}
