package runnables;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import subtitles.EpisodeItem;

/** Applies a downloaded subtitle track (kind 4), unzipped as 1.srt, to the current item. */
public final class SubtitleApplyRunnable implements Runnable {

    public final int kind;
    public final EasyPlexMainPlayer.SubtitleObserver observer;
    public final EpisodeItem track;

    public SubtitleApplyRunnable(int kind, Object observer, EpisodeItem track) {
        this.kind = kind;
        this.observer = (EasyPlexMainPlayer.SubtitleObserver) observer;
        this.track = track;
    }

    @Override
    public void run() {
        observer.outer.applySubtitle(track.getName(), observer.outer.downloadedSubtitlePath());
    }
}
