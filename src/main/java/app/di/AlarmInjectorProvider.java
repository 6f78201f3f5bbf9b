/*
 * Each get call builds a new RegisterInjectorFactory and passes it the component field of the
 * AppComponent stored here.
 */
package app.di;

public final class AlarmInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AlarmInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new RegisterInjectorFactory(component.component));
    }
}
