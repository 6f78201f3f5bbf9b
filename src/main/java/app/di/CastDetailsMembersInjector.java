package app.di;

import com.telsavo.ui.casts.CastDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Stores only the view model factory; every later call is made for its side effects.
 */
public final class CastDetailsMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public CastDetailsMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    CastDetailsActivity activity = (CastDetailsActivity) instance;
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
    // The remaining dependencies are resolved but not stored.
    component.sharedPreferencesProvider.get();
    component.sharedPreferencesEditorProvider.get();
    component.settingsManagerProvider.get();
    AppComponent.animeRepository(component);
    AppComponent.mediaRepository(component);
    component.dataManagerProvider.get();
    // Unboxing throws if the provider yields null.
    component.featureFlagProvider.get().booleanValue();
    component.primaryKeyProvider.get();
    component.secondaryKeyProvider.get();
    component.tokenManagerProvider.get();
    component.playerKeyProvider.get();
    component.streamKeyProvider.get();
    component.downloadKeyProvider.get();
    component.castKeyProvider.get();
    component.authStateProvider.get();
  }
}
