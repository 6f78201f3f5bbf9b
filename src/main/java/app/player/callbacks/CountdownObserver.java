/*
 * Starts the next-episode countdown when an Rx stream emits the next media item; subscription,
 * completion and errors are ignored.
 */
package app.player.callbacks;

import media.MediaItem2;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CountdownObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public CountdownObserver(EasyPlexMainPlayer easyPlexMainPlayer) {
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        MediaItem2 mediaItem = (MediaItem2) obj;
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        // The setting is in seconds, and the cast makes the multiply long, so 10 gives 10000 ms;
        // the started timer is kept in the player's countDownTimer field.
        easyPlexMainPlayer.countDownTimer = new NextEpisodeCountDownTimer(this, (long) easyPlexMainPlayer.settingsManager.getSettings().getNextEpisodeCountdown()*1000, mediaItem).start();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable t) {
    }
}
