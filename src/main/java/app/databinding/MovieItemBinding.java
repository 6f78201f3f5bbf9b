/*
 * Holds the views of a movie list item: a poster image, texts for genres, premium, title and
 * subtitle, and a frame layout container. The references are fixed at construction, and the base
 * binding is told to observe no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MovieItemBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }

  public final ImageView itemMovieImage;

  public final TextView genres;

  public final TextView premium;

  public final TextView movieTitle;

  public final FrameLayout container;

  public final TextView subtitle;

  public MovieItemBinding(Object _bindingComponent, View _root,
      ImageView itemMovieImage, TextView genres, TextView premium, TextView movieTitle,
      FrameLayout container, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    this.itemMovieImage = itemMovieImage;
    this.genres = genres;
    this.premium = premium;
    this.movieTitle = movieTitle;
    this.container = container;
    this.subtitle = subtitle;
  }

}
