/*
 * Reactive observer that shows a fixed short toast when a watchlist removal emits a result; errors
 * and completion do nothing, so a failed removal shows no message.
 */
package streaming;

import android.widget.Toast;

import com.telsavo.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class RemoveWatchlistObserver implements Observer {
   public final StreamingetailsActivity activity;

   @Override
   public final void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public final void onNext(@NotNull Object value) {
      ActionResult result = (ActionResult)value;
      // Each emitted value shows the toast once; the value must be an ActionResult, or the cast
      // throws.
      Toast.makeText(this.activity, "Removed From Watchlist", 0).show();
   }

   @Override
   public final void onError(@NotNull Throwable e) {
   }

   @Override
   public final void onComplete() {
   }

   public RemoveWatchlistObserver(StreamingetailsActivity activity) {
      this.activity = activity;
   }
}
