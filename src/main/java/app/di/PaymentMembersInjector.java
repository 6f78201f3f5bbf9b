/*
 * Sets settingsManager, viewModelFactory and authState on a Payment, after a mediaRepository
 * helper call whose result is dropped and a null check. authState is read from the component's
 * authState field, not from authStateProvider.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.payment.Payment;

import dagger.android.AndroidInjector;

public final class PaymentMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public PaymentMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    Payment payment = (Payment) instance;
    AppComponent.mediaRepository(component);
    Objects.requireNonNull(payment);
    payment.settingsManager = component.settingsManagerProvider.get();
    payment.viewModelFactory = component.viewModelFactoryProvider.get();
    // The account state stores the paid account the payment answers.
    payment.authState = component.authState.get();
  }
}
