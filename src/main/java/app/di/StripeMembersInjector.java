/*
 * Writes three dependencies from AppComponent into a PaymentStripe instance, which
 * PaymentStripeFactory creates this injector for.
 */
package app.di;

import com.telsavo.ui.payment.PaymentStripe;

import dagger.android.AndroidInjector;

public final class StripeMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public StripeMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        PaymentStripe fragment = (PaymentStripe) instance;
        AppComponent appComponent = this.appComponent;
        // Each provider is read afresh on every inject call. The fields set match those
        // PaypalMembersInjector gives its payment screen.
        fragment.adConfigHolder = appComponent.adConfigHolder.get();
        fragment.viewModelFactory = appComponent.viewModelFactory.get();
        // The account state stores the paid account the payment answers.
        fragment.authState = appComponent.authState.get();
    }
}
