/*
 * Returns a new MovieDetailsInjectorFactory on each get(), built from the stored component's
 * appComponent field, not the stored component.
 */
package app.di;

import javax.inject.Provider;

public final class MovieDetailsInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public MovieDetailsInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new MovieDetailsInjectorFactory(component.appComponent);
  }
}
