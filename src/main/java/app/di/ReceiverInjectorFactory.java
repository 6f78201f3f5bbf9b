/*
 * Creates the injector for a QueryDatabase. create casts the instance, which throws
 * ClassCastException on other types, then returns a new ReceiverMembersInjector that keeps this
 * component.
 */
package app.di;

import database.QueryDatabase;

import dagger.android.AndroidInjector;

public final class ReceiverInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ReceiverInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((QueryDatabase) instance).getClass();
        return new ReceiverMembersInjector(component);
    }
}
