/*
 * Returns a new GenresPagerInjectorFactory on each get(), built from the stored component's
 * appComponent field rather than the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class GenresPagerInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public GenresPagerInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new GenresPagerInjectorFactory(component.appComponent);
  }
}
