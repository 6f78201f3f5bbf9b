/*
 * Each get call returns a new ProvidersInjectorFactory and passes it the component field of the
 * stored AppComponent.
 */
package app.di;

public final class AuthInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AuthInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new ProvidersInjectorFactory(component.component));
    }
}
