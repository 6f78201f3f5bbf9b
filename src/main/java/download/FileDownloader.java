package download;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

/** Callback of a file download (subtitle archives). */
public final class FileDownloader {

    public interface Listener {
        void onDownloadComplete(File file) throws ZipException;
    }
}
