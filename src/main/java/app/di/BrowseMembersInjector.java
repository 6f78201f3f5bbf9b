/*
 * Sets only appPreferences on a BrowseFragment, taking it from the settings-manager provider.
 */
package app.di;

import java.util.Objects;

import app.favourites.BrowseFragment;
import dagger.android.AndroidInjector;

public final class BrowseMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public BrowseMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    BrowseFragment fragment = (BrowseFragment) instance;
    AppComponent.animeRepository(component);
    // This null check runs after the cast and the repository call, so a null instance still makes
    // that call before NullPointerException.
    Objects.requireNonNull(fragment);
    fragment.appPreferences = component.settingsManagerProvider.get();
  }
}
