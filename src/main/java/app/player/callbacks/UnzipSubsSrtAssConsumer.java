/*
 * Extracts one zip entry, described by a zip4j FileHeader, from the stored archive into the owning
 * activity's external files directory. Mode chooses both the observer cast and the output name: 0
 * uses the subtitle zip observer and writes 1.srt, while any other value uses the secondary
 * subtitle observer and writes 1.ass. A mismatched observer type throws ClassCastException at the
 * cast. Both branches print and swallow a ZipException and still log completion.
 */
package app.player.callbacks;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import io.reactivex.Observer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public final class UnzipSubsSrtAssConsumer implements Consumer {

    /**
     * Held as a plain Observer so either observer class can be passed; the mode decides the cast.
     */
    public final Observer player;
    public final File zipFile;
    /**
     * 0 means primary observer and .srt; any other value means secondary observer and .ass.
     */
    public final int mode;

    public UnzipSubsSrtAssConsumer(Observer player, File zipFile, int mode) {
        this.mode = mode;
        this.player = player;
        this.zipFile = zipFile;
    }

    @Override
    public void accept(Object result) {
        switch (this.mode) {
            case 0:
                Observer player = this.player;
                File zipFile = this.zipFile;
                FileHeader entryResult = (FileHeader) result;
                EasyPlexMainPlayer.SubtitleZipObserver observer = (EasyPlexMainPlayer.SubtitleZipObserver) player;

                try {
                    // If the directory is unavailable, String.valueOf returns "null" and that
                    // becomes the path.
                    String format = String.valueOf(observer.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
                    new ZipFile(zipFile).extractFile(
                            entryResult.getFileName(),
                            format,
                            "1.srt"
                    );
                } catch (ZipException ze) {
                    ze.printStackTrace();
                }
                // Sits outside the try, so failures log the same message.
                Log.i("TAG", "file unzip completed");
                break;
            // Every mode except 0 comes here.
            default:
                Observer player2 = this.player;
                File zipFile2 = this.zipFile;
                FileHeader entryResult2 = (FileHeader) result;
                EasyPlexMainPlayer.SecondarySubtitleZipObserver observer2 = (EasyPlexMainPlayer.SecondarySubtitleZipObserver) player2;

                try {
                    // The directory comes from the secondary observer's outer activity, with the
                    // same null-to-"null" conversion.
                    String format2 = String.valueOf(observer2.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
                    new ZipFile(zipFile2).extractFile(
                            entryResult2.getFileName(),
                            format2,
                            "1.ass"
                    );
                } catch (ZipException ze2) {
                    ze2.printStackTrace();
                }
                // Logged even after a caught ZipException.
                Log.i("TAG", "file unzip completed");
                break;
        }
    }
}
