package app.di;

import java.util.Objects;

import com.telsavo.ui.casts.CastDetailsActivity;

import mh.a_2;

/**
 * Creates the members injector for CastDetailsActivity instances.
 */
public final class CastDetailsInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public CastDetailsInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((CastDetailsActivity) instance);
    return new CastDetailsMembersInjector(component);
  }
}
