/*
 * Each get call creates a new MoviesListInjectorFactory from the component field of the stored
 * AppComponent.
 */
package app.di;

public final class MoviesListInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public MoviesListInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new MoviesListInjectorFactory(component.component));
    }
}
