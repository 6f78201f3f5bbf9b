/*
 * Checks that create receives a non-null RegisterActivity and returns a new
 * RegisterMembersInjector sharing this component. The cast fails first on a wrong type.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.register.RegisterActivity;

import dagger.android.AndroidInjector;

public final class RegisterInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public RegisterInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((RegisterActivity) instance);
    return new RegisterMembersInjector(component);
  }
}
