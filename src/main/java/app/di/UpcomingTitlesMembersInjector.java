/*
 * Sets settingsManager and then viewModelFactory on an UpcomingTitlesActivity, each from its
 * component provider, and keeps both results with no other provider calls.
 */
package app.di;

import com.telsavo.ui.upcoming.UpcomingTitlesActivity;

import dagger.android.AndroidInjector;

public final class UpcomingTitlesMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public UpcomingTitlesMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    UpcomingTitlesActivity activity = (UpcomingTitlesActivity) instance;
    activity.settingsManager = component.settingsManagerProvider.get();
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
