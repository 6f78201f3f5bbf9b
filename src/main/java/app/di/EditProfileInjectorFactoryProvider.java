package app.di;

import nj.a_2;

/**
 * Provider that returns a new EditProfileInjectorFactory built from the parent component on each
 * call.
 */
public final class EditProfileInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public EditProfileInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new EditProfileInjectorFactory(component.appComponent);
  }
}
