/*
 * Receives a season's episode list and decides what follows the current episode. If the
 * controller's bufferCount is not the last index of the list, it finds the episode whose id equals
 * the integer read from the controller's getAspectRatioLabel and starts a countdown for the
 * episode after it. Otherwise, and on any error, it leaves the player through onBackPressed.
 * Subscription and completion events are ignored.
 */
package app.player.callbacks;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

import app.model.HomeResponse;
import io.reactivex.disposables.Disposable;
import player.PlayerController;
import io.reactivex.Observer;

public final class NextEpisodeSubscriber implements Observer {

    public final EasyPlexMainPlayer player;

    public NextEpisodeSubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onNext(@NotNull Object obj) {
        HomeResponse payload = (HomeResponse) obj;
        EasyPlexMainPlayer mainPlayer = this.player;

        // Start the countdown for the episode after the current one, unless this is the last one
        if (((PlayerController) mainPlayer.getController()).bufferCount.get() != payload.getEpisodes().size() - 1) {
            for (int i = 0; i < payload.getEpisodes().size(); i++) {
                // parseInt throws NumberFormatException if the label is not a plain integer.
                if (Integer.parseInt(((PlayerController) mainPlayer.getController()).getAspectRatioLabel()) == payload.getEpisodes().get(i).getId().intValue()) {
                    // A delay setting of 10 seconds gives 10000 ms; the started timer is kept in
                    // the player's countDownTimer field, and i + 1 becomes the timer's index.
                    mainPlayer.countDownTimer = new NextEpisodeCountdownTimer(this, mainPlayer.settingsManager.getSettings().getNextEpisodeDelay() * 1000L, payload, i + 1).start();
                }
            }
            // Returns whether or not an id matched; with no match no timer starts and the player
            // stays open.
            return;
        }
        mainPlayer.onBackPressed();
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable th) {
        // A failed fetch closes the player just as the last-episode case does.
        this.player.onBackPressed();
    }
}
