package app.di;

import com.telsavo.ui.payment.PaymentPaypal;

import java.util.Objects;

import injector.Injector;

public final class PaymentPaypalFactory implements Injector.Factory {
    public final AppComponent appComponent;

    public PaymentPaypalFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Injector create(Object arg) {
        // The cast throws ClassCastException for anything but a PaymentPaypal; requireNonNull
        // rejects null.
        Objects.requireNonNull((PaymentPaypal) arg);
        return new PaypalMembersInjector(appComponent);
    }
}
