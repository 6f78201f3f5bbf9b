/*
 * Gives the size and the name of the file behind a URI. FileSystems.forUri picks an implementation
 * by scheme: file URIs are read through java.io.File, content URIs through a ContentResolver query
 * of the OpenableColumns, and any other scheme throws IllegalArgumentException. The helper keeps
 * one FileSystems built on the application context.
 */
package system;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.IOException;

/** Reads file facts behind a download target URI: a plain file path or a document provider's URI. */
public final class FileSystemHelper {

    public final FileSystems fileSystems;

    public FileSystemHelper(Context context) {
        this.fileSystems = new FileSystems(context.getApplicationContext());
    }

    public interface FileSystem {
        long getFileSize(Uri uri) throws IOException;

        String getFileName(Uri uri);
    }

    /** Picks the file system by the URI's scheme. */
    public static final class FileSystems {
        public final Context context;

        public FileSystems(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new anonymous instance. Its methods read the Uri they are passed, not
         * the one checked here, so callers must pass the same URI to both.
         */
        public FileSystem forUri(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return new FileSystem() {
                    @Override
                    public long getFileSize(Uri u) {
                        // File.length returns 0 for a missing file instead of throwing.
                        return new File(u.getPath()).length();
                    }

                    @Override
                    public String getFileName(Uri u) {
                        return new File(u.getPath()).getName();
                    }
                };
            }
            if ("content".equals(uri.getScheme())) {
                return new FileSystem() {
                    @Override
                    public long getFileSize(Uri u) throws IOException {
                        // try-with-resources closes the cursor and accepts a null one. With no row
                        // the size is unknown, so the method throws IOException rather than return
                        // a value.
                        try (Cursor cursor = context.getContentResolver().query(u, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                            if (cursor == null || !cursor.moveToFirst()) {
                                throw new IOException("Cannot read the size of " + u);
                            }
                            return cursor.getLong(0);
                        }
                    }

                    @Override
                    public String getFileName(Uri u) {
                        try (Cursor cursor = context.getContentResolver().query(u, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                            // When the query gives no cursor or no row, the name falls back to the
                            // URI's last path segment.
                            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : u.getLastPathSegment();
                        }
                    }
                };
            }
            // A URI with no scheme also lands here, since both equals checks are false for null.
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }
}
