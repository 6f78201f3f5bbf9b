/*
 * Produces member injectors for PaymentPaypal: create checks the argument and returns a
 * PaypalMembersInjector sharing this AppComponent.
 */
package app.di;

import com.telsavo.ui.payment.PaymentPaypal;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class PaymentPaypalFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PaymentPaypalFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // A wrong type throws ClassCastException, and null throws NullPointerException.
        Objects.requireNonNull((PaymentPaypal) arg);
        return new PaypalMembersInjector(appComponent);
    }
}
