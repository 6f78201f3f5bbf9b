package app.di;

/**
 * Each get call builds a new AnimeDetailsInjectorFactory from the component field of the
 * AppComponent this provider holds.
 */
public final class SettingsAnalyticsProvider implements javax.inject.Provider<Object> {
    public final AppComponent component;

    public SettingsAnalyticsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return (new AnimeDetailsInjectorFactory(component.component));
    }
}
