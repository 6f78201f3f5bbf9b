/*
 * Sets just two fields on a TrailerPreviewActivity, settingsManager and viewModelFactory, each
 * from its component provider, with no discarded calls.
 */
package app.di;

import com.telsavo.ui.trailer.TrailerPreviewActivity;

import dagger.android.AndroidInjector;

public final class TrailerPreviewMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public TrailerPreviewMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    TrailerPreviewActivity activity = (TrailerPreviewActivity) instance;
    activity.settingsManager = component.settingsManagerProvider.get();
    // This uses the same two providers in the same order as UpcomingTitlesMembersInjector.
    activity.viewModelFactory = component.viewModelFactoryProvider.get();
  }
}
