package storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Saves downloads in the app's download folder on the external storage.
 */
public class DefaultStorageProvider implements StorageProvider {
    public final Context context;

    public DefaultStorageProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getDefaultDirectory() {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return (dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS)).getAbsolutePath();
    }

    /** The name without the characters file systems refuse. */
    @Override
    public String cleanFileName(String name) {
        return name == null ? null : name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1F]", "_").trim();
    }

    /** The name with the extension added when it lacks it. */
    @Override
    public String buildFileName(String name, String extension) {
        if (extension == null || extension.isEmpty() || name.endsWith("." + extension)) {
            return name;
        }
        return name + "." + extension;
    }
}
