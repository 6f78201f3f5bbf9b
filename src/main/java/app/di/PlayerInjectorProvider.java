/*
 * Each get call builds a new PlayerInjectorFactory from the component field of the stored
 * AppComponent.
 */
package app.di;

public final class PlayerInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PlayerInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new PlayerInjectorFactory(component.component));
    }
}
