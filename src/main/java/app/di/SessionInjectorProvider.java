package app.di;

/**
 * Each get call returns a new ScopedInjectorFactory built from component.component.
 */
public final class SessionInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public SessionInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new ScopedInjectorFactory(component.component));
    }
}
