/*
 * Checks that create receives a non-null GenresFragment and returns a new GenresMembersInjector
 * bound to this component. The cast fails first on a wrong type.
 */
package app.di;

import java.util.Objects;

import app.genres.GenresFragment;
import dagger.android.AndroidInjector;

public final class GenresInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public GenresInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((GenresFragment) instance);
    return new GenresMembersInjector(component);
  }
}
