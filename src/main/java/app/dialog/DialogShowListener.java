/*
 * Runs when an AlertDialog is shown, replacing the click handler of each button that exists with a
 * listener that sends an event to the fragment's ViewModel. The dialog closes on a click only if
 * dismissOnClick is set. It then announces that the dialog has been shown.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dialog'un gösteriminde listener tarafından yapılması gereken işlemleri içerir.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

  public final BaseDialogFragment fragment;
  public final AlertDialog dialog;
  public final boolean dismissOnClick;

  public DialogShowListener(final BaseDialogFragment fragment,
      final AlertDialog dialog, final boolean dismissOnClick) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.dismissOnClick = dismissOnClick;
  }

  /**
   * A View.OnClickListener set on a button takes the place of AlertDialog's default handler, which
   * would dismiss the dialog; this is why dismissOnClick can keep it open.
   */
  @Override
  public void onShow(final DialogInterface dialogInterface) {
    final View positiveButton = dialog.getButton(
        DialogInterface.BUTTON_POSITIVE);
    final View negativeButton = dialog.getButton(
        DialogInterface.BUTTON_NEGATIVE);
    final View neutralButton = dialog.getButton(
        DialogInterface.BUTTON_NEUTRAL);

    // getButton can return null for a button the dialog does not have, so each one is wired only
    // if present.
    if (positiveButton != null) {
      positiveButton.setOnClickListener(new PositiveClickListener(fragment, dismissOnClick));
    }
    if (negativeButton != null) {
      negativeButton.setOnClickListener(new NegativeClickListener(fragment, dismissOnClick));
    }
    if (neutralButton != null) {
      neutralButton.setOnClickListener(new NeutralClickListener(fragment, dismissOnClick));
    }

    // Sent after the buttons are wired, and tagged with the fragment's tag so observers can tell
    // dialogs apart.
    final BaseDialogFragment.DialogEvent dialogEvent =
        new BaseDialogFragment.DialogEvent(
            fragment.getTag(), BaseDialogFragment.DialogEventType.DIALOG_SHOWN);
    fragment.viewModel.events.send(dialogEvent);
  }
}
