/*
 * Returns a new SettingsInjectorFactory on each get(), built from the stored component's
 * appComponent field rather than the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class SettingsInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public SettingsInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SettingsInjectorFactory(component.appComponent);
  }
}
