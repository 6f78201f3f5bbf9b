package app.player.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads2.ServerListAdapter;
import app.ads3.ViewUtils;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.player.activities.PlayerSourceSelectedListener;

import media.DownloadState;

import series.Episode;

import genres.Genre;
import ia.GenreResponse;

import subtitles.EpisodeItem;

import java.util.List;

import player.PlayerController;

public final class PlayerLiveDataObserver implements Observer {
    /**
     * The kind of observer (0 = Genre, 1 = Server, any other = Download)
     */
    public final int kind;

    /**
     * Reference to the EasyPlexMainPlayer instance
     */
    public final EasyPlexMainPlayer player;

    /**
     * Constructor that takes an EasyPlexMainPlayer and an int as parameters
     * @param player The EasyPlexMainPlayer instance
     * @param i The kind of observer
     */
    public PlayerLiveDataObserver(EasyPlexMainPlayer player, int i) {
        this.kind = i;
        this.player = player;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onChanged(Object o) {
        // The kind set in the constructor fixes the type that onChanged casts to; a mismatched
        // kind throws ClassCastException.
        switch (kind) {
            case 0:
                // Get the GenreResponse object
                GenreResponse genreResponse = (GenreResponse) o;
                // Get the list of Genre objects
                List<Genre> list = genreResponse.getGenres();
                // An empty genre list leaves the spinner untouched, so no listener is attached.
                if (!list.isEmpty()) {
                    player.binding.genresSpinner.setItem(list);
                    // Selection is set before the listener is attached, so this programmatic
                    // selection does not go through the new listener.
                    player.binding.genresSpinner.setSelection(0);
                    player.binding.genresSpinner.setOnItemSelectedListener(new PlayerSourceSelectedListener(player));
                }
                break;
            case 1:
                // Get the Episode2 object
                Episode episode2 = (Episode) o;
                // Get the list of episodes
                List<EpisodeItem> episodes = episode2.getEpisodeItems();
                // Set the layout manager for the RecyclerView
                player.binding.serversRecyclerView.setLayoutManager(new LinearLayoutManager(player));
                // Set the RecyclerView to have a fixed size
                player.binding.serversRecyclerView.setHasFixedSize(true);
                // Create a new ServerListAdapter
                player.serverAdapter = new ServerListAdapter();
                // Set the player listener for the ServerListAdapter
                player.serverAdapter.playerListener = player.playerListener;
                // Set the EasyPlexMainPlayer instance for the ServerListAdapter
                player.serverAdapter.context = player;
                // Set the data for the ServerListAdapter
                player.serverAdapter.episodes = episodes;
                // Notify the ServerListAdapter that the data has changed
                player.serverAdapter.notifyDataSetChanged();
                // Set the adapter for the RecyclerView
                player.binding.serversRecyclerView.setAdapter(player.serverAdapter);
                break;
            default:
                // Get the DownloadState object
                final DownloadState downloadState = (DownloadState) o;
                // A null state leaves the position unchanged, while every other unmatched case
                // restarts from 0.
                if (downloadState != null) {
                    if (downloadState.getMediaName() != null) {
                        // A saved position is resumed only if both the episode name and the device
                        // ID match, so progress from another device or episode is not applied.
                        if (downloadState.getMediaName().equals(((PlayerController)player.getController()).getEpisodeName())
                                && ViewUtils.getDeviceId(player).equals(downloadState.getDeviceId())) {
                            // Negative saved positions are treated as invalid and clamped to the
                            // start.
                            if (downloadState.getPosition() >= 0) {
                                player.exoPlayer.seekTo(downloadState.getPosition());
                            } else {
                                player.exoPlayer.seekTo(0L);
                            }
                        } else {
                            player.exoPlayer.seekTo(0L);
                        }
                    } else {
                        player.exoPlayer.seekTo(0L);
                    }
                }
        }
    }
}
