package cd;

import android.content.Context;

import com.telsavo.ui.downloadmanager.core.storage.AppDatabase;

import io.reactivex.functions.Action;

/**
 * The task run when the download manager's database is created: it stores the default user agents.
 */
public final class CacheDao implements Action {
    public final Context context;

    public CacheDao(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        new androidx.room.r_2(6, context, AppDatabase.getInstance(context)).run();
    }
}
