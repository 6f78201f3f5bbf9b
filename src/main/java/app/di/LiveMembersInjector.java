package app.di;

import dagger.android.AndroidInjector;
import ld.LiveFragment;

/**
 * Injects the view model factory into the live TV tab.
 */
public final class LiveMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public LiveMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
        ((LiveFragment) instance).viewModelFactory = component.viewModelFactory.get();
    }
}
