package app.di;

/**
 * Each get call returns a new TrailerPreviewInjectorFactory built from component.component.
 */
public final class DeviceInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public DeviceInjectorProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new TrailerPreviewInjectorFactory(component.component));
    }
}
