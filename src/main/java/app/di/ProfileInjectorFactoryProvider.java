package app.di;

import nj.a_2;

/**
 * Provider that returns a new ProfileInjectorFactory built from the parent component on each call.
 */
public final class ProfileInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public ProfileInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProfileInjectorFactory(component.appComponent);
  }
}
