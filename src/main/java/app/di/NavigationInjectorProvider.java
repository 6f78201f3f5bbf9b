package app.di;

/**
 * Each get call returns a new QueryResultInjectorFactory built from component.component.
 */
public final class NavigationInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public NavigationInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new QueryResultInjectorFactory(component.component));
    }
}
