/*
 * Handles two clicks in EasyPlexMainPlayer's launch-player UI. Action 0 opens a chooser listing
 * external players and then hides the options dialog. Any other action hides the launch player
 * layout. The chooser's selection goes to a ChoiceDialogClickListener that receives the same list
 * the item labels were built from.
 */
package app.player.callbacks;

import android.view.View;

import com.telsavo.R;
import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;

public final class LaunchPlayerClickListener implements View.OnClickListener {
    public final int action;
    public final EasyPlexMainPlayer player;

    public LaunchPlayerClickListener(final EasyPlexMainPlayer player, final int action) {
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
                // The list's order fixes each label's position, so the list passed to the dialog
                // listener lines up with the labels: index 0 is VLC, 1 is MX PLAYER and 2 is Web
                // Video Caster.
                final ArrayList<String> list = new ArrayList<String>();
                list.add("VLC");
                list.add("MX PLAYER");
                list.add("Web Video Caster");
                final String[] items = new String[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    items[i] = String.valueOf(list.get(i));
                }
                final AlertDialog.Builder builder = new AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                builder.setTitle(player.getString(R.string.choose_your_launch_player));
                // Cancelable, so backing out closes the chooser without making a choice.
                builder.setCancelable(true);
                builder.setItems(items, new ChoiceDialogClickListener(0, player, list));
                builder.show();
                player.optionsDialog.hide();
                return;
            }
            default: {
                final int state2 = EasyPlexMainPlayer.STATE;
                player.binding.launchPlayerLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
