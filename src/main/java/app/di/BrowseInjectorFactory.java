/*
 * Checks that create receives a non-null BrowseFragment, casting before the null check, and
 * returns a new BrowseMembersInjector bound to this component.
 */
package app.di;

import java.util.Objects;

import app.favourites.BrowseFragment;
import dagger.android.AndroidInjector;

public final class BrowseInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public BrowseInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((BrowseFragment) instance);
    return new BrowseMembersInjector(component);
  }
}
