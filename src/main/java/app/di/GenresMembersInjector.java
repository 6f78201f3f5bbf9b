package app.di;

import app.genres.GenresFragment;
import dagger.android.AndroidInjector;

/**
 * Injects only the view model factory into a GenresFragment.
 */
public final class GenresMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public GenresMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    ((GenresFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
