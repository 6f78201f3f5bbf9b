/*
 * Gives a PaymentDetails instance its view model factory from AppComponent; that is the only field
 * inject sets.
 */
package app.di;

import com.telsavo.ui.payment.PaymentDetails;

import dagger.android.AndroidInjector;

public final class PaymentDetailsInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public PaymentDetailsInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        // This injector reads this.appComponent directly. An argument that is not a PaymentDetails
        // throws ClassCastException.
        PaymentDetails fragment = (PaymentDetails) instance;
        fragment.viewModelFactory = appComponent.viewModelFactory.get();
    }
}
