/*
 * Checks that create receives a non-null Payment and returns a new PaymentMembersInjector bound to
 * the same component. The cast fails first on a wrong type.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.payment.Payment;

import dagger.android.AndroidInjector;

public final class PaymentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public PaymentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((Payment) instance);
    return new PaymentMembersInjector(component);
  }
}
