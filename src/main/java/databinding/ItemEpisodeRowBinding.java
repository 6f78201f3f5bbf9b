/*
 * Holds a direct reference to each view of an episode row, looked up once by id when the binding
 * is built, so row code reads fields instead of searching the view tree on every bind. Both
 * inflate factories hand the layout to DataBindingUtil, which builds the binding; callers then
 * fill the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telsavo.R;

/**
 * Binding of layout/item_episode_row (written by hand in place of the data binding compiler's output). It is a
 * PlayerBinding because the row's download progress observers (app.cast.ui) read it as one.
 */
public class ItemEpisodeRowBinding extends app.databinding.PlayerBinding {
    public final LinearLayout rootLayout;
    public final ImageView episodeImage;
    public final TextView episodeTitle;
    public final TextView episodeOverview;
    public final LinearLayout buttons;
    public final Button playButton;
    public final Button downloadButton;
    public final Button menuButton;
    public final LinearLayout progressLayout;
    public final ProgressBar progressBar;
    public final TextView progressText;

    public ItemEpisodeRowBinding(Object component, View root) {
        super(component, root);
        // The row's root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        rootLayout = (LinearLayout) root;
        // findViewById returns null for an id absent from this layout, so the matching field would
        // be null.
        episodeImage = root.findViewById(R.id.episodeImage);
        episodeTitle = root.findViewById(R.id.episodeTitle);
        episodeOverview = root.findViewById(R.id.episodeOverview);
        buttons = root.findViewById(R.id.buttons);
        playButton = root.findViewById(R.id.playButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        menuButton = root.findViewById(R.id.menuButton);
        progressLayout = root.findViewById(R.id.progressLayout);
        progressBar = root.findViewById(R.id.progressBar);
        progressText = root.findViewById(R.id.progressText);
        // Tags the root with this binding so DataBindingUtil can return the same instance for that
        // view later.
        setRootTag(root);
    }

    public static ItemEpisodeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.item_episode_row, parent, attach);
    }

    /**
     * Inflates detached: with a null parent, no container supplies layout params for the root.
     */
    public static ItemEpisodeRowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_episode_row, null, false);
    }
}
