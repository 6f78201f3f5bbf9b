package app.di;

import mh.a_2;
import upcoming.ui.UpcomingFragment;

/**
 * Injects settings and the view model factory into an UpcomingFragment.
 */
public final class UpcomingMembersInjector implements a_2 {
  public final AppComponent component;

  public UpcomingMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void a(Object instance) {
    UpcomingFragment fragment = (UpcomingFragment) instance;
    fragment.settingsManager = component.settingsManagerProvider.get();
    fragment.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
