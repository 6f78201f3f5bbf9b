/*
 * Parses the pieces text on each edit into the params' piece count and notifies the binding; empty
 * text is left alone, so the user can clear the field and retype.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class SizeTextWatcher implements TextWatcher {
    public final CloseDialogListener dialog;

    public SizeTextWatcher(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CloseDialogListener closeDialogListener = this.dialog;
        if (TextUtils.isEmpty(editable)) {
            return;
        }
        try {
            int parseInt = Integer.parseInt(editable.toString());
            DownloadParams queryInterceptor = closeDialogListener.viewModel.params;
            queryInterceptor.numPieces = parseInt;
            queryInterceptor.notifyPropertyChanged(16);
            return;
        } catch (NumberFormatException e) {
            closeDialogListener.binding.piecesNumber.setText(String.valueOf(closeDialogListener.viewModel.defaultNumPieces));
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
