package app.di;

import java.util.Objects;

import com.telsavo.ui.users.UserProfiles;

import mh.a_2;

/**
 * Creates the members injector for UserProfiles instances.
 */
public final class UserProfilesInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public UserProfilesInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((UserProfiles) instance);
    return new UserProfilesMembersInjector(component);
  }
}
