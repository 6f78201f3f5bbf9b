package app.sources;

import android.content.DialogInterface;

import com.stripe.android.view.AlertDisplayer;

/**
 * type 0 does nothing on click; any other value delegates to the default alert displayer.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonListener(int i10) {
        this.type = i10;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        switch (this.type) {
            case 0:
                return;
            default:
                AlertDisplayer.DefaultAlertDisplayer.a(dialogInterface, i10);
                return;
        }
    }
}
