/*
 * Returns a new EditProfileInjectorFactory on each get(), built from the stored component's
 * appComponent field instead of the stored component.
 */
package app.di;

import javax.inject.Provider;

public final class EditProfileInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public EditProfileInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new EditProfileInjectorFactory(component.appComponent);
  }
}
