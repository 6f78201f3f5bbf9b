/*
 * Returns a new QueryInjectorFactory on each get(), built from the stored component's appComponent
 * field rather than the component itself.
 */
package app.di;

import javax.inject.Provider;

public final class QueryInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public QueryInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new QueryInjectorFactory(component.appComponent);
  }
}
