/*
 * Shows a short "Success" toast each time an ActionResult arrives for a favourite-movie card,
 * using the adapter context reached through the holder. Errors and completion are ignored, so a
 * failed action shows no message.
 */
package app.favourites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import status.ActionResult;
import io.reactivex.Observer;

public final class MovieSuccessObserver implements Observer<ActionResult> {
    public final FavouriteMovieListAdapter.FavouriteMovieViewHolder adaptorHolder;

    public MovieSuccessObserver(FavouriteMovieListAdapter.FavouriteMovieViewHolder adaptorHolder) {
        this.adaptorHolder = adaptorHolder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {

    }

    @Override
    public void onNext(@NotNull ActionResult seasonDetails) {
        Toast.makeText(adaptorHolder.adapter.context, "Success", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable throwable) {

    }
}
