/*
 * Populates a FavouriteAnimeFragment with a view model factory, two repositories, preferences and
 * a session store, drawn from the component in written order.
 */
package app.di;

import app.favourites.FavouriteAnimeFragment;
import dagger.android.AndroidInjector;

public final class FavouriteAnimeMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public FavouriteAnimeMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    FavouriteAnimeFragment fragment = (FavouriteAnimeFragment) instance;
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
    // animeRepository is read from the itemRepository provider. movieRepository comes from
    // AppComponent.provideHelper, the same call that AnimeDetailsMembersInjector stores as
    // repository.
    fragment.animeRepository = component.itemRepository.get();
    fragment.movieRepository = AppComponent.provideHelper(component);
    // Resolved but not stored.
    component.dataManagerProvider.get();
    fragment.appPreferences = component.settingsManagerProvider.get();
    fragment.sessionStore = component.authStateProvider.get();
  }
}
