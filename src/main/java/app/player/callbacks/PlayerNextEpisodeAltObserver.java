package app.player.callbacks;

import app.model.HomeResponse;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import player.PlayerController;

import io.reactivex.Observer;

public final class PlayerNextEpisodeAltObserver implements Observer<HomeResponse> {
    /**
     * Reference to the EasyPlexMainPlayer instance.
     */
    public final EasyPlexMainPlayer player;

    /**
     * Constructor to initialize the player reference.
     *
     * @param player The EasyPlexMainPlayer instance.
     */
    public PlayerNextEpisodeAltObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    /**
     * Called when the next episode is fetched successfully.
     *
     * @param response The HomeResponse containing the next episode details.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onNext(@NotNull HomeResponse response) {
        // Same rule as the main observer: leave on the last episode or on an embed URL mismatch,
        // otherwise advance the index by one using the alternate playback path.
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
                    .playNextEpisodeAlternate(player, response, ((PlayerController)player.getController())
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
