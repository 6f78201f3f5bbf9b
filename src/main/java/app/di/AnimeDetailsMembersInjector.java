/*
 * Fills an AnimeDetailsActivity's dependency fields from the component's providers and static
 * helpers, one assignment per field, in the order written.
 */
package app.di;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import dagger.android.AndroidInjector;

public final class AnimeDetailsMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public AnimeDetailsMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    AnimeDetailsActivity activity = (AnimeDetailsActivity) instance;
    // Assignments run in sequence, so if a later provider throws, the fields set above it stay set
    // and the ones below stay untouched.
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
    // mediaRepository comes from a static AppComponent helper that is passed the component, not
    // from a provider field, and it is called on each inject.
    activity.mediaRepository = AppComponent.mediaRepository(component);
    // Resolved but not stored.
    component.sharedPreferencesEditorProvider.get();
    activity.sharedPreferences = component.sharedPreferencesProvider.get();
    activity.authState = component.authStateProvider.get();
    activity.settingsManager = component.settingsManagerProvider.get();
    activity.tokenManager = component.tokenManagerProvider.get();
    activity.dataManager = component.dataManagerProvider.get();
    activity.appConfig = component.appConfigProvider.get();
    // The online favourite toggle calls through it.
    activity.repository = AppComponent.provideHelper(component);
  }
}
