/*
 * Fills six SearchFragment fields from the component's providers in written order, also calling
 * the shared-preferences provider along the way.
 */
package app.di;

import dagger.android.AndroidInjector;
import app.search.SearchFragment;

public final class SearchMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public SearchMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    SearchFragment fragment = (SearchFragment) instance;
    // Source of each field: settingsRepo takes the auth state, castSettings the token manager,
    // castSession the settings manager, sessionStore the data manager, and adsStore the item
    // repository.
    fragment.settingsRepo = component.authStateProvider.get();
    // Resolved but not stored.
    component.sharedPreferencesProvider.get();
    fragment.castSettings = component.tokenManagerProvider.get();
    fragment.castSession = component.settingsManagerProvider.get();
    fragment.sessionStore = component.dataManagerProvider.get();
    fragment.adsStore = component.itemRepository.get();
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
