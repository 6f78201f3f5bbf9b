package app.di;

import java.util.Objects;

import com.telsavo.ui.payment.Payment;

import mh.a_2;

/**
 * Creates the members injector for Payment screens.
 */
public final class PaymentInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public PaymentInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    // The cast throws on a wrong type, and requireNonNull throws on null.
    Objects.requireNonNull((Payment) instance);
    return new PaymentMembersInjector(component);
  }
}
