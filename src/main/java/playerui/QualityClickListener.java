/*
 * Dialog item listener that plays the movie's video at the tapped position, then dismisses the
 * dialog.
 */
package playerui;

import android.content.DialogInterface;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import media.MediaItem2;

/** Server choice of a movie (kind 0): plays the picked video. */
public final class QualityClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final EasyPlexMainPlayer player;
    public final MediaItem2 media;

    public QualityClickListener(int kind, EasyPlexMainPlayer player, MediaItem2 media) {
        this.kind = kind;
        this.player = player;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position, so the dialog must list its items in the same order
        // as the movie's videos.
        player.playMovieVideo(media, which);
        dialog.dismiss();
    }
}
