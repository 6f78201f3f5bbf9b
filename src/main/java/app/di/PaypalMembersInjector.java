/*
 * Writes three dependencies from AppComponent into a PaymentPaypal instance, which
 * PaymentPaypalFactory creates this injector for.
 */
package app.di;

import com.telsavo.ui.payment.PaymentPaypal;

import dagger.android.AndroidInjector;

public final class PaypalMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PaypalMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        PaymentPaypal fragment = (PaymentPaypal) instance;
        AppComponent appComponent = this.appComponent;
        // The three assignments are independent of one another. Each reads its provider afresh on
        // every inject call, and the fields match those StripeMembersInjector sets.
        fragment.adConfigHolder = appComponent.adConfigHolder.get();
        fragment.viewModelFactory = appComponent.viewModelFactory.get();
        // The account state stores the paid account the payment answers.
        fragment.authState = appComponent.authState.get();
    }
}
