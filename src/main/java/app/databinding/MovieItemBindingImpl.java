/*
 * Binds the movie item layout, which has no variables or expressions, so it tracks only one
 * invalidation bit. The constructor maps six slots: the root frame at 0 and five views found by id
 * at 1 to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telsavo.R;

public final class MovieItemBindingImpl extends MovieItemBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_movie_image, 1);
    sViewsWithIds.put(R.id.mgenres, 2);
    sViewsWithIds.put(R.id.substitle, 3);
    sViewsWithIds.put(R.id.movie_premuim, 4);
    sViewsWithIds.put(R.id.movietitle, 5);
  }

  public long mDirtyFlags = -1L;

  public MovieItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views mapped before the superclass is constructed.
  private MovieItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slot order differs from parameter order. Premium comes from slot 4 (movie_premuim) and the
    // title from slot 5, while the subtitle, passed last, comes from slot 3 (substitle).
    super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[5], (FrameLayout) bindings[0],
        (TextView) bindings[3]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Setting 1 keeps hasPendingBindings true until executeBindings clears it; requestRebind
      // schedules that pass.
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
    // Clearing the flags is the only work, because no view values are bound.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
