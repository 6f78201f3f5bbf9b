/*
 * Each get call returns a new SplashInjectorFactory and passes it the component field of the
 * stored AppComponent.
 */
package app.di;

public final class SplashInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public SplashInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new SplashInjectorFactory(component.component));
    }
}
