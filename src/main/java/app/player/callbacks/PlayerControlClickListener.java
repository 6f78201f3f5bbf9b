/*
 * Handles three control clicks in EasyPlexMainPlayer, chosen by the action int: 0 shows settings
 * and then hides the options dialog, 1 hides the servers panel, and any other value clicks the
 * settings button programmatically.
 */
package app.player.callbacks;

import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    public PlayerControlClickListener(final EasyPlexMainPlayer player, final int action) {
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
                player.showSettings();
                player.optionsDialog.hide();
                return;
            }
            case 1: {
                final int state2 = EasyPlexMainPlayer.STATE;
                player.binding.serversLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                final int state3 = EasyPlexMainPlayer.STATE;
                // performClick runs whatever listener the settings button has, so this path
                // behaves like a user tap on it.
                player.binding.settingsButton.performClick();
                return;
            }
        }
    }
}
