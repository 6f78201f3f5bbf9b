/*
 * Checks that create receives a non-null MovieDetailsActivity, casting before the null check, and
 * returns a new MovieDetailsMembersInjector sharing this component.
 */
package app.di;

import java.util.Objects;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public final class MovieDetailsInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent component;

  public MovieDetailsInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(Object instance) {
    Objects.requireNonNull((MovieDetailsActivity) instance);
    return new MovieDetailsMembersInjector(component);
  }
}
