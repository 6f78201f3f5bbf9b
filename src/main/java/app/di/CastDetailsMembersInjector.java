/*
 * Stores only viewModelFactory and mediaRepository on a CastDetailsActivity, then makes eight more
 * provider or helper calls and drops their results.
 */
package app.di;

import com.telsavo.ui.casts.CastDetailsActivity;

import dagger.android.AndroidInjector;

public final class CastDetailsMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public CastDetailsMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    CastDetailsActivity activity = (CastDetailsActivity) instance;
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
    activity.mediaRepository = AppComponent.mediaRepository(component);
    // The remaining dependencies are resolved but not stored.
    component.sharedPreferencesProvider.get();
    component.sharedPreferencesEditorProvider.get();
    component.settingsManagerProvider.get();
    AppComponent.animeRepository(component);
    // This second mediaRepository call's result is dropped, so the field keeps the value from the
    // first call above.
    AppComponent.mediaRepository(component);
    component.dataManagerProvider.get();
    component.tokenManagerProvider.get();
    component.authStateProvider.get();
  }
}
