/*
 * Holds the views of a cast row: an outer linear layout, a text label and an inner content layout.
 * They are stored as final fields, and the base binding is told to observe no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CastRowBinding extends ViewDataBinding {

  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }

  public final LinearLayout rootContainer;

  public final TextView label;

  public final LinearLayout contentContainer;

  public CastRowBinding(Object _bindingComponent, View _root,
      LinearLayout rootContainer, TextView label, LinearLayout contentContainer) {
    super(_bindingComponent, _root, 0);
    this.rootContainer = rootContainer;
    this.label = label;
    this.contentContainer = contentContainer;
  }
}
