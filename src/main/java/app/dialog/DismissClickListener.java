/*
 * Closes the dialog on a click and sends no event.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * Sadece dialogu kapatmak için kullanılan listener.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(final DialogInterface dialogInterface, final int position) {
    dialogInterface.dismiss();
  }
}
