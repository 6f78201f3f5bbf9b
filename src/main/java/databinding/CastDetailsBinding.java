/*
 * Binds the cast-member details screen: a loader, a scrolling content area with the member's
 * image, name, type, gender, views and biography, favourite and share buttons and a filmography
 * list. The constructor looks each view up once by id into a public final field; callers fill and
 * show them, since the overrides take no variables and bind nothing.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telsavo.R;

/** Binding of layout/cast_details (written by hand in place of the data binding compiler's output). */
public class CastDetailsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ProgressBar loader;
    public final NestedScrollView scrollView;
    public final LinearLayout content;
    public final Button backButton;
    public final ImageView castImage;
    public final TextView castName;
    public final TextView subtitle;
    public final TextView castType;
    public final TextView castGender;
    public final TextView castViews;
    public final TextView castBio;
    public final Button favoriteButton;
    public final Button shareButton;
    public final RecyclerView filmographyList;

    public CastDetailsBinding(Object component, View root) {
        super(component, root, 0);
        // The root view is itself the LinearLayout, so a root of another type throws
        // ClassCastException.
        rootLayout = (LinearLayout) root;
        // Each lookup gives null when the id is missing and throws if the view is not the field's
        // type.
        loader = root.findViewById(R.id.loader);
        scrollView = root.findViewById(R.id.scrollView);
        content = root.findViewById(R.id.content);
        backButton = root.findViewById(R.id.backButton);
        castImage = root.findViewById(R.id.castImage);
        castName = root.findViewById(R.id.castName);
        subtitle = root.findViewById(R.id.subtitle);
        castType = root.findViewById(R.id.castType);
        castGender = root.findViewById(R.id.castGender);
        castViews = root.findViewById(R.id.castViews);
        castBio = root.findViewById(R.id.castBio);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        filmographyList = root.findViewById(R.id.filmographyList);
        // Tags the root so DataBindingUtil can return this binding for the view.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
        return false;
    }
}
