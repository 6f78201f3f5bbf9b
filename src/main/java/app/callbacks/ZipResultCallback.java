/*
 * Extracts the first file entry of a downloaded subtitle archive into the player activity's
 * external files directory, always under the fixed name 1.srt. The entry's own name is not kept,
 * and extraction stops after that one entry.
 */
package app.callbacks;

import android.os.Environment;

import java.io.File;
import java.util.List;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import download.FileDownloader;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import subtitles.EpisodeItem;

/** Unzips the first subtitle of a downloaded archive as "1.srt" in the player's files directory. */
public final class ZipResultCallback implements FileDownloader.Listener {

    public final int kind;
    public final EasyPlexMainPlayer.SubtitleObserver observer;
    public final List<EpisodeItem> tracks;

    @SuppressWarnings("unchecked")
    public ZipResultCallback(int kind, Object observer, Object tracks) {
        this.kind = kind;
        // A non-matching observer throws ClassCastException here at construction; the list cast is
        // unchecked, so its element type is only checked when an element is read.
        this.observer = (EasyPlexMainPlayer.SubtitleObserver) observer;
        this.tracks = (List<EpisodeItem>) tracks;
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {
        File dir = observer.outer.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
        ZipFile zip = new ZipFile(file);
        // Headers are walked in archive order and directories are skipped; an archive with no file
        // entries extracts nothing and returns normally.
        for (FileHeader header : zip.getFileHeaders()) {
            if (!header.isDirectory()) {
                zip.extractFile(header, String.valueOf(dir), "1.srt");
                return;
            }
        }
    }
}
