/*
 * Each get call returns a new ChannelInjectorFactory built from the component field of the
 * AppComponent held since construction.
 */
package app.di;

import javax.inject.Provider;

public final class ChannelInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public ChannelInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new ChannelInjectorFactory(appComponent.component);
    }
}
