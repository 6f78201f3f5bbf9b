/*
 * Receives the result of adding a media item to the watchlist and shows a confirmation toast with
 * the item's title. Errors, completion and subscription are ignored, so a failed request shows no
 * message.
 */
package moviedetails.listeners;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import media.MediaItem2;
import io.reactivex.Observer;
import app.ads3.ViewUtils;

public final class WatchlistAddObserver implements Observer
{
    public final MovieDetailsActivity activity;
    public final MediaItem2 media;
    
    public WatchlistAddObserver(final MovieDetailsActivity activity, final MediaItem2 media) {
        this.activity = activity;
        this.media = media;
    }
    
    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }
    
    @Override
    public final void onNext(@NotNull final Object value) {
        // A toast is shown for each item emitted, so a stream that emits twice shows the toast
        // twice.
        ViewUtils.showToast(this.activity.getApplicationContext(), "Added " + this.media.getTitle() + " To Watchlist");
    }
    
    @Override
    public final void onError(@NotNull final Throwable t) {
    }
    
    @Override
    public final void onComplete() {
    }
}
