package playerui;

import androidx.lifecycle.Observer;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import app.ads3.ViewUtils;
import media.DownloadState;
import player.PlayerController;

/**
 * Seeks to the locally stored position of the current episode (kind 1: series). A record of
 * another item or device starts from 0; a position equal to the duration restarts at 0.
 */
public final class PlayerCountObserver implements Observer<DownloadState> {

    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerCountObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(DownloadState record) {
        seekToSaved(player, record);
    }

    static void seekToSaved(EasyPlexMainPlayer player, DownloadState record) {
        String episodeId = ((PlayerController) player.getPlayerController()).getEpisodeId();
        if (record != null && record.getContentId() != null && record.getContentId().equals(episodeId)
                && ViewUtils.getUserAgent(player).equals(record.getUserAgent())
                && record.getPosition().intValue() != player.player.getDuration()) {
            player.player.seekTo(record.getPosition().intValue());
        } else {
            player.player.seekTo(0L);
        }
    }
}
