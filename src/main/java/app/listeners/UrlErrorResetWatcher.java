/*
 * Clears the URL field's error on every edit without checking the text, so an error shown for the
 * URL lasts only until the user next changes the field.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class UrlErrorResetWatcher implements TextWatcher {
    public final CloseDialogListener dialog;

    public UrlErrorResetWatcher(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CloseDialogListener closeDialogListener = this.dialog;
        // Disabling the error, not just clearing its text, also removes the space the layout kept
        // for the message.
        closeDialogListener.binding.urlLayout.setErrorEnabled(false);
        closeDialogListener.binding.urlLayout.setError((CharSequence) null);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
