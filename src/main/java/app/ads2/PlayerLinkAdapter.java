package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.episode.Episode2;
import app.ui.listeners.ClickHandler2;
import config.AdConfigHolder;
import databinding.RowServerBinding;
import playback.PlaybackRequest;

/**
 * The player's list of the current title's links ("server - quality"). Tapping a row opens an
 * embed link in EmbedActivity, resolves a host link, or replays the title with that link
 * (ClickHandler2 case 14).
 */
public final class PlayerLinkAdapter extends RecyclerView.Adapter<PlayerLinkAdapter.PlayerLinkViewHolder> {

    public List<Episode2> links;
    public Context context;
    /** The player screen; the observers that build this list set it under some of these names. */
    public EasyPlexMainPlayer player, activityContext, playerCallbacks, playerHost;
    public AdConfigHolder adConfig, settingsManager;
    /** The request last started from a row. */
    public PlaybackRequest playbackRequest, mediaModel;

    @Override
    public int getItemCount() {
        return links != null ? links.size() : 0;
    }

    @Override
    public PlayerLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerLinkViewHolder(this, RowServerBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(PlayerLinkViewHolder holder, int position) {
        EasyPlexMainPlayer screen = player != null ? player : activityContext;
        if (context == null) context = screen;
        if (playerCallbacks == null) playerCallbacks = screen;
        if (playerHost == null) playerHost = screen;
        if (settingsManager == null) settingsManager = adConfig;
        Episode2 link = links.get(position);
        holder.binding.serverTitle.setText(link.getServer() + " - " + link.getQuality());
        holder.binding.serverTitle.setOnClickListener(new ClickHandler2(14, holder, link));
    }

    /** Base of the row holder, under the name the quality dialog casts to. */
    public abstract static class PlayerLinkClickHandler extends RecyclerView.ViewHolder {
        public final PlayerLinkAdapter owner;

        PlayerLinkClickHandler(PlayerLinkAdapter owner, RowServerBinding binding) {
            super(binding.getRoot());
            this.owner = owner;
        }

        public final PlayerLinkAdapter outer() {
            return owner;
        }
    }

    public static final class PlayerLinkViewHolder extends PlayerLinkClickHandler {
        public final RowServerBinding binding;

        public PlayerLinkViewHolder(PlayerLinkAdapter owner, RowServerBinding binding) {
            super(owner, binding);
            this.binding = binding;
        }
    }
}
