package app.di;

import java.util.Objects;

import mh.a_2;
import app.search.SearchFragment;

/**
 * Creates the members injector for SearchFragment instances.
 */
public final class SearchInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public SearchInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((SearchFragment) instance);
    return new SearchMembersInjector(component);
  }
}
