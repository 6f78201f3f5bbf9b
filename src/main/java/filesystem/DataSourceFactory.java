package filesystem;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import storage.DefaultStorageProvider;

/**
 * File-system access of the download manager: the default download folder, file-name checks,
 * and opening a folder the user picked (a file path or a document tree).
 */
public class DataSourceFactory {
    public final Context context;
    private final DefaultStorageProvider storage;
    /** Finds the access for a folder uri (this object handles both kinds). */
    public final DataSourceFactory resolver = this;

    public DataSourceFactory(Context context) {
        this.context = context.getApplicationContext();
        this.storage = new DefaultStorageProvider(this.context);
    }

    public String getDefaultDownloadDir() {
        return storage.getDefaultDirectory();
    }

    public String sanitizeFileName(String name) {
        return storage.cleanFileName(name);
    }

    public DataSourceFactory forUri(Uri uri) {
        return this;
    }

    /** Keeps access to a picked folder; fails for a folder that is missing or read-only. */
    public void openDirectory(Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return;
        }
        File dir = new File(uri.getPath());
        if (!dir.isDirectory() || !dir.canWrite()) {
            throw new FileNotFoundException(uri.toString());
        }
    }
}
