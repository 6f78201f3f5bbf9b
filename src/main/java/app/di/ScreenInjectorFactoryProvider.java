package app.di;

import nj.a_2;

/**
 * Provider that returns a new ScreenInjectorFactory built from the parent component on each call.
 */
public final class ScreenInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public ScreenInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ScreenInjectorFactory(component.appComponent);
  }
}
