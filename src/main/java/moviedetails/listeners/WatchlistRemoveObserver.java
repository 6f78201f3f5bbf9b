/*
 * Receives the result of removing an item from the watchlist and shows the remove_watch_list
 * string as a toast. Errors, completion and subscription are ignored, so a failed removal shows
 * nothing.
 */
package moviedetails.listeners;

import android.content.Context;

import com.telsavo.R;
import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import app.ads3.ViewUtils;

public final class WatchlistRemoveObserver implements Observer
{
    public final MovieDetailsActivity activity;
    
    public WatchlistRemoveObserver(final MovieDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }
    
    @Override
    public final void onNext(@NotNull final Object value) {
        final Context context = this.activity;
        // The toast uses the application context, while the message is read from the activity's
        // resources.
        ViewUtils.showToast(context.getApplicationContext(), context.getString(R.string.remove_watch_list));
    }
    
    @Override
    public final void onError(@NotNull final Throwable t) {
    }
    
    @Override
    public final void onComplete() {
    }
}
