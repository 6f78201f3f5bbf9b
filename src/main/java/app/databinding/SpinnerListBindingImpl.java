/*
 * Binds the spinner list layout, which has no variables or expressions, so it tracks only one
 * invalidation bit. The constructor maps five slots: the root frame at 0, the spinner at 1, the
 * recycler view at 2, and two more views found by id at 3 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.telsavo.R;

public final class SpinnerListBindingImpl extends SpinnerListBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.planets_spinner, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    // Slots 3 and 4 are mapped from the layout but are not kept as fields.
    sViewsWithIds.put(R.id.noMoviesFound, 3);
    sViewsWithIds.put(R.id.noResults, 4);
  }

  public long mDirtyFlags = -1L;

  public SpinnerListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  // Receives the views mapped before the superclass is constructed.
  private SpinnerListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Only slots 0 to 2 are passed to the base class.
    super(bindingComponent, root, (FrameLayout) bindings[0],
        (SmartMaterialSpinner) bindings[1], (RecyclerView) bindings[2]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 1 marks a full refresh as pending; executeBindings sets it back to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // No expressions are bound, so the pass only clears the flags.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
