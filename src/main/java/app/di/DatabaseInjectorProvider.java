/*
 * Each get call returns a newly built PhoneAuthInjectorFactory and passes it the component field
 * of the stored AppComponent.
 */
package app.di;

public final class DatabaseInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public DatabaseInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new PhoneAuthInjectorFactory(component.component));
    }
}
