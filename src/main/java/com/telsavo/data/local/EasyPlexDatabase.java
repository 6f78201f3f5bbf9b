/*
 * A Room database whose generated subclass implements the seven abstract accessors. Callers get
 * each store or DAO through its method instead of building one themselves.
 */
package com.telsavo.data.local;

import androidx.room.RoomDatabase;

import z9.CacheStore;
import z9.RecordDao;
import z9.RecordStore;
import z9.ItemStore;
import z9.Session2;
import z9.AlertStore;
import z9.LogStore;

public abstract class EasyPlexDatabase extends RoomDatabase {
   public abstract CacheStore cacheStore();
   public abstract Session2 sessionStore();
   public abstract ItemStore itemStore();
   public abstract LogStore logStore();
   public abstract AlertStore alertStore();
   public abstract RecordStore recordStore();
   public abstract RecordDao recordDao();
}
