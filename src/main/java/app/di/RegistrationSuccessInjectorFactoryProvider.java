package app.di;

import nj.a_2;

/**
 * Provider that returns a new RegistrationSuccessInjectorFactory built from the parent component
 * on each call.
 */
public final class RegistrationSuccessInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public RegistrationSuccessInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RegistrationSuccessInjectorFactory(component.appComponent);
  }
}
