/*
 * Answers DocumentFile queries for one content Uri by asking the provider for a single column per
 * call through DocumentQueries. Each method runs a fresh query, and nothing is cached between
 * calls.
 */
package app.documents;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;

public final class SingleDocumentFile extends DocumentFile {
        public final Context context;
        public final Uri uri;

        public SingleDocumentFile(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public String getDisplayName() {
            return DocumentQueries.queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        }

        @Override
        public boolean isFile() {
            final String type = DocumentQueries.queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
            // Reports a file only when a MIME type is present and is not the directory type. A
            // failed query yields null, which TextUtils.isEmpty rejects, so a lookup failure reads
            // as neither file nor directory.
            return !DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && !TextUtils.isEmpty(type);
        }

        @Override
        public boolean isDirectory() {
            final String type = DocumentQueries.queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
            return DocumentsContract.Document.MIME_TYPE_DIR.equals(type);
        }

        @Override
        public long length() {
            // Returns 0 when the provider lacks the size column or the query fails.
            return DocumentQueries.queryLong(context, uri, OpenableColumns.SIZE);
        }

        @Override
        public long lastModified() {
            return DocumentQueries.queryLong(context, uri, DocumentsContract.Document.COLUMN_LAST_MODIFIED);
        }

        @Override
        public Uri getUri() {
            return uri;
        }
    }
