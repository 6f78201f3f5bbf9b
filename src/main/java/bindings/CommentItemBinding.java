/*
 * Holds the views of one comment row, each found once by id from the inflated root: the user's
 * image and name, the text, its time and a delete control. The binding declares no variables, so
 * every data-binding hook does nothing and callers set the views directly.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/item_comment (written by hand in place of the data binding compiler's output). */
public class CommentItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageView userImage;
    public final TextView userName;
    public final TextView commentText;
    public final TextView timeText;
    public final ImageView deleteButton;

    public CommentItemBinding(Object component, View root) {
        super(component, root, 0);
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        rootLayout = (LinearLayout) root;
        userImage = root.findViewById(R.id.userImage);
        userName = root.findViewById(R.id.userName);
        commentText = root.findViewById(R.id.commentText);
        timeText = root.findViewById(R.id.timeText);
        deleteButton = root.findViewById(R.id.deleteButton);
        // Tagging the root lets the data binding library find this binding again from the view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // With no variables declared, every variable id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the library never has pending work to run for this row.
        return false;
    }
}
