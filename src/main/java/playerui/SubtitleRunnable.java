package playerui;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import subtitles.EpisodeItem;

/** Applies a subtitle track that needs no download (kind 0) to the current item. */
public final class SubtitleRunnable implements Runnable {

    public final int kind;
    public final EasyPlexMainPlayer.SubtitleObserver observer;
    public final EpisodeItem track;

    public SubtitleRunnable(int kind, Object observer, EpisodeItem track) {
        this.kind = kind;
        this.observer = (EasyPlexMainPlayer.SubtitleObserver) observer;
        this.track = track;
    }

    @Override
    public void run() {
        observer.outer.applySubtitle(track.getName(), track.getUrl());
    }
}
