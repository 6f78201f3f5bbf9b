/*
 * Clears the name field's error on every edit, so a message left by ConfirmClickListener goes away
 * as soon as the user types; the text is not re-checked here, which is left to the next confirm.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class NameErrorResetWatcher implements TextWatcher {
    public final CloseDialogListener dialog;

    public NameErrorResetWatcher(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CloseDialogListener closeDialogListener = this.dialog;
        closeDialogListener.binding.nameLayout.setErrorEnabled(false);
        closeDialogListener.binding.nameLayout.setError((CharSequence) null);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
