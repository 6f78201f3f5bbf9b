/*
 * Each get call returns a new UpcomingTitlesInjectorFactory and passes it the component field of
 * the stored AppComponent.
 */
package app.di;

public final class ProfileInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ProfileInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new UpcomingTitlesInjectorFactory(component.component));
    }
}
