/*
 * Each get call returns a new PaymentStripeFactory built from the held AppComponent's component
 * field.
 */
package app.di;

import javax.inject.Provider;

public final class PaymentStripeFactoryProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public PaymentStripeFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PaymentStripeFactory(appComponent.component);
    }
}
