/*
 * Holds one Room database per process, opened lazily from the application context with a callback
 * attached for its first creation, and exposes the user-agent and download DAOs.
 */
package com.telsavo.ui.downloadmanager.core.storage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;


import app.useragent.UserAgentStore;
import entities.DownloadInfo;
import entities.HttpUserAgent;

/** The download manager's database: the downloads and the browser user agents. */
@Database(entities = {DownloadInfo.class, HttpUserAgent.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public static final String NAME = "downloader.db";
    // Volatile, so the double-checked locking in getInstance publishes a fully built database to
    // other threads.
    private static volatile AppDatabase instance;

    public abstract UserAgentStore userAgentDao();

    public abstract DownloadDao downloadDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding on to an activity
                    // that passed itself in.
                    Context appContext = context.getApplicationContext();
                    instance = Room.databaseBuilder(appContext, AppDatabase.class, NAME)
                            // Creation stores the default user agents (app.database.DatabaseCallback -> cd.CacheDao).
                            .addCallback(new app.database.DatabaseCallback(appContext))
                            .build();
                }
            }
        }
        return instance;
    }
}
