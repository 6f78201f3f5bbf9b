/*
 * Each get call builds a new LoginInjectorFactory from the component field held by the stored
 * AppComponent.
 */
package app.di;

public final class EpisodeInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public EpisodeInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new LoginInjectorFactory(component.component));
    }
}
