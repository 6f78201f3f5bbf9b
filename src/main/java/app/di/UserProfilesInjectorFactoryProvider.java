/*
 * Returns a new UserProfilesInjectorFactory on each get(), built from the stored component's
 * appComponent field instead of the stored component.
 */
package app.di;

import javax.inject.Provider;

public final class UserProfilesInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public UserProfilesInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new UserProfilesInjectorFactory(component.appComponent);
  }
}
