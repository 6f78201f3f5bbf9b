package app.di;

import nj.a_2;

/**
 * Provider that builds a new QueryInjectorFactory from the parent component on every get().
 */
public final class QueryInjectorFactoryProvider implements a_2<Object> {
  public final AppComponent component;

  public QueryInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new QueryInjectorFactory(component.appComponent);
  }
}
