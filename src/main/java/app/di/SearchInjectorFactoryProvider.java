/*
 * Returns a new SearchInjectorFactory on each get(), built from the stored component's
 * appComponent field rather than the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class SearchInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public SearchInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new SearchInjectorFactory(component.appComponent);
  }
}
