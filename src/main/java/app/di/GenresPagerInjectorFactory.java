package app.di;

import java.util.Objects;

import genres.GenresPagerFragment;
import mh.a_2;

/**
 * Creates the members injector for GenresPagerFragment.
 */
public final class GenresPagerInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public GenresPagerInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    // The cast fails fast on a wrong type, and requireNonNull rejects null.
    Objects.requireNonNull((GenresPagerFragment) instance);
    return new GenresPagerMembersInjector(component);
  }
}
