/*
 * Checks that create receives a non-null QueryResultFragment, casting before the null check, and
 * returns a new QueryResultMembersInjector bound to the same component.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import queries.QueryResultFragment;

public final class QueryResultInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public QueryResultInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((QueryResultFragment) instance);
    return new QueryResultMembersInjector(component);
  }
}
