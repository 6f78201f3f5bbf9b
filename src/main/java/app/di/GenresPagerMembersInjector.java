/*
 * Stores only viewModelFactory on a GenresPagerFragment, and also invokes the data-manager
 * provider on every inject.
 */
package app.di;

import genres.GenresPagerFragment;
import dagger.android.AndroidInjector;

public final class GenresPagerMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public GenresPagerMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    GenresPagerFragment fragment = (GenresPagerFragment) instance;
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    // Resolved but not stored.
    component.dataManagerProvider.get();
  }
}
