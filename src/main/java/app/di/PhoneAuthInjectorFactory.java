/*
 * Checks that create receives a non-null PhoneAuthActivity, casting before the null check, and
 * returns a new PhoneAuthMembersInjector for the same component.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.users.PhoneAuthActivity;

import dagger.android.AndroidInjector;

public final class PhoneAuthInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public PhoneAuthInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((PhoneAuthActivity) instance);
    return new PhoneAuthMembersInjector(component);
  }
}
