/*
 * Reactive observer that confirms a watchlist addition with a short toast naming the show;
 * subscription, errors and completion are ignored, so a failed request shows no message.
 */
package streaming;

import android.widget.Toast;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import media.MediaItem2;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class AddWatchlistObserver implements Observer {
   public final StreamingetailsActivity activity;
   public final MediaItem2 show;

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public final void onNext(@NotNull Object value) {
      ActionResult result = (ActionResult)value;
      StringBuilder message = new StringBuilder();
      // The text is built from the show's title, so a title of Dune gives "Added Dune To
      // Watchlist"; duration 0 is Toast.LENGTH_SHORT.
      Toast.makeText(this.activity, message.append("Added ").append(this.show.getTitle()).append(" To Watchlist").toString(), 0).show();
   }

   @Override
   public final void onError(@NotNull Throwable e) {
   }

   @Override
   public final void onComplete() {
   }

   public AddWatchlistObserver(StreamingetailsActivity activity, MediaItem2 show) {
      this.activity = activity;
      this.show = show;
   }
}
