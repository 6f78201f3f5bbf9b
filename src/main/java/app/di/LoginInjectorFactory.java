package app.di;

import java.util.Objects;

import com.telsavo.ui.login.LoginActivity;

import mh.a_2;

/**
 * Creates the members injector for LoginActivity instances.
 */
public final class LoginInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public LoginInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((LoginActivity) instance);
    return new LoginMembersInjector(component);
  }
}
