/*
 * Gives one process-wide entry point to the stored downloads, built lazily on the AppDatabase
 * singleton and exposing its DownloadDao as service.
 */
package com.telsavo.ui.downloadmanager.core.storage;

import android.content.Context;

import java.util.UUID;

import entities.DownloadInfo;
import io.reactivex.Single;

/** Access to the stored downloads. */
public final class DataRepository {

    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile DataRepository instance;

    public final AppDatabase database;
    public final DownloadDao service;

    private DataRepository(AppDatabase database) {
        this.database = database;
        this.service = database.downloadDao();
    }

    public static DataRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(AppDatabase.getInstance(context));
                }
            }
        }
        return instance;
    }

    /**
     * Runs on subscription; with the DAO shown, a missing id ends in a NoSuchElementException
     * error.
     */
    public Single<DownloadInfo> findById(UUID id) {
        return service.findById(id);
    }
}
