/*
 * Returns a new UpcomingInjectorFactory on each get(), built from the stored component's
 * appComponent field rather than the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class UpcomingInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public UpcomingInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new UpcomingInjectorFactory(component.appComponent);
  }
}
