/*
 * Confirms a watchlist removal with a short toast from the outer controller's context once a
 * result arrives. The ActionResult's content is not checked, so any emitted result shows the same
 * message, and errors show nothing.
 */
package app.ads;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class WatchlistRemovedObserver implements Observer {
   public final WatchlistClickListener owner;

   public WatchlistRemovedObserver(WatchlistClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public void onNext(@NotNull Object o) {
      ActionResult result = (ActionResult) o;
      Toast.makeText(this.owner.handler.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onError(@NotNull Throwable e) {
   }

   @Override
   public void onComplete() {
   }
}
