/*
 * Binds the trailer preview screen: the toolbar, back button, logo and poster images, title,
 * release date, genres, overview and a play button, all found by id once at construction. Two
 * fields are extra names for views already found, so code written against either name reaches the
 * same view. The empty overrides mean content is set only through these fields.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/trailer_preview (written by hand in place of the data binding compiler's output). */
public class TrailerPreviewBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final Button backButton;
    public final ImageView logo;
    public final ImageView poster;
    public final TextView title;
    public final TextView releaseDate;
    public final TextView genres;
    public final TextView overview;
    public final Button playButton;
    public final TextView titleText;
    public final TextView overviewText;

    public TrailerPreviewBinding(Object component, View root) {
        super(component, root, 0);
        // Throws ClassCastException if the layout root is not a LinearLayout.
        rootLayout = (LinearLayout) root;
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        logo = root.findViewById(R.id.logo);
        poster = root.findViewById(R.id.poster);
        title = root.findViewById(R.id.title);
        releaseDate = root.findViewById(R.id.releaseDate);
        genres = root.findViewById(R.id.genres);
        overview = root.findViewById(R.id.overview);
        playButton = root.findViewById(R.id.playButton);
        // Same TextView as title; it is assigned after the lookup because Java rejects reading a
        // final field before it is set.
        titleText = title;
        // Same TextView as overview.
        overviewText = overview;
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
