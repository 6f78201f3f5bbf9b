/*
 * Each get call returns a newly built PasswordForgetInjectorFactory and passes it the component
 * field of the stored AppComponent.
 */
package app.di;

public final class PasswordForgetInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public PasswordForgetInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new PasswordForgetInjectorFactory(component.component));
    }
}
