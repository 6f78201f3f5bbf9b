/*
 * Holds the views of a cast list item: a title text, a circular image and the linear layout that
 * contains them. The references are fixed at construction and passed to a base binding that
 * observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CastItemBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }

  public final TextView title;

  public final CircularImageView castImage;

  public final LinearLayout castContainer;

  public CastItemBinding(Object _bindingComponent, View _root,
      TextView title, CircularImageView castImage, LinearLayout castContainer) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.castImage = castImage;
    this.castContainer = castContainer;
  }

}
