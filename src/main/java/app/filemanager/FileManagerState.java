/*
 * Backs a file browser screen. The constructor picks a canonical starting folder, and
 * setCurrentPath stores a folder and pushes its listing to the nodes relay. openDirectory and
 * openChild move between folders, and createFile makes an empty file in the current one.
 * currentPath is the shared state that loadNodes, openDirectory and createFile all read.
 */
package app.filemanager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.jakewharton.rxrelay2.BehaviorRelay;
import storage.DefaultStorageProvider;
import services.ImageLoader;
import storage.StorageProvider;

public final class FileManagerState extends ViewModel {
    public final FileManagerOptions options;
    /** The options under the name the file manager's click handler reads. */
    public final FileManagerOptions config;
    public final Context context;
    /**
     * Obtained from ImageLoader; the constructor and createFile cast it to DefaultStorageProvider,
     * so any other implementation throws ClassCastException there.
     */
    public final StorageProvider storageHelper;

    /**
     * Fallback folder: used at start when options.name is empty, and by openDirectory when the
     * target is missing or not a directory.
     */
    public final String initialPath;
    public final ObservableField<String> currentPath = new ObservableField<>();
    /**
     * The relay keeps the latest listing and replays it to each new subscriber. It has no value
     * until a non-null path has been set.
     */
    public final BehaviorRelay<List<FileEntry>> nodes = BehaviorRelay.create();
    public Exception lastError;

    public FileManagerState(Context context, FileManagerOptions options, String initialPath) {
        this.context = context;
        this.options = options;
        this.config = options;
        storageHelper = ImageLoader.getStorageProvider(context);
        this.initialPath = initialPath;
        // The starting folder comes from options.name, not options.path. Only an empty or null
        // name falls back to initialPath or the default directory.
        String path = options.name;
        if (TextUtils.isEmpty(path)) {
            if (initialPath != null) {
                File file = new File(initialPath);
                // Mode 0 needs read access, every other mode needs write access.
                boolean canAccess = (options.mode == 0) ? file.canRead() : file.canWrite();
                // Example: in mode 1 with initialPath "/sdcard/Download" existing but not
                // writable, the default directory is used instead.
                path = !file.exists() || !canAccess
                        ? ((DefaultStorageProvider) storageHelper).getDefaultDirectory() : initialPath;
            } else {
                path = ((DefaultStorageProvider) storageHelper).getDefaultDirectory();
            }
        }
        try {
            // Canonicalising resolves "." and ".." segments, so "/sdcard/a/.." becomes "/sdcard".
            // If an IOException is only logged, currentPath stays unset and nodes emits nothing.
            setCurrentPath(path != null ? new File(path).getCanonicalPath() : path);
        } catch (IOException exc) {
            Log.e("c", Log.getStackTraceString(exc));
        }
    }

    public void setCurrentPath(String name) {
        // A null path is ignored silently, leaving both currentPath and the emitted listing
        // unchanged.
        if (name == null) {
            return;
        }
        // currentPath must be set before loadNodes, which reads the path back from it.
        currentPath.set(name);
        ArrayList nodesList = loadNodes();
        // Each call emits a freshly built list, so subscribers see a new listing even when the
        // path has not changed.
        nodes.accept(nodesList);
    }

    /**
     * Builds the listing of currentPath. A missing path, a non-directory or a thrown exception
     * yields an empty list, or the entries collected before the exception.
     */
    public ArrayList loadNodes() {
        ArrayList values = new ArrayList<>();
        String path = currentPath.get();
        if (path != null) {
            try {
                File currentDirectory = new File(path);
                if (currentDirectory.exists() && currentDirectory.isDirectory()) {
                    // Node type 0 is a directory, 1 is a file.
                    if (!currentDirectory.getPath().equals("/")) {
                        // Every folder except the root "/" gets a ".." entry at the head of the
                        // list, so the user can step up.
                        values.add(0, new FileEntry("..", 0, true));
                    }
                    // listFiles returns null on an I/O error, which leaves just the ".." entry.
                    // Its order is whatever the file system gives, as the list is not sorted here.
                    File[] files = currentDirectory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            if (file.isDirectory()) {
                                values.add(new FileEntry(file.getName(), 0, true));
                            } else {
                                // Example: in mode 1, a folder holding "docs" and "a.txt" lists
                                // "..", "docs" enabled and "a.txt" disabled. In mode 0 all three
                                // are enabled.
                                boolean b = options.mode == 0;
                                values.add(new FileEntry(file.getName(), 1, b));
                            }
                        }
                    }
                    return values;
                }
            } catch (Exception exc) {
            }
        }
        return values;
    }

    /** Opens the entry of the current folder with this name. */
    public void openChild(String name) throws IOException, SecurityException {
        // Delegates straight to openDirectory, so the same rules apply: absolute names are
        // accepted, and a missing target falls back to initialPath.
        openDirectory(name);
    }

    public void openDirectory(String name) throws IOException, SecurityException {
        // A relative name resolves against the current folder. For example, ".." from
        // "/sdcard/Music" gives a file whose canonical path is "/sdcard".
        File file = new File(name).isAbsolute() ? new File(name) : new File(currentPath.get(), name);
        // Canonicalising happens before the checks, so an IOException from it propagates to the
        // caller and nothing changes.
        String path = file.getCanonicalPath();
        if (!file.exists() || !file.isDirectory()) {
            // A missing or non-directory target goes back to initialPath. If initialPath is null,
            // setCurrentPath ignores it and the view stays where it was.
            path = initialPath;
        } else if (!file.canRead()) {
            // An existing folder that cannot be read throws, leaving currentPath and the listing
            // untouched.
            throw new SecurityException("Permission denied");
        }
        setCurrentPath(path);
    }

    /**
     * Returns a file: Uri for the new empty file, or null when deletion, creation or I/O fails. It
     * throws SecurityException when the current folder is not writable.
     */
    public Uri createFile(String fileName) throws SecurityException {
        if (TextUtils.isEmpty(fileName)) {
            // An empty or null name falls back to the options' filter string as the file name.
            fileName = options.filter;
        }
        // The name is first passed through cleanFileName, then combined with options.title by
        // buildFileName, before it is placed in the current folder.
        fileName = ((DefaultStorageProvider) storageHelper).buildFileName(
                ((DefaultStorageProvider) storageHelper).cleanFileName(fileName), options.title);
        File file = new File(currentPath.get(), fileName);
        if (!file.getParentFile().canWrite()) {
            throw new SecurityException("Permission denied");
        }
        try {
            // An existing file of that name is deleted and recreated, so its previous contents are
            // lost and the result is always an empty file.
            if (file.exists()) {
                if (!file.delete()) {
                    return null;
                }
            }
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException exc) {
            return null;
        }
        // createFile does not refresh the nodes listing, so subscribers do not see the new file
        // until the path is set again.
        return Uri.fromFile(file);
    }
}
