/*
 * Forwards every window focus change to the dialog's handleWindowFocusChanged, without passing on
 * the hasFocus value.
 */
package app.listeners;

import android.view.ViewTreeObserver;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final CloseDialogListener dialog;

    public WindowFocusListener(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.dialog.handleWindowFocusChanged();
    }
}
