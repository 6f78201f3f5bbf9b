package app.di;

import java.util.Objects;

import com.telsavo.ui.upcoming.UpcomingTitlesActivity;

import mh.a_2;

/**
 * Creates the members injector for UpcomingTitlesActivity instances.
 */
public final class UpcomingTitlesInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public UpcomingTitlesInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((UpcomingTitlesActivity) instance);
    return new UpcomingTitlesMembersInjector(component);
  }
}
