/*
 * Opens the movie details screen for the MediaItem2 emitted to the download handler, passing it as
 * the movie extra and starting it from the outer controller's context. An error shows the
 * no-stream dialog instead.
 */
package app.ads;

import android.content.Intent;

import com.telsavo.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import media.MediaItem2;
import app.ads3.DialogHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MovieDetailsOpener implements Observer {
   public final DownloadController.DownloadHandler owner;

   public MovieDetailsOpener(DownloadController.DownloadHandler owner) {
      this.owner = owner;
   }

   @Override
   public void onSubscribe(@NotNull Disposable d) {}

   @Override
   public void onNext(Object o) {
      // The stream is expected to emit MediaItem2; any other type fails this cast with
      // ClassCastException.
      MediaItem2 movie = (MediaItem2) o;
      Intent intent = new Intent(this.owner.outer.context, MovieDetailsActivity.class);
      intent.putExtra("movie", movie);
      this.owner.outer.context.startActivity(intent);
   }

   @Override
   public void onError(Throwable e) {
      DialogHelper.showNoStreamDialog(this.owner.outer.context);
   }

   @Override
   public void onComplete() {
   }
}
