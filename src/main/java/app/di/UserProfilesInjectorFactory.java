/*
 * Checks that create receives a non-null UserProfiles, casting before the null check, and returns
 * a new UserProfilesMembersInjector sharing this component.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.users.UserProfiles;

import dagger.android.AndroidInjector;

public final class UserProfilesInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public UserProfilesInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((UserProfiles) instance);
    return new UserProfilesMembersInjector(component);
  }
}
