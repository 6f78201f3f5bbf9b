/*
 * Passes each emitted response to a new GenresObserver on the same player, so that observer's
 * genre handling runs. Subscription, completion and errors are ignored.
 */
package app.player.callbacks;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

/** Fills the AnimeObserver panel's genre spinner from the categories, as GenresObserver does. */
public final class PlayerAnimeObserver implements Observer<Object> {

    public final EasyPlexMainPlayer player;

    public PlayerAnimeObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onNext(@NotNull Object response) {
        // A new GenresObserver is built for every emission, so no state carries over between them.
        new GenresObserver(player).onNext(response);
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }
}
