/*
 * Wraps an inflated item_episode card: the constructor looks each view up once and stores it under
 * several field names, so code written against any of those names reaches the same view object.
 * The two inflate methods create the binding, and setLoading only records the row's loading state
 * for later readers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telsavo.R;

import app.ads3.LoadingObservable;
import bindings.PlainBinding;

/**
 * Binding of layout/item_episode, the poster card of the home rows. The rows name the same views
 * differently, so each view is kept under every name a row uses.
 */
public class ItemEpisodeBinding extends PlainBinding {

    /**
     * All four refer to the root view itself, not a child, so a click listener set on any of them
     * covers the whole card.
     */
    public final View itemLayout, itemContainer, rootLayout, card;
    public final ImageView image, poster, posterImage;
    public final TextView title, titleText;
    public final TextView subtitle, caption, subLabel, name, year;
    public final TextView label, labelText, qualityText;
    public final RatingBar ratingBar;
    public final TextView ratingText, voteText;
    public final TextView newBadge, badge, episodeBadge;
    public final TextView premiumBadge, marker, highlightBadge, featuredBadge;
    /**
     * Null until setLoading is called; nothing in this class reads it.
     */
    public LoadingObservable loading;

    public ItemEpisodeBinding(Object component, View root) {
        super(component, root);
        itemLayout = itemContainer = rootLayout = card = root;
        // findViewById returns null when the layout lacks the id, and then every alias of that
        // view is null as well.
        image = poster = posterImage = root.findViewById(R.id.item_poster);
        title = titleText = root.findViewById(R.id.item_title);
        subtitle = caption = subLabel = name = root.findViewById(R.id.item_subtitle);
        year = root.findViewById(R.id.item_year);
        label = labelText = root.findViewById(R.id.item_label);
        qualityText = root.findViewById(R.id.item_quality);
        ratingBar = root.findViewById(R.id.item_rating_bar);
        ratingText = voteText = root.findViewById(R.id.item_rating);
        newBadge = badge = episodeBadge = root.findViewById(R.id.item_new_badge);
        premiumBadge = marker = highlightBadge = featuredBadge = root.findViewById(R.id.item_premium_badge);
    }

    /**
     * Passes attach as false, so the parent only supplies layout params and the caller, such as a
     * list adapter, adds the view itself.
     */
    public static ItemEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Returns whatever binding the data binding mapper registers for item_episode; the
        // declared return type makes Java check that it is an ItemEpisodeBinding, and any other
        // binding fails here with a ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.item_episode, parent, attach);
    }

    /** The loading state of the row; the card shows no loading view of its own. */
    public void setLoading(LoadingObservable loading) {
        // Only stores the reference and updates no view, so a caller that wants a visible change
        // must redraw the card itself.
        this.loading = loading;
    }
}
