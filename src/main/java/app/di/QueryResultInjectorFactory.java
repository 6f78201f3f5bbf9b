package app.di;

import java.util.Objects;

import mh.a_2;
import queries.QueryResultFragment;

/**
 * Creates the members injector for QueryResultFragment instances.
 */
public final class QueryResultInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public QueryResultInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((QueryResultFragment) instance);
    return new QueryResultMembersInjector(component);
  }
}
