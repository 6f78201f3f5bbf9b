package androidx.room;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import subtitles.EpisodeItem;

/** The player's delayed subtitle step (kind 6: series): applies the downloaded track, unzipped as 1.srt. */
public final class j0_2 implements Runnable {

    public final int kind;
    public final EasyPlexMainPlayer.SubtitleObserver observer;
    public final EpisodeItem track;

    public j0_2(int kind, Object observer, EpisodeItem track) {
        this.kind = kind;
        this.observer = (EasyPlexMainPlayer.SubtitleObserver) observer;
        this.track = track;
    }

    @Override
    public void run() {
        observer.outer.applySubtitle(track.getName(), observer.outer.downloadedSubtitlePath());
    }
}
