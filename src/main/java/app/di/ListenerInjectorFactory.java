/*
 * Builds the injector for a ListenerImpl. The cast in create throws ClassCastException for any
 * other type, and requireNonNull throws for null. It then returns a ListenerMembersInjector that
 * shares this factory's AppComponent.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import listeners.ListenerImpl;

/**
 * Creates the members injector of a ListenerImpl.
 */
public final class ListenerInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ListenerInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        Objects.requireNonNull((ListenerImpl) arg);
        return new ListenerMembersInjector(appComponent);
    }
}
