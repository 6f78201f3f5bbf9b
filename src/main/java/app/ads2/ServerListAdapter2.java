/*
 * RecyclerView adapter listing the player's alternative servers, one row per entry labelled server
 * then quality. Its fields are public and filled in from outside, and a null servers list shows
 * zero rows. A click goes to a ClickHandler that gets the row holder and its server, and the
 * holder's outer field lets listeners reach this adapter's context, activity and playbackData.
 */
package app.ads2;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import databinding.RowServerBinding;
import app.ui.listeners.ClickHandler;
import playback.PlaybackRequest;
import app.episode.Episode2;
import config.AdConfigHolder;

public final class ServerListAdapter2 extends RecyclerView.Adapter<ServerListAdapter2.ServerViewHolder> {

    public Context context;
    public List<Episode2> servers;
    public AdConfigHolder settings;
    /**
     * The last request built by QualityChoiceListener on its non-HLS path.
     */
    public PlaybackRequest playbackData;
    public EasyPlexMainPlayer activity;
    /** The player screen and the last request, under the names the quality dialog reads. */
    public EasyPlexMainPlayer playerHost, activityHost;
    public PlaybackRequest mediaKey;

    /**
     * Non-static, so each holder is bound to the adapter that created it.
     */
    public final class ServerViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final RowServerBinding binding;
        // The adapter this holder belongs to, read by the row's listeners
        public final ServerListAdapter2 outer = ServerListAdapter2.this;

        public ServerViewHolder(RowServerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Null-safe count: a missing list gives an empty list instead of an exception.
     */
    public int getItemCount() {
        if (servers != null) {
            return servers.size();
        } else return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position) {
        // Reads the list through the holder's outer reference, which is this same adapter.
        Episode2 server = holder.outer.servers.get(position);
        // A server "Main" with quality "1080p" shows as "Main - 1080p".
        holder.binding.serverTitle.setText(server.getServer() + " - " + server.getQuality());
        // A new handler per bind keeps the click tied to the server now shown in this row.
        holder.binding.serverTitle.setOnClickListener(new ClickHandler(13, holder, server));

    }
    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServerViewHolder(
                RowServerBinding.inflate(LayoutInflater.from(parent.getContext()), parent)
        );
    }
}
