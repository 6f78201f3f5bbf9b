/*
 * Returns a new ProfileInjectorFactory on each get(), built from the stored component's
 * appComponent field rather than the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class ProfileInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ProfileInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ProfileInjectorFactory(component.appComponent);
  }
}
