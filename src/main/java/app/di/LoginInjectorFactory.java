/*
 * Checks that create receives a non-null LoginActivity and returns a new LoginMembersInjector
 * bound to the same component. A wrong type fails at the cast.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public final class LoginInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public LoginInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((LoginActivity) instance);
    return new LoginMembersInjector(component);
  }
}
