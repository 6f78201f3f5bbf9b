package app.di;

/**
 * Each get call returns a new FavouriteAnimeInjectorFactory built from component.component.
 */
public final class ServicesInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ServicesInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new FavouriteAnimeInjectorFactory(component.component));
    }
}
