/*
 * Binds the cast item layout, which has no variables or expressions, so its dirty-flag cycle only
 * records and clears one invalidation bit. The constructor maps three slots: the container at 0,
 * and the image at 1 and the title at 2, both found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telsavo.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class CastItemBindingImpl extends CastItemBinding {

  /**
   * Maps view ids to slots in the three-slot array; slot 0 is the root container and has no entry
   * here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.itemCastImage, 1);
    sViewsWithIds.put(R.id.casttitle, 2);
  }

  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 1. After executeBindings resets
   * it to 0, hasPendingBindings returns false.
   */
  public long mDirtyFlags = -1L;

  public CastItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // Receives the views mapped before the superclass is constructed.
  private CastItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (CircularImageView) bindings[1],
        (LinearLayout) bindings[0]);
    this.castContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
    // Clearing the flags is all the pass does, because no expressions are bound.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
