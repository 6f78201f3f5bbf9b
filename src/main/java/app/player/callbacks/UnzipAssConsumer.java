/*
 * Extracts one zip entry, named by the given zip4j FileHeader, from the stored zip file into the
 * app's external files directory under the fixed name 1.ass. The directory comes from the activity
 * reached through the observer's outer field. A ZipException is printed and swallowed, and the
 * completion line is logged even when extraction fails.
 */
package app.player.callbacks;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public final class UnzipAssConsumer implements Consumer {

    public final EasyPlexMainPlayer.SubtitleZipObserver player;
    public final File zipFile;

    public UnzipAssConsumer(EasyPlexMainPlayer.SubtitleZipObserver player, File zipFile) {
        this.player = player;
        this.zipFile = zipFile;
    }

    @Override
    public void accept(Object o) {
        EasyPlexMainPlayer.SubtitleZipObserver observer = this.player;
        File file = this.zipFile;
        // The value passed in must be a FileHeader from this same archive.
        FileHeader entryResult = (FileHeader) o;

        try {
            // String.valueOf yields "null" if the external files directory is unavailable.
            String format = String.valueOf(observer.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
            new ZipFile(file).extractFile(
                    entryResult.getFileName(),
                    format,
                    "1.ass"
            );
        } catch (ZipException ze) {
            ze.printStackTrace();
        }
        // Logged after the try block, so it appears whether or not extraction succeeded.
        Log.i("TAG", "file unzip completed");
    }
}
