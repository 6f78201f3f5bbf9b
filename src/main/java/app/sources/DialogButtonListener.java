/*
 * Dialog button listener whose click behavior is selected by an integer fixed at construction.
 */
package app.sources;

import android.content.DialogInterface;

/**
 * Does nothing on click.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogButtonListener(int i10) {
        this.type = i10;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        // Type 0 and any unmatched type both leave the switch without further work.
        switch (this.type) {
            case 0:
                return;
        }
    }
}
