/*
 * Reads one column of a content Uri through the ContentResolver and turns every failure into a
 * default value, so callers get 0 or null instead of an exception. queryLong and queryString
 * follow the same path: ask for just the requested column, read the first row, and close the
 * cursor through closeQuietly in a finally block.
 */
package app.documents;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

public final class DocumentQueries {
        /**
         * Closes the cursor when there is one. A RuntimeException from close is rethrown, while
         * checked exceptions are dropped.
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

        public static long queryLong(Context context, Uri uri, String columnName) {
            final ContentResolver resolver = context.getContentResolver();
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, new String[] {
                        columnName
                }, null, null, null);
                // An empty result and a null column value both lead to 0, so 0 can mean "missing"
                // as well as a real zero.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getLong(0);
                } else {
                    return 0;
                }
            } catch (Exception e) {
                // Any failure is logged and reported as 0. This includes a null cursor, where
                // moveToFirst throws a NullPointerException.
                Log.w("DocumentFile", "Failed query: " + e);
                return 0;
            } finally {
                closeQuietly(cursor);
            }
        }

        public static String queryString(Context context, Uri uri, String columnName) {
            final ContentResolver resolver = context.getContentResolver();
            Cursor cursor = null;
            try {
                cursor = resolver.query(uri, new String[] {
                        columnName
                }, null, null, null);
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                } else {
                    // Null covers both an empty result and a null column value, and the catch
                    // below also returns null. Callers cannot tell these cases apart.
                    return null;
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
                return null;
            } finally {
                closeQuietly(cursor);
            }
        }
    }
