package app.di;

import app.favourites.FavouriteAnimeFragment;
import dagger.android.AndroidInjector;

/**
 * Fills the fields of a FavouriteAnimeFragment.
 */
public final class FavouriteAnimeMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public FavouriteAnimeMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    FavouriteAnimeFragment fragment = (FavouriteAnimeFragment) instance;
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    fragment.mediaStore = component.mediaStoreProvider.get();
    fragment.mediaRepository = AppComponent.mediaRepository(component);
    // Resolved but not stored.
    component.dataManagerProvider.get();
    fragment.settingsManager = component.settingsManagerProvider.get();
    fragment.authState = component.authStateProvider.get();
  }
}
