/*
 * Wires up the dialog once it is shown: it starts observing the view model's state and replaces
 * the click listeners of the positive (-1), negative (-2) and neutral (-3) buttons.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final CloseDialogListener dialog;

    public DialogShowListener(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        CloseDialogListener closeDialogListener = this.dialog;
        closeDialogListener.viewModel.state.observe(closeDialogListener, new DispatchingObserver(closeDialogListener, 0));
        // AlertDialog creates its buttons only when it is shown, so they are fetched here; setting
        // listeners on them directly also replaces the default dismiss-on-click behaviour.
        View positiveButton = closeDialogListener.alertDialog.getButton(-1);
        View negativeButton = closeDialogListener.alertDialog.getButton(-2);
        View neutralButton = closeDialogListener.alertDialog.getButton(-3);
        positiveButton.setOnClickListener(new MultiClickListener(closeDialogListener, 0));
        negativeButton.setOnClickListener(new ConfirmClickListener(closeDialogListener, 1));
        neutralButton.setOnClickListener(new ActionClickListener2(closeDialogListener, 1));
    }
}
