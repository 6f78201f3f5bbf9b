/*
 * Routes a click to one of three player actions, picked by the action code given at construction,
 * so one class serves several buttons.
 */
package app.player.callbacks;

import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import player.PlayerController;

public final class PlayerClickListener implements View.OnClickListener {

    /**
     * The action type
     */
    public final int action;

    /**
     * Reference to the player
     */
    public final EasyPlexMainPlayer player;

    /**
     * Constructor
     * @param player Reference to the player
     * @param action The action type
     */
    public PlayerClickListener(EasyPlexMainPlayer player, int action) {
        this.action = action;
        this.player = player;

    }

    @Override
    public final void onClick(View v) {
        // Code 0 opens the playback-speed dialog and hides the options dialog, code 1 hides the
        // overlay, and any other value, such as 2 or -1, hides the next-episode panel.
        switch (action) {
            case 0:
                ((PlayerController)player.getController())
                        .showPlaybackSpeedDialog();
                player.optionsDialog.hide();
                break;
            case 1:
                player.binding.overlayLayout.setVisibility(View.GONE);
                break;
            default:
                player.binding.nextEpisodeLayout.setVisibility(View.GONE);
                // The countdown is cancelled and nulled so it stops ticking once the panel is
                // gone. The null check makes a second click do nothing.
                if (player.countDownTimer != null) {
                    player.countDownTimer.cancel();
                    player.countDownTimer = null;
                }
        }
    }
}
