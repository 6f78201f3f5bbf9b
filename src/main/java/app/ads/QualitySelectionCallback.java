/*
 * Receives the resolved stream links for one Episode3 from the link dialog builder. With several
 * links, it opens a quality picker whose choice goes to OptionClickListener2. With a single link,
 * it streams that link right away. Load errors and a missing list are reported as short toasts.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import com.telsavo.R;

import java.util.ArrayList;

import resolver.LinkDialogBuilder;
import app.episodes.Episode3;
import links.StreamLink;

public final class QualitySelectionCallback implements LinkDialogBuilder.ClickHandlerBase {
    public final EpisodeStreamAdapter.EpisodeViewHolder parent;
    /** The card itself (EpisodeStreamAdapter.EpisodeViewHolder is its base). */
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final Episode3          source;
    public QualitySelectionCallback(EpisodeStreamAdapter.EpisodeViewHolder parent, Episode3 episodeItem) {
        this.parent = parent;
        // Casting the parent here means a parent of another type fails when the callback is built,
        // not later.
        this.holder = (EpisodeAdapter.EpisodeViewHolder) parent;
        this.source = episodeItem;
    }

    @Override
    public final void onError() {
        Context activity = parent.outer.context;
        Toast.makeText(activity, (CharSequence) "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLinksLoaded(ArrayList<StreamLink> map, boolean multiple) {
        Episode3 episode = this.source;
        EpisodeStreamAdapter.EpisodeViewHolder holder = this.parent;
        // multiple decides between the picker and direct streaming; with multiple false the first
        // entry is used, so map must then hold at least one link.
        if (multiple) {
            if (map != null) {
                CharSequence quality;
                // qualities is filled in list order, so picker index i maps back to map.get(i);
                // for example, choosing the second label selects the second StreamLink.
                CharSequence[] qualities = new CharSequence[map.size()];

                for(int i = 0; i < map.size(); ++i) {
                    StreamLink streamSource = (StreamLink)map.get(i);
                    quality = streamSource.quality;
                    qualities[i] = quality;
                }

                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives this callback, the full list and the episode, with mode 0,
                // so it can resolve the picked index itself.
                builder.setItems(qualities, new OptionClickListener2(this, map, episode, 0));
                builder.show();
            } else {
                Context context = holder.outer.context;
                String msg = "NULL";
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Streams through the static helper on the view holder, passing the first link's URL.
            EpisodeStreamAdapter.EpisodeViewHolder.startStreaming(holder, episode, map.get(0).url);
        }
    }

}
