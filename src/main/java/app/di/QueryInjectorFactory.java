/*
 * Checks that create receives a non-null QueryFragment and returns a new QueryMembersInjector
 * bound to this component. A wrong type fails at the cast.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import queries.QueryFragment;

public final class QueryInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public QueryInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((QueryFragment) instance);
    return new QueryMembersInjector(component);
  }
}
