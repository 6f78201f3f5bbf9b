/*
 * Assigns the common fields of a BaseActivity from the component's providers, including both the
 * shared preferences and their editor, in the order written.
 */
package app.di;

import com.telsavo.ui.base.BaseActivity;

import dagger.android.AndroidInjector;

public final class BaseActivityMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public BaseActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    BaseActivity activity = (BaseActivity) instance;
    activity.appConfig = component.appConfigProvider.get();
    // Some dependencies below are resolved but not stored.
    component.dataManagerProvider.get();
    activity.authState = component.authStateProvider.get();
    // Its result is dropped, so the call matters only for what it does inside AppComponent.
    // AnimeDetailsMembersInjector stores the result of this same call as mediaRepository.
    AppComponent.mediaRepository(component);
    activity.tokenManager = component.tokenManagerProvider.get();
    activity.settingsManager = component.settingsManagerProvider.get();
    activity.sharedPreferences = component.sharedPreferencesProvider.get();
    activity.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
