package app.player.callbacks;

import app.model.HomeResponse;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import player.PlayerController;

import io.reactivex.Observer;

public final class PlayerNextEpisodeObserver implements Observer<HomeResponse> {
    /**
     * Reference to the EasyPlexMainPlayer instance.
     */
    public final EasyPlexMainPlayer player;

    /**
     * Constructor to initialize the player reference.
     *
     * @param player The EasyPlexMainPlayer instance.
     */
    public PlayerNextEpisodeObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(
            @NotNull Disposable d) {
    }

    /**
     * Called when the next episode is fetched successfully.
     *
     * @param response The HomeResponse containing the next episode details.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onNext(
            @NotNull HomeResponse
                    response) {
        // The player leaves when the current index is the last episode, or when the episode at
        // that index no longer matches the playing embed URL. For example, with 5 episodes and
        // index 4 it exits; with index 2 and a matching URL it plays index 3.
        if (((PlayerController)player.getController())
                .bufferCount
                .get() == response.getEpisodes()
                .size() - 1 || !((PlayerController)player.getController()).getEmbedUrl().equals((response.getEpisodes()
                .get(((PlayerController)player.getController()).bufferCount.get()))
                .getEmbedUrl())) {
            player.onBackPressed();
        } else {
            // Play the next episode
            EasyPlexMainPlayer
                    .playNextEpisode(player, response, ((PlayerController)player.getController())
                            .bufferCount
                            .get() + 1);
        }
    }

    /**
     * Called if an error occurs while fetching the next episode.
     *
     * @param e The throwable.
     */
    @Override
    public final void onError(
            @NotNull Throwable e) {
        // A failed fetch closes the player rather than retrying.
        player.onBackPressed();
    }

    @Override
    public final void onComplete() {
        // No action required on complete.
    }
}
