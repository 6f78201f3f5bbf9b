/*
 * Wraps a document reached through a tree Uri. Metadata comes from the same single-column
 * DocumentQueries lookups that SingleDocumentFile uses, and this class adds creating and listing
 * children. createFile and listFiles return new TreeDocumentFile objects on the same Context, so
 * children can be queried and listed in turn.
 */
package app.documents;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class TreeDocumentFile extends DocumentFile {
        public final Context context;
        public final Uri uri;

        public TreeDocumentFile(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        /**
         * Applies the same close rule as DocumentQueries.closeQuietly: runtime exceptions
         * propagate, and checked ones are dropped.
         */
        public static void closeQuietly(Cursor cursor) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (RuntimeException rethrown) {
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public String getDisplayName() {
            return DocumentQueries.queryString(context, uri, OpenableColumns.DISPLAY_NAME);
        }

        @Override
        public boolean isFile() {
            final String type = DocumentQueries.queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
            return !DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && !TextUtils.isEmpty(type);
        }

        @Override
        public boolean isDirectory() {
            final String type = DocumentQueries.queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE);
            return DocumentsContract.Document.MIME_TYPE_DIR.equals(type);
        }

        @Override
        public long length() {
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

        /**
         * Creates a child under this document with a generic binary MIME type. A thrown exception
         * and a null Uri from the provider both come back as null, so callers need only one check.
         */
        public DocumentFile createFile(String displayName) {
            final Uri result;
            try {
                result = DocumentsContract.createDocument(context.getContentResolver(), uri,
                        "application/octet-stream", displayName);
            } catch (Exception e) {
                return null;
            }
            return result != null ? new TreeDocumentFile(context, result) : null;
        }

        public DocumentFile[] listFiles() {
            final ContentResolver resolver = context.getContentResolver();
            // Builds the children Uri from this document's own id, so listing works for the tree
            // root and for any document reached through it.
            final Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                    DocumentsContract.getDocumentId(uri));

            final ArrayList<Uri> results = new ArrayList<Uri>();
            Cursor c = null;
            try {
                // Asks only for the document id column. Each id is turned back into a full Uri
                // under the same tree.
                c = resolver.query(childrenUri, new String[] {
                        DocumentsContract.Document.COLUMN_DOCUMENT_ID
                }, null, null, null);
                while (c.moveToNext()) {
                    final String documentId = c.getString(0);
                    final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
                    results.add(documentUri);
                }
            } catch (Exception e) {
                // Logs a failed query and keeps the Uris gathered so far, so the result can be
                // partial or empty but is never null.
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                closeQuietly(c);
            }

            final Uri[] uris = results.toArray(new Uri[results.size()]);
            // Wraps every child as a TreeDocumentFile without checking its type. Entries can be
            // files or directories, and callers must tell them apart with isFile or isDirectory.
            final DocumentFile[] files = new DocumentFile[uris.length];
            for (int i = 0; i < uris.length; i++) {
                files[i] = new TreeDocumentFile(context, uris[i]);
            }
            return files;
        }
    }
