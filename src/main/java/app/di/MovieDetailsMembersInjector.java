/*
 * Fills a MovieDetailsActivity's fields from the component in written order. It also invokes the
 * shared-preferences editor provider and the animeRepository helper without keeping their results.
 */
package app.di;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public final class MovieDetailsMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public MovieDetailsMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    MovieDetailsActivity activity = (MovieDetailsActivity) instance;
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
    activity.sharedPreferences = component.sharedPreferencesProvider.get();
    // Some dependencies below are resolved but not stored.
    component.sharedPreferencesEditorProvider.get();
    activity.settingsManager = component.settingsManagerProvider.get();
    // vpnDetected comes from the component's vpnActive field rather than a field named like the
    // other providers, and get() is called on it on each inject.
    activity.vpnDetected = component.vpnActive.get();
    AppComponent.animeRepository(component);
    activity.mediaRepository = AppComponent.mediaRepository(component);
    activity.dataManager = component.dataManagerProvider.get();
    activity.tokenManager = component.tokenManagerProvider.get();
    activity.appConfig = component.appConfigProvider.get();
    activity.authState = component.authStateProvider.get();
  }
}
