package app.di;

import java.util.Objects;

import app.favourites.BrowseFragment;
import mh.a_2;

/**
 * Creates the members injector for BrowseFragment instances.
 */
public final class BrowseInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public BrowseInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((BrowseFragment) instance);
    return new BrowseMembersInjector(component);
  }
}
