/*
 * Caches the header views of the upcoming-titles screen: the poster image and the title, release
 * date and overview texts. Each view is found by id under the given root, once, when the binding
 * is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavo.R;

import bindings.PlainBinding;

/** Binding of activity_upcoming_titles: the picked title's header above the upcoming list. */
public final class ActivityUpcomingTitlesBinding extends PlainBinding {
    public final ImageView image;
    public final TextView title, releaseDate, overview;

    public ActivityUpcomingTitlesBinding(Object component, View root) {
        super(component, root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        releaseDate = root.findViewById(R.id.releaseDate);
        overview = root.findViewById(R.id.overview);
    }
}
