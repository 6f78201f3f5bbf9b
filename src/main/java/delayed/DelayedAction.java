/*
 * A Runnable that, when run, applies the downloaded subtitle file to the observer's outer player,
 * labelled with the language of the first entry in the list.
 */
package delayed;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.subtitles.SubtitleFile;

/**
 * Applies the first Opensubs subtitle (kind 2: movie, 3: episode), unzipped as 1.srt, to the
 * current item.
 */
public final class DelayedAction implements Runnable {

    public final int kind;
    public final EasyPlexMainPlayer.SubtitleObserver observer;
    public final List<SubtitleFile> files;

    @SuppressWarnings("unchecked")
    public DelayedAction(int kind, Object observer, Object files) {
        this.kind = kind;
        this.observer = (EasyPlexMainPlayer.SubtitleObserver) observer;
        this.files = (List<SubtitleFile>) files;
    }

    @Override
    public void run() {
        // files must hold at least one entry, because get(0) throws IndexOutOfBoundsException on
        // an empty list.
        observer.outer.applySubtitle(files.get(0).getLanguage(), observer.outer.downloadedSubtitlePath());
    }
}
