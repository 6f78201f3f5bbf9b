/*
 * Returns a new AdapterInjectorFactory on each get(), built from the stored component's
 * appComponent field rather than the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class AdapterInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public AdapterInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AdapterInjectorFactory(component.appComponent);
  }
}
