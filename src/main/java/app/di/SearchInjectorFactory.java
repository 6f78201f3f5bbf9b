/*
 * Checks that create receives a non-null SearchFragment, casting before the null check, and
 * returns a new SearchMembersInjector bound to this component.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import app.search.SearchFragment;

public final class SearchInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public SearchInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((SearchFragment) instance);
    return new SearchMembersInjector(component);
  }
}
