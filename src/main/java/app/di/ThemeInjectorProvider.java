/*
 * Each get call returns a newly built SettingsInjectorFactory and passes it the component field of
 * the stored AppComponent.
 */
package app.di;

public final class ThemeInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ThemeInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new SettingsInjectorFactory(component.component));
    }
}
