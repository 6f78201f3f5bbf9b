/*
 * Checks that create receives a non-null CastDetailsActivity and returns a new
 * CastDetailsMembersInjector for the same component. A wrong type fails at the cast.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.casts.CastDetailsActivity;

import dagger.android.AndroidInjector;

public final class CastDetailsInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public CastDetailsInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((CastDetailsActivity) instance);
    return new CastDetailsMembersInjector(component);
  }
}
