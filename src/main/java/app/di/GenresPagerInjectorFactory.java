/*
 * Checks that create receives a non-null GenresPagerFragment, casting before the null check, and
 * returns a new GenresPagerMembersInjector for the same component.
 */
package app.di;

import java.util.Objects;

import genres.GenresPagerFragment;
import dagger.android.AndroidInjector;

public final class GenresPagerInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public GenresPagerInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((GenresPagerFragment) instance);
    return new GenresPagerMembersInjector(component);
  }
}
