/*
 * Extracts one zip entry, passed in as a zip4j FileHeader, from the archive file given at
 * construction into the app-specific external files directory, under the name 1.vtt. The
 * constructor's int chooses the Context source. With 0 the target is cast to
 * EasyPlexMainPlayer.SubtitleObserver and its outer activity is used. Any other value casts it to
 * ServerListAdapter.SubtitleHostItem and uses its outer adapter's context. The two branches
 * otherwise follow identical steps.
 */
package app.player.callbacks;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import app.ads2.ServerListAdapter;

public final class VttUnzipConsumer implements Consumer {
    public final int kind;
    /**
     * Must be of the type kind selects, or the cast in accept throws ClassCastException.
     */
    public final Object target;
    public final File file;

    public VttUnzipConsumer(Object o, File file, int i) {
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
                    // getExternalFilesDir receives the data directory's absolute path as its
                    // subdirectory, and String.valueOf renders a null result as "null". Each
                    // extraction writes to the same name, 1.vtt.
                    zipArchive.extractFile(zipEntryInfo.getFileName(), String.valueOf(j.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
                }
                catch (net.lingala.zip4j.exception.ZipException ex) {
                    // Extraction errors are only printed, and the completion log below runs
                    // whether or not extraction succeeded.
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
                    zipArchive2.extractFile(zipEntryInfo2.getFileName(), String.valueOf(subtitleHostItem.outer.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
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
