package app.di;

import java.util.Objects;

import mh.a_2;
import upcoming.ui.UpcomingFragment;

/**
 * Creates the members injector for UpcomingFragment instances.
 */
public final class UpcomingInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public UpcomingInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((UpcomingFragment) instance);
    return new UpcomingMembersInjector(component);
  }
}
