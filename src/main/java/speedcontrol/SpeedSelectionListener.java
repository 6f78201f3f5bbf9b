/*
 * Handles a tap on a row of the speed dialog. The tapped position indexes both speedValues and
 * speedTexts, so the two lists must have the same length and order.
 */
package speedcontrol;

import android.content.DialogInterface;

import com.google.android.exoplayer2.PlaybackParameters;

import java.util.List;

import app.player.callbacks.PlayerBinding;
import player.PlayerController;
import tracks.SpeedController;

/** Applies the picked speed to the player and shows its label on the speed button. */
public final class SpeedSelectionListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final SpeedController speedController;
    public final List<Float> speedValues;
    public final List<String> speedTexts;

    public SpeedSelectionListener(int kind, SpeedController speedController, List<Float> speedValues, List<String> speedTexts) {
        this.kind = kind;
        this.speedController = speedController;
        this.speedValues = speedValues;
        this.speedTexts = speedTexts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // PlaybackParameters with one argument sets the speed and keeps the pitch at 1. For
        // example, with the values 0.5, 0.75, 1, 1.25, a tap on row 3 plays at 1.25x.
        speedController.player.setPlaybackParameters(new PlaybackParameters(speedValues.get(which)));
        // The label changes only when the activity exposes its controller through PlayerBinding.
        // Otherwise the speed still changes, but the button text stays as it was.
        if (speedController.activity instanceof PlayerBinding) {
            ((PlayerController) ((PlayerBinding) speedController.activity).getPlayerController()).speedLabel.set(speedTexts.get(which));
        }
        dialog.dismiss();
    }
}
