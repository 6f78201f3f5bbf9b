/*
 * Extracts one zip entry, given as a zip4j FileHeader, from the stored archive into the owning
 * activity's external files directory, with mode choosing the observer type and the output name.
 * Mode 0 expects the subtitle zip observer and writes 1.ass; any other mode expects the secondary
 * subtitle observer and writes 1.vtt. The player field must have the observer type its mode
 * expects, or the cast throws ClassCastException. Each branch prints and swallows a ZipException
 * and logs completion anyway.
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

public final class UnzipSubsAssVttConsumer implements Consumer {

    /**
     * Typed as a generic Observer so both observer classes fit; mode decides which one it is cast
     * to.
     */
    public final Observer player;
    public final File zipFile;
    /**
     * 0 selects the primary observer and the .ass name; any other value selects the secondary
     * observer and .vtt.
     */
    public final int mode;

    public UnzipSubsAssVttConsumer(Observer player, File zipFile, int mode) {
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
                    // Turns a null directory into the string "null" through String.valueOf.
                    String format = String.valueOf(observer.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
                    new ZipFile(zipFile).extractFile(
                            entryResult.getFileName(),
                            format,
                            "1.ass"
                    );
                } catch (ZipException ze) {
                    ze.printStackTrace();
                }
                // Logged after the catch, so it appears even when extraction failed.
                Log.i("TAG", "file unzip completed");
                break;
            // Negative values and values above 0 both reach this branch.
            default:
                Observer player2 = this.player;
                File zipFile2 = this.zipFile;
                FileHeader entryResult2 = (FileHeader) result;
                EasyPlexMainPlayer.SecondarySubtitleZipObserver observer2 = (EasyPlexMainPlayer.SecondarySubtitleZipObserver) player2;

                try {
                    // Same directory rule, reached through the secondary observer's outer
                    // activity.
                    String format2 = String.valueOf(observer2.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()));
                    new ZipFile(zipFile2).extractFile(
                            entryResult2.getFileName(),
                            format2,
                            "1.vtt"
                    );
                } catch (ZipException ze2) {
                    ze2.printStackTrace();
                }
                // Logged whether or not extraction succeeded.
                Log.i("TAG", "file unzip completed");
                break;
        }
    }
}
