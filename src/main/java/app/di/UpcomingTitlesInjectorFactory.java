/*
 * Checks that create receives a non-null UpcomingTitlesActivity and returns a new
 * UpcomingTitlesMembersInjector bound to the same component. The cast fails first on a wrong type.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.upcoming.UpcomingTitlesActivity;

import dagger.android.AndroidInjector;

public final class UpcomingTitlesInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public UpcomingTitlesInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((UpcomingTitlesActivity) instance);
    return new UpcomingTitlesMembersInjector(component);
  }
}
