/*
 * Holds the views of a list screen: a frame layout container, a material spinner and a recycler
 * view. They are stored as final fields, and the base binding observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

public abstract class SpinnerListBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final SmartMaterialSpinner planetsSpinner;

  public final RecyclerView recyclerView;

  public SpinnerListBinding(Object _bindingComponent, View _root,
      FrameLayout container, SmartMaterialSpinner planetsSpinner, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.planetsSpinner = planetsSpinner;
    this.recyclerView = recyclerView;
  }

}
