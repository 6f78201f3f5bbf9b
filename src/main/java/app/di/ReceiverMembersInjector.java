package app.di;

import dagger.android.AndroidInjector;

/**
 * Injects a QueryDatabase receiver, which has no injected fields.
 */
public final class ReceiverMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public ReceiverMembersInjector(AppComponent component) {
        this.component = component;
    }

    @Override
    public final void inject(Object instance) {
    }
}
