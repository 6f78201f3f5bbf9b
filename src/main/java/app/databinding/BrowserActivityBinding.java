/*
 * Binds the browser screen: a coordinator root, a bottom app bar, a web view, and two included
 * layouts (address bar and progress bar) whose bindings nest inside this one. Construction maps
 * five views into slots, registers both nested bindings and marks everything dirty. A view model
 * passed through setVariable is stored and flagged, and the next executeBindings forwards it to
 * both nested bindings. Changes reported by the nested bindings only set flag bits. Invalidation,
 * pending-work checks and the lifecycle owner all reach both nested bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.telsavo.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import browser.BrowserViewModel;

public final class BrowserActivityBinding extends BrowserBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The first setIncludes argument is the index of the parent view in the five-slot array. The
    // progress bar layout sits under slot 0 (the root) and is stored at slot 3. The address bar
    // layout sits under slot 1 and is stored at slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes
        .setIncludes(0, new String[]{"browser_progress_bar"}, new int[]{3}, new int[]{R.layout.browser_progress_bar});
    sIncludes
        .setIncludes(1, new String[]{"browser_address_bar"}, new int[]{2}, new int[]{R.layout.browser_address_bar});
    sViewsWithIds = new SparseIntArray();
    // The web view is the only view found by id, at slot 4; slots 0 to 3 have no entry in this
    // table.
    sViewsWithIds.put(R.id.web_view, 4);
  }

  /**
   * Bits: 0x1 progress bar changed, 0x2 address bar changed, 0x4 view model set, 0x8 full
   * invalidation. It starts at -1 (all bits set) until the constructor's invalidateAll sets it to
   * 8.
   */
  public long mDirtyFlags = -1L;

  public BrowserActivityBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped before the superclass is constructed.
  private BrowserActivityBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The 2 is the number of observed local fields. The array order is root 0, app bar 1, address
    // bar 2, progress bar 3, web view 4.
    super(bindingComponent, root, 2, (BrowserAddressBarBinding) bindings[2],
        (BottomAppBar) bindings[1], (CoordinatorLayout) bindings[0],
        (BrowserProgressBarBinding) bindings[3], (WebView) bindings[4]);
    // Registers the included binding so it is managed with this one; the same is done for the
    // progress bar below.
    setContainedBinding((BrowserAddressBarBinding) this.addressBar);
    ((BottomAppBar) this.bottomAppBar).setTag(null);
    ((CoordinatorLayout) this.coordinatorLayout).setTag(null);
    setContainedBinding((BrowserProgressBarBinding) this.progressBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so pending partial bits fold into 0x8, which executeBindings
      // handles the same way as a new view model.
      mDirtyFlags = 8;
    }
    ((BrowserAddressBarBinding) this.addressBar).invalidateAll();
    ((BrowserProgressBarBinding) this.progressBar).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding counts, because executeBindings runs both of them.
    if (((BrowserAddressBarBinding) this.addressBar).hasPendingBindings()) {
      return true;
    }
    if (((BrowserProgressBarBinding) this.progressBar).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only id 27 (the view model) is accepted. Bit 0x4 makes the next pass forward the model to
    // both nested bindings.
    if (27 == variableId) {
      this.viewModel = (BrowserViewModel) variable;
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(27);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(
      LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((BrowserAddressBarBinding) this.addressBar).setLifecycleOwner(lifecycleOwner);
    ((BrowserProgressBarBinding) this.progressBar).setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    // local field 0 is the progress bar, local field 1 the address bar
    switch (localFieldId) {
      case 0: {
        // Only field id 0 marks the binding dirty; other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        return onChangeAddressBar(fieldId);
      }
    }
    return false;
  }

  public final boolean onChangeAddressBar(final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final BrowserViewModel viewModel = (BrowserViewModel) this.viewModel;
    // 0xc covers bits 0x4 and 0x8. After setVariable the flags are 0x4, and 0x4 & 0xc = 4, so the
    // model is pushed. An address bar change alone gives 0x2 & 0xc = 0, so nothing is pushed.
    if ((dirtyFlags & 0xcL) != 0) {
      ((BrowserAddressBarBinding) this.addressBar).setViewModel(viewModel);
      ((BrowserProgressBarBinding) this.progressBar).setViewModel(viewModel);
    }
    // Each nested binding's pending work runs on every pass, whether or not the view model was
    // forwarded.
    executeBindingsOn((BrowserAddressBarBinding) this.addressBar);
    executeBindingsOn((BrowserProgressBarBinding) this.progressBar);
  }
}
