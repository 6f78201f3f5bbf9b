/*
 * Handles a click by closing the next-episode prompt, stopping its countdown and asking the
 * player's controller to start the next episode at once.
 */
package controls;

import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerController;

/** Next-episode button of the end-of-series prompt (kind 4): plays the next episode now. */
public final class PlayerToggleClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerToggleClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        player.binding.nextEpisodeLayout.setVisibility(View.GONE);
        // Cancelling and then clearing the timer stops the countdown; a later click finds null and
        // skips this step.
        if (player.countDownTimer != null) {
            player.countDownTimer.cancel();
            player.countDownTimer = null;
        }
        ((PlayerController) player.getPlayerController()).playNextEpisode();
    }
}
