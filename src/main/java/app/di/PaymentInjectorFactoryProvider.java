/*
 * Each get call returns a new PaymentInjectorFactory built from the component field of the held
 * AppComponent.
 */
package app.di;

import javax.inject.Provider;

public final class PaymentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public PaymentInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PaymentInjectorFactory(appComponent.component);
    }
}
