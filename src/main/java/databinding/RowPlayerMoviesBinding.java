package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telsavo.R;

import bindings.PlainBinding;

/**
 * Binding of layout/row_player_movies_list, a poster card of the player's movie lists. The two
 * lists name the card and the poster differently, so each view is kept under both names.
 */
public class RowPlayerMoviesBinding extends PlainBinding {

    public final View movieCard, itemLayout;
    public final ImageView imagePoster, posterImage;
    public final TextView premiumLabel, titleText;

    public RowPlayerMoviesBinding(Object component, View root) {
        super(component, root);
        movieCard = itemLayout = root.findViewById(R.id.movie_card);
        imagePoster = posterImage = root.findViewById(R.id.image_poster);
        premiumLabel = root.findViewById(R.id.premium_label);
        titleText = root.findViewById(R.id.title_text);
    }

    public static RowPlayerMoviesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.row_player_movies_list, parent, attach);
    }
}
