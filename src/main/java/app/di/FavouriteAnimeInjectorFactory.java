package app.di;

import java.util.Objects;

import app.favourites.FavouriteAnimeFragment;
import mh.a_2;

/**
 * Creates the members injector for FavouriteAnimeFragment instances.
 */
public final class FavouriteAnimeInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public FavouriteAnimeInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((FavouriteAnimeFragment) instance);
    return new FavouriteAnimeMembersInjector(component);
  }
}
