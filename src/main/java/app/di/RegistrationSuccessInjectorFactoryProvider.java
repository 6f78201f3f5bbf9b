/*
 * Returns a new RegistrationSuccessInjectorFactory on each get(), built from the stored
 * component's appComponent field instead of the stored component.
 */
package app.di;

import javax.inject.Provider;

public final class RegistrationSuccessInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public RegistrationSuccessInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new RegistrationSuccessInjectorFactory(component.appComponent);
  }
}
