package app.di;

import java.util.Objects;

import mh.a_2;
import queries.QueryFragment;

/**
 * Creates the members injector for QueryFragment instances.
 */
public final class QueryInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public QueryInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    // The cast checks the type and requireNonNull rejects null.
    Objects.requireNonNull((QueryFragment) instance);
    return new QueryMembersInjector(component);
  }
}
