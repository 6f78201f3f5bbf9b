/*
 * Looks up the views of one featured-slider page: poster, title, watchlist icon and the play, info
 * and resume buttons. The static inflate asks DataBindingUtil for the binding its mapper registers
 * for item_featured.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telsavo.R;

/** Binding of layout/item_featured, one page of the featured slider. */
public class FeaturedItemBinding extends PlainBinding {

    public final ImageView poster;
    public final TextView title;
    public final ImageView favoriteIcon;
    public final Button actionButton;
    public final Button primaryButton;
    public final Button secondaryButton;

    public FeaturedItemBinding(Object component, View root) {
        super(component, root);
        poster = root.findViewById(R.id.featured_poster);
        title = root.findViewById(R.id.featured_title);
        favoriteIcon = root.findViewById(R.id.featured_watchlist);
        actionButton = root.findViewById(R.id.featured_play);
        primaryButton = root.findViewById(R.id.featured_info);
        secondaryButton = root.findViewById(R.id.featured_resume);
    }

    public static FeaturedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true the page is added to parent at once. Pass false when a pager or adapter
        // adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_featured, parent, attach);
    }
}
