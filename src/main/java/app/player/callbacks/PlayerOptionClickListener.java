/*
 * Routes a click on a player panel button by its kind: kind 0 hides the navigation layout, and
 * every other kind is handled as a skip.
 */
package app.player.callbacks;

import android.view.View;

import com.telsavo.ui.player.activities.EasyPlexMainPlayer;

/** Panel buttons: kind 0 closes the navigation panel, kind 1 skips to the next item. */
public final class PlayerOptionClickListener implements View.OnClickListener {

    public final EasyPlexMainPlayer player;
    public final int kind;

    public PlayerOptionClickListener(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            player.binding.navigationLayout.setVisibility(View.GONE);
        } else {
            // performClick runs the next button's own listener, so a skip from the panel takes the
            // same path as a tap on that button.
            player.binding.nextButton.performClick();
        }
    }
}
