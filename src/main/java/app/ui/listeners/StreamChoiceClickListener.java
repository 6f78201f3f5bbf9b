/*
 * Handles a pick from a list of stream choices, with `kind` selecting the flow. In kind 0, a
 * streaming-source row casts the picked link when a cast session is connected. Otherwise it plays
 * the link directly or, in player choice mode 1, opens a bottom sheet of four player options. In
 * every other kind, an episode-list row takes the picked video of the response's first episode and
 * copies its non-empty header and user agent into static fields of AppConstants. It then records
 * the episode id on the adapter and opens, in order of precedence, an embed page, a hosted stream,
 * a cast or the player.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import app.ads.EpisodeListAdapter;
import app.ads3.AppConstants;
import series.Episode;
import app.episode.Episode2;
import app.episodes.Episode3;
import app.model.HomeResponse;
import links.StreamLink;
import dialogs.DialogUtils;

import java.util.ArrayList;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    /**
     * A raw list of StreamLink entries in kind 0 and an Episode3 detail in every other kind.
     */
    public final Object items;
    /**
     * Only kind 0 reads this; it is passed on to the player and to the source-select option.
     */
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(this.kind) {
            case 0: {
                StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback callback = (StreamingSourceAdapter.StreamingSourceHolder.StreamingSourceCallback)this.owner;
                Episode episode = (Episode)this.item;
                ArrayList links = (ArrayList)this.items;
                int position = this.position;
                StreamingSourceAdapter.StreamingSourceHolder holder = callback.this$1;
                // Active cast session, or null when not casting
                CastSession session = androidx.appcompat.app.z_2.d(holder.this$0.context);
                // A connected cast session takes precedence over the player choice mode.
                if (session != null && session.isConnected()) {
                    holder.startCasting(episode, session, ((StreamLink)links.get(which)).url);
                    return;
                } else {
                    StreamingSourceAdapter adapter = holder.this$0;
                    if (adapter.settingsManager.getSettings().getPlayerChoiceMode() != 1) {
                        String url = ((StreamLink)links.get(which)).url;
                        // The video passed is always the episode's first entry, while the URL
                        // comes from the link at `which`.
                        holder.startPlayer(position, episode, (Episode2)episode.getVideos().get(0), url);
                        return;
                    } else {
                        Dialog dialog = new Dialog(adapter.context);
                        // FEATURE_NO_TITLE must be requested before setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_bottom_stream);
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams params = DialogUtils.createLayoutParams(0, dialog.getWindow());
                        android.support.v4.media.b_2.i(dialog, params);
                        // Bottom gravity (80) with MATCH_PARENT width and height (-1), as for the
                        // other stream sheets.
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        LinearLayout vlcView = (LinearLayout)dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayerView = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayerView = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCastView = (LinearLayout)dialog.findViewById(R.id.webCast);
                        // Each option receives the same `which` and link list, so any of them
                        // plays the link that was picked.
                        vlcView.setOnClickListener(new StreamActionListener(which, 1, dialog, callback, episode, links));
                        mxPlayerView.setOnClickListener(new PlayerActionListener(callback, links, which, episode, dialog, 1));
                        webCastView.setOnClickListener(new DialogClickListener3(which, 0, dialog, callback, episode, links));
                        easyplexPlayerView.setOnClickListener(new SourceSelectListener(callback, episode, position, links, which, dialog, 0));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 1));
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                        return;
                    }
                }
            }
            default: {
                EpisodeListAdapter.EpisodeViewHolder.StreamClickCallback callback = (EpisodeListAdapter.EpisodeViewHolder.StreamClickCallback)this.owner;
                HomeResponse response = (HomeResponse)this.item;
                Episode3 detail = (Episode3)this.items;
                // Header and user agent overwrite the shared static values only when they are
                // non-empty; otherwise the values left by an earlier pick stay in place and are
                // used for this stream.
                if (((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getHeader() != null && !((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getHeader().isEmpty()) {
                    AppConstants.header = ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getHeader();
                }
                if (((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getUserAgent() != null && !((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getUserAgent().isEmpty()) {
                    AppConstants.userAgent = ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getUserAgent();
                }
                EpisodeListAdapter.EpisodeViewHolder holder = callback.this$1;
                // The selected id is recorded before any launch, so it is set even when the embed
                // page opens instead of the player.
                holder.outer.selectedId = detail.getId();
                int embed = ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getEmbed();
                EpisodeListAdapter adapter = holder.outer;
                // Precedence: embed 1 wins even if hosted is also 1, then hosted 1, then casting,
                // then the built-in player.
                if (embed == 1) {
                    String link = ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getLink();
                    Intent intent = new Intent(adapter.context, EmbedActivity.class);
                    // The embed activity receives the raw video link under the extra key "link".
                    intent.putExtra("link", link);
                    adapter.context.startActivity(intent);
                    return;
                } else if (((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getHosted() == 1) {
                    EpisodeListAdapter.EpisodeViewHolder.openHostedStream(holder, detail, ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                    return;
                } else {
                    // The cast session is checked only for videos that are neither embedded nor
                    // hosted.
                    CastSession session = androidx.appcompat.app.z_2.d(adapter.context);
                    if (session != null && session.isConnected()) {
                        EpisodeListAdapter.EpisodeViewHolder.startCasting(holder, detail, session, ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getLink());
                        return;
                    } else {
                        String link = ((Episode2)((Episode)response.getEpisodes().get(0)).getVideos().get(which)).getLink();
                        EpisodeListAdapter.EpisodeViewHolder.startPlayer(holder, detail, link);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Position comes first and kind second in this signature, unlike the field order.
     */
    public StreamChoiceClickListener(final int position, final int kind, final Object owner, final Object item, final Object items) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.items = items;
        this.position = position;
    }
}
