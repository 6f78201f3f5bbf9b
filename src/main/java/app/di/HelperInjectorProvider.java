/*
 * Each get call returns a fresh HomeInjectorFactory and passes it the component field of the
 * stored AppComponent.
 */
package app.di;

public final class HelperInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public HelperInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new HomeInjectorFactory(component.component));
    }
}
