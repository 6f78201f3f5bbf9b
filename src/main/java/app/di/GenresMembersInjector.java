package app.di;

import app.genres.GenresFragment;
import mh.a_2;

/**
 * Injects only the view model factory into a GenresFragment.
 */
public final class GenresMembersInjector implements a_2 {
  public final AppComponent component;

  public GenresMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    ((GenresFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
