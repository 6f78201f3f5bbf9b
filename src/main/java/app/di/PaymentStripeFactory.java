/*
 * Produces member injectors for PaymentStripe: create checks the argument and returns a
 * StripeMembersInjector sharing this AppComponent.
 */
package app.di;

import com.telsavo.ui.payment.PaymentStripe;

import java.util.Objects;

import dagger.android.AndroidInjector;

public final class PaymentStripeFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public PaymentStripeFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object arg) {
        // A wrong type throws ClassCastException, and null throws NullPointerException.
        Objects.requireNonNull((PaymentStripe) arg);
        return new StripeMembersInjector(appComponent);
    }
}
