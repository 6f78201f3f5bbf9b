/*
 * Focus listener shared by type; only type 0 is handled, and any other type ignores focus changes.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;


// Shared focus listener; the type selects which action runs on the target.
public final class MultiFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    public MultiFocusListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                CloseDialogListener closeDialogListener = (CloseDialogListener) this.target;
                // When the pieces field loses focus while empty, it is refilled with the current
                // piece count from the params, so it is not left blank; gaining focus, or losing
                // it with text present, does nothing.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(closeDialogListener.binding.piecesNumber.getText())) {
                        closeDialogListener.binding.piecesNumber.setText(String.valueOf(closeDialogListener.viewModel.params.numPieces));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
