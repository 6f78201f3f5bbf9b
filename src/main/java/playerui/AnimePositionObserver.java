/*
 * Observer of the anime's stored playback record; it passes each value to
 * PlayerCountObserver.seekToSaved, so anime and series follow one resume rule.
 */
package playerui;

import androidx.lifecycle.Observer;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.DownloadState;

/** Anime counterpart of PlayerCountObserver (kind 2). */
public final class AnimePositionObserver implements Observer<DownloadState> {

    public final EasyPlexMainPlayer player;
    public final int kind;

    public AnimePositionObserver(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onChanged(DownloadState record) {
        // The saved position is used only when the record matches the current episode id and this
        // device's user agent; otherwise playback seeks to 0.
        PlayerCountObserver.seekToSaved(player, record);
    }
}
