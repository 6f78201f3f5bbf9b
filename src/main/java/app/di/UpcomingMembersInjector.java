/*
 * Gives an UpcomingFragment two fields: imageLoaderFactory comes from the settings-manager
 * provider and providerFactory from the view-model-factory provider.
 */
package app.di;

import dagger.android.AndroidInjector;
import upcoming.ui.UpcomingFragment;

public final class UpcomingMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public UpcomingMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    UpcomingFragment fragment = (UpcomingFragment) instance;
    fragment.imageLoaderFactory = component.settingsManagerProvider.get();
    fragment.providerFactory = component.viewModelFactoryProvider.get();
  }
}
