/*
 * Fills a GenresFragment2's viewModelFactory field from the component's viewModelFactory provider.
 * inject casts its Object argument, so an instance of any other type throws ClassCastException.
 */
package app.di;

import app.genres.GenresFragment2;

import dagger.android.AndroidInjector;

public final class AdapterMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public AdapterMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        GenresFragment2 typedInstance =(GenresFragment2)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
    }
}
