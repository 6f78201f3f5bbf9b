/*
 * On click, makes the title, the action button and the close button visible again. The three views
 * are fixed at construction, and kind is only stored.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/** Close button of the email notice after a resend (kind 0): shows the notice's views again. */
public final class ResetViewsClickListener implements View.OnClickListener {
    public final TextView titleView;
    public final Button button;
    public final ImageButton closeButton;
    public final int kind;

    public ResetViewsClickListener(TextView titleView, Button button, ImageButton closeButton, int kind) {
        this.titleView = titleView;
        this.button = button;
        this.closeButton = closeButton;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Setting VISIBLE on a view that is already shown changes nothing, so repeated clicks
        // leave the same result.
        titleView.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }
}
