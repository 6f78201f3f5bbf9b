package app.di;

import nj.a_2;

/**
 * Provider that returns a new MovieDetailsInjectorFactory built from the parent component on each
 * call.
 */
public final class MovieDetailsInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public MovieDetailsInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new MovieDetailsInjectorFactory(component.appComponent);
  }
}
