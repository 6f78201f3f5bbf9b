/*
 * Shows an Appnext ad error message as a short toast, taking the toast's context from the target
 * according to kind.
 */
package app.ads;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.telsavo.ui.seriedetails.EpisodeDetailsActivity;

public final class AdErrorListener implements OnAdError {
    public final int kind;
    public final Object target;

    public AdErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void adError(final String message) {
        int kind = this.kind;
        Object target = this.target;

        // kind 0 expects an EpisodeListAdapter.EpisodeViewHolder and uses its adapter's context;
        // every other kind expects an EpisodeDetailsActivity, so a mismatched pair throws
        // ClassCastException. Concatenating with "" shows a null message as "null".
        switch (kind) {
            case 0:
                EpisodeListAdapter.EpisodeViewHolder sourceHandler = (EpisodeListAdapter.EpisodeViewHolder) target;
                Toast.makeText(sourceHandler.outer.context, "" + message, Toast.LENGTH_SHORT).show();
                return;
            default:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                Toast.makeText(episodeDetailsActivity, "" + message, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
