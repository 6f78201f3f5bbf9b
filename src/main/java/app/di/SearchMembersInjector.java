package app.di;

import dagger.android.AndroidInjector;
import app.search.SearchFragment;

/**
 * Fills the fields of a SearchFragment.
 */
public final class SearchMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public SearchMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    SearchFragment fragment = (SearchFragment) instance;
    fragment.authState = component.authStateProvider.get();
    // Resolved but not stored.
    component.sharedPreferencesProvider.get();
    fragment.tokenManager = component.tokenManagerProvider.get();
    fragment.settingsManager = component.settingsManagerProvider.get();
    fragment.dataManager = component.dataManagerProvider.get();
    fragment.mediaStore = component.mediaStoreProvider.get();
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
