/*
 * Backs each DocumentFile query with the matching java.io.File method, and builds a file-scheme
 * Uri from the path for getUri.
 */
package app.documents;

import android.net.Uri;

import java.io.File;

public final class FileDocumentFile extends DocumentFile {
        public final File file;

        public FileDocumentFile(File file) {
            this.file = file;
        }

        @Override
        public String getDisplayName() {
            // Returns only the last path segment, without parent directories.
            return file.getName();
        }

        @Override
        public boolean isFile() {
            return file.isFile();
        }

        @Override
        public boolean isDirectory() {
            return file.isDirectory();
        }

        @Override
        public long length() {
            return file.length();
        }

        @Override
        public long lastModified() {
            return file.lastModified();
        }

        @Override
        public Uri getUri() {
            return Uri.fromFile(file);
        }
    }
