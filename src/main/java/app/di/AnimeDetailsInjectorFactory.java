/*
 * Checks that create receives a non-null AnimeDetailsActivity and returns a new
 * AnimeDetailsMembersInjector bound to the same component. The cast runs first, so a wrong type
 * fails with ClassCastException.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.animes.AnimeDetailsActivity;

import dagger.android.AndroidInjector;

public final class AnimeDetailsInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public AnimeDetailsInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((AnimeDetailsActivity) instance);
    return new AnimeDetailsMembersInjector(component);
  }
}
