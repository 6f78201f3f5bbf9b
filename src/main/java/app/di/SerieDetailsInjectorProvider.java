/*
 * Each get call returns a new SerieDetailsInjectorFactory and passes it the component field of the
 * stored AppComponent.
 */
package app.di;

public final class SerieDetailsInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public SerieDetailsInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new SerieDetailsInjectorFactory(component.component));
    }
}
