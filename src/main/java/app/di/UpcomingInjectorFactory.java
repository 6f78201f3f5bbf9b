/*
 * Checks that create receives a non-null UpcomingFragment, casting before the null check, and
 * returns a new UpcomingMembersInjector for this component.
 */
package app.di;

import java.util.Objects;

import dagger.android.AndroidInjector;
import upcoming.ui.UpcomingFragment;

public final class UpcomingInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public UpcomingInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((UpcomingFragment) instance);
    return new UpcomingMembersInjector(component);
  }
}
