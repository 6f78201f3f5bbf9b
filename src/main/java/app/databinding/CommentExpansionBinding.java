/*
 * Holds the views of an expandable comment section: a title text, two dividers, the expandable
 * layout and its expansion header, plus the comment string. In CommentExpansionBindingImpl,
 * setComment stores the string in mComment and requests a rebind that writes it to the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telsavo.ui.downloadmanager.ui.customview.ExpansionHeader;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class CommentExpansionBinding extends ViewDataBinding {

  public final TextView title;

  public final View divider1;

  public final View divider2;

  public final ExpandableLayout expandableLayout;

  public final ExpansionHeader expansionHeader;

  /**
   * Last comment set; executeBindings reads it when copying to the title.
   */
  public String mComment;

  public CommentExpansionBinding(Object _bindingComponent, View _root,
      TextView title, View divider1, View divider2, ExpandableLayout expandableLayout,
      ExpansionHeader expansionHeader) {
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expandableLayout = expandableLayout;
    this.expansionHeader = expansionHeader;
  }

  public abstract void setComment(String comment);

}
