package app.di;

import java.util.Objects;

import app.genres.GenresFragment;
import mh.a_2;

/**
 * Creates the members injector for GenresFragment instances.
 */
public final class GenresInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public GenresInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((GenresFragment) instance);
    return new GenresMembersInjector(component);
  }
}
