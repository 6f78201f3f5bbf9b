/*
 * Checks that create receives a non-null FavouriteAnimeFragment, casting before the null check,
 * and returns a new FavouriteAnimeMembersInjector bound to the same component.
 */
package app.di;

import java.util.Objects;

import app.favourites.FavouriteAnimeFragment;
import dagger.android.AndroidInjector;

public final class FavouriteAnimeInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public FavouriteAnimeInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((FavouriteAnimeFragment) instance);
    return new FavouriteAnimeMembersInjector(component);
  }
}
