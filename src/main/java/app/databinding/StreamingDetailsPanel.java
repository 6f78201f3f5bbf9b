/*
 * Binds layout/streaming_details by looking up every view once in the constructor and tagging the
 * root. The overridden binding hooks do nothing, so callers set all content directly through the
 * public view fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.telsavo.R;

/** Binding of layout/streaming_details (written by hand in place of the data binding compiler's output). */
public class StreamingDetailsPanel extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ProgressBar loader;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final Button backButton;
    public final ImageView poster;
    public final TextView premiumBadge;
    public final TextView title;
    public final TextView genreText;
    public final TextView views;
    public final TextView overview;
    public final Button playButton;
    /** The watchlist square: its tap adds or removes the channel, its image shows which. */
    public final View trailerButton;
    public final Button downloadButton;
    public final ImageView favoriteButton;
    public final Button shareButton;
    public final LinearLayout infoRow;
    public final LinearLayout castRow;
    public final LinearLayout rewardRow;
    public final RecyclerView suggestedList;
    public final TextView suggestedEmpty;
    public final FrameLayout nativeAdContainer;
    public final ImageView favoriteIcon;

    public StreamingDetailsPanel(Object component, View root) {
        // Zero local fields: no observable is ever registered, so onFieldChange below never has
        // anything to react to.
        super(component, root, 0);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws a
        // ClassCastException here.
        rootLayout = (LinearLayout) root;
        loader = root.findViewById(R.id.loader);
        scrollView = root.findViewById(R.id.scrollView);
        contentLayout = root.findViewById(R.id.contentLayout);
        backButton = root.findViewById(R.id.backButton);
        poster = root.findViewById(R.id.poster);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        title = root.findViewById(R.id.title);
        genreText = root.findViewById(R.id.genreText);
        views = root.findViewById(R.id.views);
        overview = root.findViewById(R.id.overview);
        playButton = root.findViewById(R.id.playButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        shareButton = root.findViewById(R.id.shareButton);
        infoRow = root.findViewById(R.id.infoRow);
        castRow = root.findViewById(R.id.castRow);
        rewardRow = root.findViewById(R.id.rewardRow);
        suggestedList = root.findViewById(R.id.suggestedList);
        suggestedEmpty = root.findViewById(R.id.suggestedEmpty);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        // favoriteIcon is the same ImageView as favoriteButton, not a second view, so a change
        // made through one is seen through the other.
        favoriteIcon = favoriteButton;
        // Stores this binding as the root's tag, which lets DataBindingUtil.getBinding(root) find
        // it later; without this call, that lookup returns null.
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts no variable: returning false reports the id as unknown, so setting a variable
        // has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never has fields to watch, so it reports no change.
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
        // Always false, so the framework never schedules a rebind for this panel.
        return false;
    }
}
