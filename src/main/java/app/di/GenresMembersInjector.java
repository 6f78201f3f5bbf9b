/*
 * Gives a GenresFragment its view model factory and an AdConfigHolder. On every inject it calls
 * AppComponent.initSettings on the component before the holder is read.
 */
package app.di;

import config.AdConfigHolder;
import app.genres.GenresFragment;
import dagger.android.AndroidInjector;

/**
 * Injects the view model factory and the settings holder into a GenresFragment.
 */
public final class GenresMembersInjector implements AndroidInjector {
  public final AppComponent component;

  public GenresMembersInjector(AppComponent component) {
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    ((GenresFragment) instance).viewModelFactory = component.viewModelFactoryProvider.get();
    // The instance is cast a second time here. Both casts refer to the same object, so
    // viewModelFactory, set inline above, and adConfigHolder land on one fragment.
    GenresFragment fragment = (GenresFragment) instance;
    AppComponent appComponent = this.component;
    AppComponent.initSettings(appComponent);
    AdConfigHolder adConfigHolder = appComponent.adConfigHolder.get();
    fragment.adConfigHolder = adConfigHolder;
  }
}
