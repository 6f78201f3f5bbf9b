/*
 * Lazily creates and keeps one process-wide instance each of the data source factory, the storage
 * provider and the user agent provider, each built from the context of its first call. Every
 * getter is synchronized on the class, so concurrent first calls still create only one instance.
 */
package services;

import android.content.Context;

import filesystem.DataSourceFactory;
import storage.DefaultStorageProvider;
import storage.StorageProvider;

/**
 * Hands out the download manager's shared helpers (file system, storage, user agent).
 */
public final class ImageLoader {

    /**
     * Each field is null until its getter's first call and is never reset. Later calls ignore
     * their context argument.
     */
    private static DataSourceFactory dataSourceFactory;
    private static StorageProvider storageProvider;
    private static UserAgentProvider userAgentProvider;

    private ImageLoader() {
    }

    public static synchronized DataSourceFactory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            dataSourceFactory = new DataSourceFactory(context);
        }
        return dataSourceFactory;
    }

    public static synchronized StorageProvider getStorageProvider(Context context) {
        if (storageProvider == null) {
            storageProvider = new DefaultStorageProvider(context);
        }
        return storageProvider;
    }

    public static synchronized UserAgentProvider getUserAgentProvider(Context context) {
        if (userAgentProvider == null) {
            userAgentProvider = new UserAgentProvider(context);
        }
        return userAgentProvider;
    }
}
