package app.di;

import javax.inject.Provider;

/**
 * Provider that returns a new BrowseInjectorFactory built from the parent component on each call.
 */
public final class ScreenInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ScreenInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new BrowseInjectorFactory(component.appComponent);
  }
}
