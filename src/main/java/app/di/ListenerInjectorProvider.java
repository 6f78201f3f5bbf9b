/*
 * Each get call returns a new ListenerInjectorFactory and passes it the component field of the
 * stored AppComponent.
 */
package app.di;

public final class ListenerInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ListenerInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new ListenerInjectorFactory(component.component));
    }
}
