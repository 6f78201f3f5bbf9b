package app.di;

import nj.a_2;

/**
 * Provider that returns a new SettingsInjectorFactory built from the parent component on each
 * call.
 */
public final class SettingsInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public SettingsInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SettingsInjectorFactory(component.appComponent);
  }
}
