/*
 * Binds one string variable, the comment, to the title text of the expandable comment layout.
 * setComment, or setVariable with id 4, stores the string and sets a dirty bit. The following
 * executeBindings copies it into the title. Views are mapped into eight slots, six of them by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telsavo.R;
import com.telsavo.ui.downloadmanager.ui.customview.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;


public final class CommentExpansionBindingImpl extends CommentExpansionBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids fill slots 2 to 7; slot 0 (the root linear layout) and slot 1 (the title) have no entry
    // here.
    sViewsWithIds.put(R.id.expansion_header, 2);
    sViewsWithIds.put(R.id.expandable_layout, 3);
    sViewsWithIds.put(R.id.divider1, 4);
    sViewsWithIds.put(R.id.divider2, 5);
    sViewsWithIds.put(R.id.layout_comment, 6);
    sViewsWithIds.put(R.id.comment, 7);
  }

  /**
   * Bit 0x1 means a new comment and 0x2 a full invalidation. It is -1 until the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public CommentExpansionBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  // Receives the views mapped before the superclass is constructed.
  private CommentExpansionBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Slots 6 and 7 are mapped but not passed on, so only five views become fields.
    super(bindingComponent, root, (TextView) bindings[1], (View) bindings[4], (View) bindings[5],
        (ExpandableLayout) bindings[3], (ExpansionHeader) bindings[2]);
    this.title.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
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
    // Id 4 is the comment; a value that is not a String fails the cast with ClassCastException.
    if (4 == variableId) {
      setComment((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setComment(final String Comment) {
    this.mComment = Comment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final java.lang.String comment = mComment;
    // 0x3 matches either bit. After setComment alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
    // title is updated. A null comment is passed to setText as it is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.title.setText(comment);
    }
  }
}
