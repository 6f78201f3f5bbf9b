package app.di;

import com.telsavo.ui.base.BaseActivity;

import dagger.android.AndroidInjector;

/**
 * Fills the injectable fields of a BaseActivity; several providers are called only for their side
 * effects.
 */
public final class BaseActivityMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public BaseActivityMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    BaseActivity activity = (BaseActivity) instance;
    activity.appConfig = component.appConfigProvider.get();
    activity.appStatus = component.appStatusProvider.get();
    // Unboxing throws if the provider yields null.
    activity.readyFlag = component.readyFlagProvider.get().booleanValue();
    // Some dependencies below are resolved but not stored.
    component.dataManagerProvider.get();
    activity.authState = component.authStateProvider.get();
    AppComponent.mediaRepository(component);
    component.featureFlagProvider.get().booleanValue();
    activity.tokenManager = component.tokenManagerProvider.get();
    activity.settingsManager = component.settingsManagerProvider.get();
    component.adsManagerProvider.get();
    component.deviceManagerProvider.get();
    activity.sharedPreferences = component.sharedPreferencesProvider.get();
    activity.sharedPreferencesEditor = component.sharedPreferencesEditorProvider.get();
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
