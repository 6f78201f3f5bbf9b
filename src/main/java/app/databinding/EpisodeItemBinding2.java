/*
 * Caches the views of a latest-episode card: the episode image, title, rating bar and rating text,
 * and the play button. The whole row serves as the card, and the play button doubles as the anchor
 * for the item's popup.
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

import bindings.PlainBinding;

/** Binding of layout/item_latest_episode, a card of the latest-episodes rows. */
public class EpisodeItemBinding2 extends PlainBinding {

    public final View cardLayout;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final View playButton;
    public final View popupAnchor;

    public EpisodeItemBinding2(Object component, View root) {
        super(component, root);
        // The inflated root itself is the card, so a click listener set on cardLayout covers the
        // entire item.
        cardLayout = root;
        episodeImage = root.findViewById(R.id.latest_episode_image);
        episodeTitle = root.findViewById(R.id.latest_episode_title);
        ratingBar = root.findViewById(R.id.latest_episode_rating_bar);
        ratingText = root.findViewById(R.id.latest_episode_rating);
        playButton = root.findViewById(R.id.latest_episode_play);
        // popupAnchor is the play button itself, so a popup anchored here opens at that button,
        // and listeners set through either field land on the same view.
        popupAnchor = playButton;
    }

    public static EpisodeItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Built through DataBindingUtil, so the result is the binding the data binding mapper
        // creates for item_latest_episode, and attach decides whether the card is added to parent
        // immediately.
        return DataBindingUtil.inflate(inflater, R.layout.item_latest_episode, parent, attach);
    }
}
