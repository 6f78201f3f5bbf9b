package app.player.callbacks;

import android.content.DialogInterface;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

/** Listener to handle the dismiss of a dialog. */
public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    /** Reference to the main player. */
    public final EasyPlexMainPlayer player;

    /**
     * Constructor for PlayerDismissListener.
     *
     * @param player Reference to the main player.
     */
    public PlayerDismissListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    
    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // Clear the reference to the dialog when dismissed
        player.optionsDialog = null;
    }
}
