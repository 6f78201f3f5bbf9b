/*
 * Creates the injector for a PaymentDetails instance. create casts the instance, so a different
 * type throws ClassCastException, and returns a new PaymentDetailsInjector bound to this factory's
 * component.
 */
package app.di;

import com.telsavo.ui.payment.PaymentDetails;

import dagger.android.AndroidInjector;

public final class PaymentDetailsInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public PaymentDetailsInjectorFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        // rejects a null instance
        ((PaymentDetails) instance).getClass();
        return new PaymentDetailsInjector(component);
    }
}
