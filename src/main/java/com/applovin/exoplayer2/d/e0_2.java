package com.applovin.exoplayer2.d;

import android.os.Environment;

import java.util.List;

import app.player.callbacks.SubtitleSelectionCallback;
import app.subtitles.SubtitleFile;

/**
 * Posted after a subtitle download; kind 2: the chosen subtitle (index of subtitles), unpacked as
 * 1.ssa in the files directory, is put on the playing item with its label.
 */
public final class e0_2 implements Runnable {
    public final int index;
    public final SubtitleSelectionCallback owner;
    public final List subtitles;
    public final int kind;

    public e0_2(int index, SubtitleSelectionCallback owner, List subtitles, int kind) {
        this.index = index;
        this.owner = owner;
        this.subtitles = subtitles;
        this.kind = kind;
    }

    @Override
    public void run() {
        String path = owner.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/1.ssa";
        owner.player.applySubtitle(((SubtitleFile) subtitles.get(index)).getLabel(), "file://" + path);
    }
}
