package app.di;

import java.util.Objects;

import com.telsavo.ui.register.RegisterActivity;

import mh.a_2;

/**
 * Creates the members injector for RegisterActivity instances.
 */
public final class RegisterInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public RegisterInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((RegisterActivity) instance);
    return new RegisterMembersInjector(component);
  }
}
