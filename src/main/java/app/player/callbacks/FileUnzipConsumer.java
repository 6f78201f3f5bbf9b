/*
 * Extracts one entry of a downloaded subtitle zip into the app's external files area under a fixed
 * name, acting as a consumer applied to a zip FileHeader. The kind set at construction decides how
 * the payload is cast and which name is written. Kind 0 writes 1.vtt for a VttZipObserver, kind 1
 * writes 1.srt for a SrtZipObserver, and any other kind writes 1.srt for a
 * ServerListAdapter.SubtitleHostItem. The completion log runs whether or not extraction succeeded.
 */
package app.player.callbacks;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.exoplayer2.util.Log;

import java.io.File;
import java.util.function.Consumer;

import app.ads2.ServerListAdapter;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.exception.ZipException;

/**
 * This is a raw Consumer, so accept receives an Object and casts it. A value that is not a
 * FileHeader, or a payload that does not match the kind, throws ClassCastException.
 */
public final class FileUnzipConsumer implements Consumer {
    public final Object payload;
    public final File file;
    public final int kind;

    public FileUnzipConsumer(Object payload, File file, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.file = file;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                EasyPlexMainPlayer.VttZipObserver observer = (EasyPlexMainPlayer.VttZipObserver) payload;
                File zip = file;
                FileHeader zipFileInfo = (FileHeader) value;
                try {
                    // The entry is extracted under the fixed name the player loads
                    new ZipFile(zip).extractFile(zipFileInfo,
                            String.valueOf(observer.owner.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.vtt");
                } catch (ZipException e) {
                    // A ZipException is printed and not rethrown, so the caller sees no error and
                    // the completion log below still runs.
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
            case 1: {
                EasyPlexMainPlayer.SrtZipObserver observer = (EasyPlexMainPlayer.SrtZipObserver) payload;
                File zip = file;
                FileHeader zipFileInfo = (FileHeader) value;
                try {
                    // The target folder is getExternalFilesDir called with the data directory
                    // path, typically "<external files>/data". There the entry becomes 1.srt, the
                    // name SrtLoadTask later points the player at.
                    new ZipFile(zip).extractFile(zipFileInfo,
                            String.valueOf(observer.owner.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");
                break;
            }
            default: {
                ServerListAdapter.SubtitleHostItem hostItem = (ServerListAdapter.SubtitleHostItem) payload;
                File zip = file;
                FileHeader zipFileInfo = (FileHeader) value;
                int tag = ServerListAdapter.SubtitleHostItem.tag;
                try {
                    // The directory comes from the context of the host item's owner rather than
                    // from an activity, but the folder and the 1.srt name match kind 1.
                    new ZipFile(zip).extractFile(zipFileInfo,
                            String.valueOf(hostItem.owner.context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())), "1.srt");
                } catch (ZipException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "file unzip completed");

            }
        }
    }
}
