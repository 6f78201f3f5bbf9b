package app.di;

import com.telsavo.ui.payment.PaymentStripe;

import java.util.Objects;

import injector.Injector;

public final class PaymentStripeFactory implements Injector.Factory {
    public final AppComponent appComponent;

    public PaymentStripeFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Injector create(Object arg) {
        // The cast throws ClassCastException for anything but a PaymentStripe; requireNonNull
        // rejects null.
        Objects.requireNonNull((PaymentStripe) arg);
        return new StripeMembersInjector(appComponent);
    }
}
