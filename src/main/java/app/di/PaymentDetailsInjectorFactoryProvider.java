/*
 * Each get call returns a new PaymentDetailsInjectorFactory built from the component field of the
 * held AppComponent.
 */
package app.di;

import javax.inject.Provider;

public final class PaymentDetailsInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public PaymentDetailsInjectorFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PaymentDetailsInjectorFactory(appComponent.component);
    }
}
