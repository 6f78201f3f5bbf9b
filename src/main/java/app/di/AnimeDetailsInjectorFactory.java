package app.di;

import java.util.Objects;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import mh.a_2;

/**
 * Creates the members injector for AnimeDetailsActivity instances.
 */
public final class AnimeDetailsInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public AnimeDetailsInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    // A wrong type or a null instance fails here, before an injector is returned.
    Objects.requireNonNull((AnimeDetailsActivity) instance);
    return new AnimeDetailsMembersInjector(component);
  }
}
