/*
 * Each get call hands back a new BaseActivityInjectorFactory built from the component field of the
 * stored AppComponent.
 */
package app.di;

public final class ChatInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public ChatInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new BaseActivityInjectorFactory(component.component));
    }
}
