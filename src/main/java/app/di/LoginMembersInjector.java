/*
 * Assigns six fields on a LoginActivity and keeps every result. Five come from component providers
 * and one from the static mediaRepository helper.
 */
package app.di;

import com.telsavo.ui.login.LoginActivity;

import dagger.android.AndroidInjector;

public final class LoginMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public LoginMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    LoginActivity activity = (LoginActivity) instance;
    activity.sharedPreferences = component.sharedPreferencesProvider.get();
    activity.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
    activity.authState = component.authStateProvider.get();
    activity.settingsManager = component.settingsManagerProvider.get();
    // Unlike the provider fields, mediaRepository goes through AppComponent's static helper, which
    // receives the component as its argument.
    activity.mediaRepository = AppComponent.mediaRepository(component);
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
