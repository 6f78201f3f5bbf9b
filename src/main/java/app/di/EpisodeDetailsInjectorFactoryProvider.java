/*
 * Each get call returns a new EpisodeDetailsInjectorFactory built from the component field of the
 * held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public final class EpisodeDetailsInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public EpisodeDetailsInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new EpisodeDetailsInjectorFactory(appComponent.component);
    }
}
