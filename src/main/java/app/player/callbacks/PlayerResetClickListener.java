/*
 * Handles three clicks in EasyPlexMainPlayer, selected by the action int. Action 0 seeks the
 * ExoPlayer back to position 0 and hides the options dialog. Action 1 triggers the next button as
 * if tapped. Any other value dismisses the next-episode prompt and stops its countdown.
 */
package app.player.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerResetClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    public PlayerResetClickListener(final EasyPlexMainPlayer player, final int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final EasyPlexMainPlayer player = this.player;
        switch (action) {
            case 0: {
                final int state = EasyPlexMainPlayer.STATE;
                player.exoPlayer.seekTo(0L);
                player.optionsDialog.hide();
                return;
            }
            case 1: {
                final int state2 = EasyPlexMainPlayer.STATE;
                player.binding.nextButton.performClick();
                return;
            }
            default: {
                final int state3 = EasyPlexMainPlayer.STATE;
                player.binding.nextEpisodeLayout.setVisibility(View.GONE);
                final CountDownTimer timer = player.countDownTimer;
                // The timer may already be null. Cancelling stops the countdown before it
                // finishes, and clearing the field means a second click finds nothing to cancel.
                if (timer != null) {
                    timer.cancel();
                    player.countDownTimer = null;
                }
                return;
            }
        }
    }
}
