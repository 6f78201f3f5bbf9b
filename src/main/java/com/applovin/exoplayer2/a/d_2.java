package com.applovin.exoplayer2.a;

import android.os.Environment;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import com.telsavo.ui.viewmodels.StreamingDetailViewModel;

import java.io.File;

import download.FileDownloader;
import io.reactivex.functions.Action;
import media.Show;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Downloaded subtitle archive of a series episode (kind 2): its first file is unzipped as 1.srt in
 * the player's files directory (target: the player's subtitle observer, extra: the chosen track).
 * Kind 4: the live channel (extra) leaves the local watchlist of the details view model (target).
 */
public final class d_2 implements FileDownloader.Listener, Action {
    public final int kind;
    public final Object target;
    public final Object extra;

    public d_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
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

    @Override
    public void run() {
        ((StreamingDetailViewModel) target).repository.streamDao.remove((Show) extra);
    }
}
