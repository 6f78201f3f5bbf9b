package repositories;

import z9.RecordDao;

/** The watchlist kept on the device when the online one is off or the user is signed out. */
public class LocalWatchlistRepository {

    public final RecordDao dao;

    public LocalWatchlistRepository(RecordDao dao) {
        this.dao = dao;
    }
}
