/*
 * Handles a tap on one entry of a quality list by sending the chosen stream to a cast device, a
 * player-choice bottom sheet, or the in-app player. The tapped index picks a StreamLink from
 * sources, and the route is chosen at tap time. A connected cast session wins, then an
 * external-player setting equal to 1, and otherwise the episode plays directly. Each sheet option
 * gets its own listener carrying the same episode, sources and index, so whichever option is
 * tapped acts on the same stream.
 */
package app.episodes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import listener.MxPlayerStreamClickListener;
import listener.VlcStreamClickListener;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import clicks.WebCastStreamClickListener;
import dialogs.DialogUtils;
import series.Episode;
import links.StreamLink;

public final class CastQualityDialogListener implements DialogInterface.OnClickListener {
    public final EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder;
    public final Episode episode;
    public final ArrayList sources;
    public final int position;

    public CastQualityDialogListener(EpisodeAdapter.EpisodeViewHolder.EpisodeDetailsCallback holder, Episode episode, ArrayList sources, int position) {
        this.holder = holder;
        this.episode = episode;
        this.sources = sources;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int index) {
        // The session is looked up on every tap rather than stored, so a cast device connected
        // after the list opened is still used.
        CastSession session = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            holder.viewHolder.castEpisode(episode, session, ((StreamLink) sources.get(index)).url);
        } else if (holder.viewHolder.adapter.settingsRepo.getSettings().getExternalPlayer() == 1) {
            Dialog playerDialog = new Dialog(holder.viewHolder.adapter.context);
            WindowManager.LayoutParams params = DialogUtils.createWindowParams(0, androidx.activity.result.e_2.f(playerDialog, 1, R.layout.dialog_bottom_stream, false));
            android.support.v4.media.b_2.i(playerDialog, params);
            // Bottom gravity with width and height of -1 (MATCH_PARENT) lays the sheet across the
            // window from its foot.
            params.gravity = Gravity.BOTTOM;
            params.width = -1;
            params.height = -1;
            LinearLayout vlc = playerDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = playerDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = playerDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = playerDialog.findViewById(R.id.webCast);
            vlc.setOnClickListener(new VlcStreamClickListener(holder, sources, index, episode, playerDialog, 9));
            mxPlayer.setOnClickListener(new MxPlayerStreamClickListener(holder, sources, index, episode, playerDialog, 9));
            webCast.setOnClickListener(new WebCastStreamClickListener(index, 6, playerDialog, holder, episode, sources));
            easyplexPlayer.setOnClickListener(new QualityClickListener(holder, episode, position, sources, index, playerDialog));
            playerDialog.show();
            playerDialog.getWindow().setAttributes(params);
            DialogUtils.applyCloseButton(playerDialog, 15, playerDialog.findViewById(R.id.bt_close), params);
        } else {
            // Falls back to the episode's first server whatever the position. It reads
            // sources.get(index) as a StreamLink, so the list must hold that type at the tapped
            // index.
            holder.viewHolder.playInPlayer(position, episode, episode.getServers().get(0), ((StreamLink) sources.get(index)).url);
        }
    }
}
