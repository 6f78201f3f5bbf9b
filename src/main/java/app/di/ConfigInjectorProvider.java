package app.di;

/**
 * Each get call returns a new GenresInjectorFactory built from component.component.
 */
public final class ConfigInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ConfigInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new GenresInjectorFactory(component.component));
    }
}
