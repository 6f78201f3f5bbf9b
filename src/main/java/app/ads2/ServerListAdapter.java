package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.ui.listeners.PlayerClickListener;
import subtitles.EpisodeItem;

/**
 * The player's subtitle list of the current episode. Tapping a row loads that subtitle
 * (PlayerClickListener: a zip is downloaded and unpacked, other files are set on the player).
 */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {

    public Context context;
    /** The player screen; the two observers that build this list set it under these names. */
    public EasyPlexMainPlayer playerListener, clickListener, player;
    /** The subtitles; one observer sets them as items, the other as episodes. */
    public List<EpisodeItem> items, episodes;

    public List<EpisodeItem> subtitles() {
        return items != null ? items : episodes;
    }

    @Override
    public int getItemCount() {
        return subtitles() != null ? subtitles().size() : 0;
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(this, (TextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        if (player == null) {
            player = playerListener != null ? playerListener : clickListener != null ? clickListener : (EasyPlexMainPlayer) context;
        }
        EpisodeItem subtitle = subtitles().get(position);
        holder.name.setText(subtitle.getName());
        holder.itemView.setOnClickListener(new PlayerClickListener(holder, subtitle, subtitle.getFormat(), subtitle.getName(), subtitle.getUrl(), 2));
    }

    /** Base of the row holder, under the name the subtitle unzip callbacks use. */
    public abstract static class SubtitleHostItem extends RecyclerView.ViewHolder {
        public static final int STATE = 0, tag = 0;
        public final ServerListAdapter adapter, outer, owner, this$0;

        SubtitleHostItem(ServerListAdapter adapter, TextView view) {
            super(view);
            this.adapter = this.outer = this.owner = this.this$0 = adapter;
        }
    }

    public static final class ServerViewHolder extends SubtitleHostItem {
        public final TextView name;

        public ServerViewHolder(ServerListAdapter adapter, TextView view) {
            super(adapter, view);
            this.name = view;
        }
    }
}
