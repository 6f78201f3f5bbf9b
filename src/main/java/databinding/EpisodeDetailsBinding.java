/*
 * Binds the episode details screen: a back button, poster, title, subtitle, overview, an up-next
 * line and a next button, each found once by id and kept in a public field. With no variables and
 * an empty executeBindings, the screen's code sets every value itself.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/** Binding of layout/episode_details (written by hand in place of the data binding compiler's output). */
public class EpisodeDetailsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Button backButton;
    public final ImageView posterImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView overviewText;
    public final TextView upNextText;
    public final Button nextButton;

    public EpisodeDetailsBinding(Object component, View root) {
        super(component, root, 0);
        // The root must be a LinearLayout or this cast throws ClassCastException.
        rootLayout = (LinearLayout) root;
        // A missing id leaves its field null; no later lookup happens.
        backButton = root.findViewById(R.id.backButton);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        subtitleText = root.findViewById(R.id.subtitleText);
        overviewText = root.findViewById(R.id.overviewText);
        upNextText = root.findViewById(R.id.upNextText);
        nextButton = root.findViewById(R.id.nextButton);
        // Tags the root so this binding can be found from it later.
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
