package app.di;

import java.util.Objects;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import mh.a_2;

/**
 * Creates the members injector for MovieDetailsActivity instances.
 */
public final class MovieDetailsInjectorFactory implements a_2.a_3 {
  public final AppComponent component;

  public MovieDetailsInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public a_2 a(Object instance) {
    Objects.requireNonNull((MovieDetailsActivity) instance);
    return new MovieDetailsMembersInjector(component);
  }
}
