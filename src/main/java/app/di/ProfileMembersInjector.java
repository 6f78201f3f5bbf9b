/*
 * Injects a GenresListFragment. inject casts the instance, which throws ClassCastException for
 * other types, and sets only its viewModelFactory from the component's viewModelFactory provider.
 */
package app.di;

import app.genres.GenresListFragment;

import dagger.android.AndroidInjector;

public final class ProfileMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ProfileMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        GenresListFragment typedInstance =(GenresListFragment)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
    }
}
