/*
 * Injects a GenresDetailFragment. After the cast, which rejects other types, its single
 * viewModelFactory field is set from the component's viewModelFactory provider.
 */
package app.di;

import app.genres.GenresDetailFragment;

import dagger.android.AndroidInjector;

public final class ProgressMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ProgressMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        GenresDetailFragment typedInstance =(GenresDetailFragment)instance;
        typedInstance.viewModelFactory = component.viewModelFactory.get();
    }
}
