package app.di;

import nj.a_2;

/**
 * Provider that returns a new UpcomingInjectorFactory built from the parent component on each
 * call.
 */
public final class UpcomingInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public UpcomingInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new UpcomingInjectorFactory(component.appComponent);
  }
}
