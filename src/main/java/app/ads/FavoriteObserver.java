/*
 * Receives an ActionResult for the download handler and mirrors it in two places: the outer
 * controller's favorite flag and the favorite icon drawable. Subscription, errors and completion
 * are ignored.
 */
package app.ads;

import com.telsavo.R;

import org.jetbrains.annotations.NotNull;

import status.ActionResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FavoriteObserver implements Observer {
   public final DownloadController.DownloadHandler owner;

   public FavoriteObserver(DownloadController.DownloadHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onSubscribe(@NotNull Disposable d) {

   }

   @Override
   public void onNext(@NotNull Object o) {

      ActionResult result = (ActionResult) o;
      // Only status 1 sets the flag and the in-favorite icon. Any other status clears the flag and
      // shows the add icon, so the icon and the flag stay in step.
      if (result.getStatus() == 1) {
         this.owner.outer.favorite = true;

         this.owner.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);


      }
         else{
            this.owner.outer.favorite = false;
            this.owner.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);

         }

   }

   @Override
   public void onError(@NotNull Throwable e) {

   }

   @Override
   public void onComplete() {

   }
}
