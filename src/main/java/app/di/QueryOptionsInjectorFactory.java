/*
 * Checks that create receives a non-null QueryOptionsFragment and returns a new
 * NoOpMembersInjector. The component passed to the constructor is ignored and not stored.
 */
package app.di;

import java.util.Objects;

import common.NoOpMembersInjector;
import dagger.android.AndroidInjector;
import queries.QueryOptionsFragment;

public final class QueryOptionsInjectorFactory implements AndroidInjector.Factory {
  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((QueryOptionsFragment) instance);
    return new NoOpMembersInjector();
  }

  public QueryOptionsInjectorFactory(AppComponent component) {}
}
