package com.applovin.exoplayer2.dispatch;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;

import download.FileDownloader;
import io.reactivex.functions.Consumer;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import timber.log.Timber;

/**
 * The app's callbacks: kind 3 logs a failed lookup of a finished download job (target: the
 * engine, extra: the job id); kind 7 unzips a downloaded anime subtitle archive as 1.srt in the
 * player's files directory (target: the player's subtitle observer).
 */
public final class p_2 implements Consumer<Throwable>, FileDownloader.Listener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public p_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "download job %s not found", extra);
    }

    @Override
    public void onDownloadComplete(File file) throws ZipException {
        EasyPlexMainPlayer player = ((EasyPlexMainPlayer.SubtitleObserver) target).outer;
        ZipFile zip = new ZipFile(file);
        for (FileHeader header : zip.getFileHeaders()) {
            if (!header.isDirectory()) {
                zip.extractFile(header, String.valueOf(player.getExternalFilesDir(Environment.getDataDirectory()
                        .getAbsolutePath())), "1.srt");
                return;
            }
        }
    }
}
