/*
 * Validates the checksum field on each edit and shows or clears an error on its layout in the
 * dialog's binding. An empty field counts as valid, so the checksum is optional; any other text
 * must consist wholly of hex digits, 32 or 64 of them.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telsavo.R;

import java.util.regex.Pattern;

public final class ChecksumValidationWatcher implements TextWatcher {
    public final CloseDialogListener dialog;

    public ChecksumValidationWatcher(CloseDialogListener closeDialogListener) {
        this.dialog = closeDialogListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CloseDialogListener closeDialogListener = this.dialog;
        boolean valid = false;
        // TextUtils.isEmpty is true for null as well as for zero length, so clearing the field
        // removes any error.
        if (TextUtils.isEmpty(editable)) {
            valid = true;
        } else {
            String checksum = editable.toString();
            // Accepts 32 or 64 hex digits.
            if (checksum != null && (Pattern.compile("[A-Fa-f0-9]{32}").matcher(checksum).matches() || Pattern.compile("[A-Fa-f0-9]{64}").matcher(checksum).matches())) {
                valid = true;
            }
        }
        // matches() tests the whole string, so 31 hex digits, or 32 that include a 'g', land here;
        // the error is enabled, its text set, and focus moved to the field.
        if (!valid) {
            closeDialogListener.binding.checksumLayout.setErrorEnabled(true);
            closeDialogListener.binding.checksumLayout.setError(closeDialogListener.getString(R.string.error_invalid_checksum));
            closeDialogListener.binding.checksumLayout.requestFocus();
            return;
        }
        closeDialogListener.binding.checksumLayout.setErrorEnabled(false);
        closeDialogListener.binding.checksumLayout.setError((CharSequence) null);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
