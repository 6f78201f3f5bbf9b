/*
 * Opens the series details screen for the MediaItem2 emitted to the download handler, passing it
 * as the movie extra and starting the activity from the outer controller's context. Errors and
 * completion are ignored, so a failed load opens nothing.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SerieDetailsOpener implements Observer {
   public final DownloadController.DownloadHandler owner;

   public SerieDetailsOpener(DownloadController.DownloadHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onSubscribe(@NotNull Disposable d) {
   }

   @Override
   public void onNext(@NotNull Object o) {
      MediaItem2 movie = (MediaItem2) o;
      Intent intent = new Intent(this.owner.outer.context, SerieDetailsActivity.class);
      // The extra key is movie, the same key the movie details path uses.
      intent.putExtra("movie", movie);
      this.owner.outer.context.startActivity(intent);
   }

   @Override
   public void onError(@NotNull Throwable e) {
   }

   @Override
   public void onComplete() {
   }
}
