package app.di;

import genres.GenresPagerFragment;
import mh.a_2;

/**
 * Fills the injectable fields of a GenresPagerFragment.
 */
public final class GenresPagerMembersInjector implements a_2 {
  public final AppComponent component;

  public GenresPagerMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    GenresPagerFragment fragment = (GenresPagerFragment) instance;
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    // Resolved but not stored.
    component.dataManagerProvider.get();
  }
}
