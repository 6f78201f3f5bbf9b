/*
 * Warns that a permission was denied, using a dialog with yes and no buttons.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.telsavo.R;

/**
 * İzin reddedildiğinde kullanıcıya uyarı dialoğu gösterir.
 */
public class PermissionDeniedDialog extends
    BaseDialogFragment {

  @Override
  public final Dialog onCreateDialog(final Bundle savedInstanceState) {
    // The super result is discarded; the returned dialog is built from the title, warning text and
    // yes/no labels.
    super.onCreateDialog(savedInstanceState);
    return buildDialog(getString(
        R.string.perm_denied_title),
        getString(R.string.perm_denied_warning),
        null,
        getString(R.string.yes),
        getString(R.string.no),
        null,
        false);
  }
}
