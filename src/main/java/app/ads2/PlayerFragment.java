package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.episode.Episode2;
import app.ui.listeners.ClickRouter;
import config.AdConfigHolder;
import databinding.RowServerBinding;
import playback.PlaybackRequest;

/**
 * The player's list of the video sources of the current title ("server - quality"). Tapping a row
 * opens an embed source in EmbedActivity, extracts a host link, or starts the source directly
 * (ClickRouter case 7).
 */
public final class PlayerFragment extends RecyclerView.Adapter<PlayerFragment.PlayerHolder> {

    public List<Episode2> items;
    public AdConfigHolder adConfigHolder, settingsManager;
    /** The player screen; the observer that builds this list sets player and callback. */
    public EasyPlexMainPlayer player, callback, playerActivity, playerHost;
    public Context playerContext;
    /** The request last started from a row. */
    public PlaybackRequest playbackRequest, mediaModel;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public PlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayerHolder(this, RowServerBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(PlayerHolder holder, int position) {
        EasyPlexMainPlayer screen = player != null ? player : callback;
        if (playerContext == null) playerContext = screen;
        if (playerActivity == null) playerActivity = callback != null ? callback : screen;
        if (playerHost == null) playerHost = screen;
        if (settingsManager == null) settingsManager = adConfigHolder;
        Episode2 source = items.get(position);
        holder.binding.serverTitle.setText(source.getServer() + " - " + source.getQuality());
        holder.binding.serverTitle.setOnClickListener(new ClickRouter(7, holder, source));
    }

    public static final class PlayerHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final RowServerBinding binding;
        public final PlayerFragment fragment, owner;

        public PlayerHolder(PlayerFragment fragment, RowServerBinding binding) {
            super(binding.getRoot());
            this.fragment = this.owner = fragment;
            this.binding = binding;
        }
    }
}
