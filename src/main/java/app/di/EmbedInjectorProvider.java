/*
 * Each get call returns a new EmbedActivityInjectorFactory and passes it the component field of
 * the stored AppComponent.
 */
package app.di;

public final class EmbedInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public EmbedInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new EmbedActivityInjectorFactory(component.component));
    }
}
