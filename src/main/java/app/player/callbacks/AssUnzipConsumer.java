/*
 * Extracts one zip entry, passed in as a zip4j FileHeader, from the archive file given at
 * construction into the app-specific external files directory, under the name 1.ass. The
 * constructor's int chooses where the Context comes from. With 0 the target is cast to
 * EasyPlexMainPlayer.SubtitleObserver and its outer activity is used. Any other value casts it to
 * ServerListAdapter.SubtitleHostItem and uses its outer adapter's context. Apart from that, both
 * branches take the same steps.
 */
package app.player.callbacks;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import app.ads2.ServerListAdapter;

public final class AssUnzipConsumer implements Consumer {
    public final int kind;
    /**
     * Its type must match kind; a mismatch throws ClassCastException in accept.
     */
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
                final net.lingala.zip4j.model.FileHeader zipEntryInfo = (net.lingala.zip4j.model.FileHeader)obj;
                try {
                    final net.lingala.zip4j.ZipFile zipArchive = new net.lingala.zip4j.ZipFile(file);
                    // The subdirectory passed to getExternalFilesDir is the data directory's
                    // absolute path, and String.valueOf turns a null result into the text "null".
                    // Every extraction targets the same name, 1.ass.
                    zipArchive.extractFile(zipEntryInfo.getFileName(), String.valueOf(j.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
                }
                catch (net.lingala.zip4j.exception.ZipException ex) {
                    // A failed extraction is only printed, and the completion message below is
                    // logged either way.
                    ex.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                return;
            }
            default: {
                final ServerListAdapter.SubtitleHostItem subtitleHostItem = (ServerListAdapter.SubtitleHostItem)target;
                final File file2 = this.file;
                final net.lingala.zip4j.model.FileHeader zipEntryInfo2 = (net.lingala.zip4j.model.FileHeader)obj;
                final int state = ServerListAdapter.SubtitleHostItem.STATE;
                try {
                    final net.lingala.zip4j.ZipFile zipArchive2 = new net.lingala.zip4j.ZipFile(file2);
                    zipArchive2.extractFile(zipEntryInfo2.getFileName(), String.valueOf(subtitleHostItem.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.ass");
                }
                catch (net.lingala.zip4j.exception.ZipException ex2) {
                    ex2.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                return;
            }
        }
    }
}
