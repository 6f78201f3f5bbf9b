package app.di;

/**
 * Each get call returns a new FavouriteMoviesInjectorFactory built from component.component.
 */
public final class AdapterInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public AdapterInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new FavouriteMoviesInjectorFactory(component.component));
    }
}
