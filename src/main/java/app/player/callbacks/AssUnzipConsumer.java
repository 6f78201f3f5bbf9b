package app.player.callbacks;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import app.ads2.ServerListAdapter;

/**
 * This works the same as VttUnzipConsumer, but the output is named "1.ass", so each extraction
 * replaces the previous file.
 */
public final class AssUnzipConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final File file;

    public AssUnzipConsumer(Object o, File file, int i) {
        kind = i;
        target = o;
        this.file = file;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                final EasyPlexMainPlayer.SubtitleObserver j = (EasyPlexMainPlayer.SubtitleObserver)target;
                final File file = this.file;
                final eo.b_2 zipEntryInfo = (eo.f_2)obj;
                try {
                    final wn.a_2 zipArchive = new wn.a_2(file);
                    zipArchive.a(zipEntryInfo.j, String.valueOf(j.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
                }
                catch (ao.a_2 ex) {
                    ex.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                return;
            }
            default: {
                final ServerListAdapter.SubtitleHostItem subtitleHostItem = (ServerListAdapter.SubtitleHostItem)target;
                final File file2 = this.file;
                final eo.b_2 zipEntryInfo2 = (eo.f_2)obj;
                final int state = ServerListAdapter.SubtitleHostItem.STATE;
                try {
                    final wn.a_2 zipArchive2 = new wn.a_2(file2);
                    zipArchive2.a(zipEntryInfo2.j, String.valueOf(subtitleHostItem.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
                }
                catch (ao.a_2 ex2) {
                    ex2.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                return;
            }
        }
    }
}
