/*
 * Assigns authState, settingsManager, mediaRepository and viewModelFactory on a RegisterActivity,
 * after invoking the shared-preferences editor provider.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.register.RegisterActivity;

import dagger.android.AndroidInjector;

public final class RegisterMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public RegisterMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    RegisterActivity activity = (RegisterActivity) instance;
    // Resolved but not stored.
    component.sharedPreferencesEditorProvider.get();
    // The null check follows the editor provider call, so a null instance still makes that call
    // before NullPointerException is thrown.
    Objects.requireNonNull(activity);
    activity.authState = component.authStateProvider.get();
    activity.settingsManager = component.settingsManagerProvider.get();
    activity.mediaRepository = AppComponent.mediaRepository(component);
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
