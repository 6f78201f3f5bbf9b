package com.telsavo.data.local;

import androidx.room.RoomDatabase;

import z9.CacheStore;
import store.HomeStore;
import store.LiveChannelStore;
import store.ServerStore;
import z9.Session2;
import store.ThirdPartyServerStore;
import store.TrackStore;

/**
 * Room supplies the concrete subclass. Each abstract method returns one of the stores this
 * database exposes.
 */
public abstract class EasyPlexDatabase extends RoomDatabase {
   public abstract CacheStore cacheStore();
   public abstract Session2 sessionStore();
   public abstract ThirdPartyServerStore thirdPartyServerStore();
   public abstract ServerStore serverStore();
   public abstract TrackStore trackStore();
   public abstract LiveChannelStore liveChannelStore();
   public abstract HomeStore homeStore();
}
