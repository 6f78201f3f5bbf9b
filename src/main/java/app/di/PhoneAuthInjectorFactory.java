package app.di;

import java.util.Objects;

import com.telsavo.ui.users.PhoneAuthActivity;

import mh.a_2;

/**
 * Creates the members injector for PhoneAuthActivity instances.
 */
public final class PhoneAuthInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public PhoneAuthInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((PhoneAuthActivity) instance);
    return new PhoneAuthMembersInjector(component);
  }
}
