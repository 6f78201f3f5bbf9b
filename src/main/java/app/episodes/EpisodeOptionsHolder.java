/*
 * Receives the outcome of resolving an episode's stream links and routes playback from it. With
 * several links it lists their names in a quality dialog whose taps go to
 * StreamChoiceClickListener3 with this object. With one link it takes the first link and sends it
 * to a connected cast session, to a player-choice bottom sheet when the external-player setting is
 * 1, or to the in-app player. A resolve error shows a short toast. The row is held under two field
 * names that point to the same object.
 */
package app.episodes;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ui.listeners.StreamChoiceClickListener3;

import com.telsavo.R;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import dialogs.DialogUtils;
import listener.VlcClickListener;
import listener.WebCastClickListener;
import app.ui.listeners.CloseDialogClickListener;
import clicks.MxPlayerClickListener;
import clicks.EasyplexClickListener;
import series.Episode;
import resolver.LinkDialogBuilder;
import links.StreamLink;

public final class EpisodeOptionsHolder implements LinkDialogBuilder.ClickHandlerBase {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    /** The row (= holder), under the name the player-sheet listeners read. */
    public final EpisodeAdapter.EpisodeViewHolder viewHolder;
    public final Episode episode;
    public final int position;
    /**
     * Captured when this object is built, not read when links arrive, so a single link goes to
     * cast only if this session is connected at delivery.
     */
    public final CastSession session;

    public EpisodeOptionsHolder(int position, Episode episode, EpisodeAdapter.EpisodeViewHolder holder, CastSession session) {
        this.viewHolder = holder;
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.session = session;
    }

    @Override
    public final void onError() {
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLinksReady(ArrayList<StreamLink> sources, boolean multi) {
        if (multi) {
            if (sources != null) {
                // Names are copied in list order so the index of a tapped dialog item is the index
                // of its StreamLink in sources.
                CharSequence[] qualities = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    qualities[i] = sources.get(i).name;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualities, new StreamChoiceClickListener3(this, episode, sources, position, 1));
                builder.show();
            } else {
                // A multi-link result with a null list only shows a toast and plays nothing.
                Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // In single-link mode sources must hold at least one entry, since the cast and in-app
            // branches both read the first one.
            if (session != null && session.isConnected()) {
                holder.castEpisode(episode, session, sources.get(0).url);
            } else if (holder.adapter.settingsRepo.getSettings().getExternalPlayer() == 1) {
                Dialog playerDialog = new Dialog(holder.adapter.context);
                WindowManager.LayoutParams params = DialogUtils.createWindowParams(0, androidx.activity.result.e_2.f(playerDialog, 1, R.layout.dialog_bottom_stream, false));
                android.support.v4.media.b_2.i(playerDialog, params);
                // Bottom gravity with width and height of -1 (MATCH_PARENT) lays the sheet across
                // the window from its foot.
                params.gravity = Gravity.BOTTOM;
                params.width = -1;
                params.height = -1;
                LinearLayout vlc = playerDialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = playerDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = playerDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = playerDialog.findViewById(R.id.webCast);
                vlc.setOnClickListener(new VlcClickListener(this, sources, episode, playerDialog, 6));
                mxPlayer.setOnClickListener(new MxPlayerClickListener(this, sources, episode, playerDialog, 8));
                webCast.setOnClickListener(new WebCastClickListener(this, sources, episode, playerDialog, 8));
                easyplexPlayer.setOnClickListener(new EasyplexClickListener(this, episode, position, sources, playerDialog, 4));
                playerDialog.show();
                playerDialog.getWindow().setAttributes(params);
                playerDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(playerDialog, 11));
                playerDialog.show();
                playerDialog.getWindow().setAttributes(params);
            } else {
                // Picks the server at the row's position in the episode's server list, so position
                // has to fall within that list.
                holder.playInPlayer(position, episode, episode.getServers().get(position), sources.get(0).url);
            }
        }
    }
}
