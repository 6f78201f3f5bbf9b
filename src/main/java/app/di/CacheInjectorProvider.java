/*
 * Each get call creates a fresh ProgressInjectorFactory from the component field of the
 * AppComponent this provider holds.
 */
package app.di;

public final class CacheInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public CacheInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new ProgressInjectorFactory(component.component));
    }
}
