/*
 * Injects a MoviesFragment. inject casts the instance, then sets viewModelFactory and dataManager
 * in that order, each from the component provider of the same name.
 */
package app.di;

import app.genres.MoviesFragment;

import dagger.android.AndroidInjector;

public final class ProvidersMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ProvidersMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        MoviesFragment typedInstance =(MoviesFragment)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
        typedInstance.dataManager = component.dataManager.get();
    }
}
