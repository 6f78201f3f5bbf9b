/*
 * Each get call builds a new DetailsFragmentInjectorFactory from the held AppComponent's component
 * field, which that factory's constructor takes as an AppComponent.
 */
package app.di;

import javax.inject.Provider;

public final class ComponentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public ComponentInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new DetailsFragmentInjectorFactory(appComponent.component);
    }
}
