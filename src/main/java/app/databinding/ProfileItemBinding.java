/*
 * Binds a profile item whose root is a card view. It extends ProfileBindingBase and maps three
 * more views by id into a four-slot array. It binds no expressions: variable id 2 is accepted but
 * not stored, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.telsavo.R;

public final class ProfileItemBinding extends ProfileBindingBase {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.deviceName, 1);
    sViewsWithIds.put(R.id.deleteProfile, 2);
    sViewsWithIds.put(R.id.deleteProfileImage, 3);
  }

  public long mDirtyFlags = -1L;

  public ProfileItemBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  // Receives the views mapped before the superclass is constructed.
  private ProfileItemBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Passes 0 observed local fields. Slots 1 to 3 are not handed to the base class, and only the
    // root card's tag is cleared.
    super(bindingComponent, root, 0);
    ((CardView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Uses 2 for full invalidation; any nonzero value makes hasPendingBindings return true.
      mDirtyFlags = 2;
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
    // Returns true only for id 2. It neither stores the value nor sets a flag, so accepting it
    // schedules no rebind.
    if (2 != variableId) {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
