/*
 * LiveData observer for the main player whose mode field picks the job. Mode 0 builds the servers
 * list from an episode's items. Any other mode seeks the player using a saved DownloadState. The
 * seek lands on the saved position only when the event's media id matches the controller's content
 * id and its device id matches this device; every other non-null event restarts from 0.
 */
package app.player.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads2.ServerListAdapter;
import app.ads3.ViewUtils;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import series.Episode;
import media.DownloadState;
import java.util.List;
import player.PlayerController;
import subtitles.EpisodeItem;

public final class PlayerObserver implements Observer<Object> {
    /**
     * 0 selects the servers list; any other value selects the resume seek.
     */
    public final int mode;

    public final EasyPlexMainPlayer player;

    public PlayerObserver(EasyPlexMainPlayer easyPlexMainPlayer, int i) {
        this.mode = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        switch (i) {
            case 0:
                Episode episode = (Episode) obj;
                List<EpisodeItem> episodeList = episode.getEpisodeItems();
                easyPlexMainPlayer.binding.serversRecyclerView.setLayoutManager( new LinearLayoutManager(easyPlexMainPlayer));
                easyPlexMainPlayer.binding.serversRecyclerView.setHasFixedSize( true);

                ServerListAdapter serverListAdapter = new ServerListAdapter();
                // A new adapter replaces the player's serversAdapter on every emission.
                easyPlexMainPlayer.serversAdapter = serverListAdapter;
                EasyPlexMainPlayer clickListener = easyPlexMainPlayer.clickListener;
                serverListAdapter.items = episodeList;
                serverListAdapter.notifyDataSetChanged();
                serverListAdapter.clickListener = clickListener;
                serverListAdapter.context = easyPlexMainPlayer;
                easyPlexMainPlayer.binding.serversRecyclerView.setAdapter( easyPlexMainPlayer.serversAdapter);
                return;
            default:
                DownloadState event = (DownloadState) obj;
                // A null event leaves the playback position untouched.
                if (event != null) {
                    if (event.getMediaId() == null) {
                        easyPlexMainPlayer.exoPlayer.seekTo( 0L);
                        return;
                    } else if (event.getMediaId().equals( ((PlayerController) easyPlexMainPlayer.getPlayerController()).getContentId()) && ViewUtils.getDeviceId( easyPlexMainPlayer).equals( event.getDeviceId())) {
                        // Negative positions clamp to 0; otherwise the position is taken as an
                        // int, so a stored 90500 seeks to 90500.
                        if (event.getPosition().intValue() < 0) {
                            easyPlexMainPlayer.exoPlayer.seekTo( 0L);
                            return;
                        } else {
                            easyPlexMainPlayer.exoPlayer.seekTo( event.getPosition().intValue());
                            return;
                        }
                    } else {
                        easyPlexMainPlayer.exoPlayer.seekTo( 0L);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
