/*
 * Routes a list-item tap to its target according to a type code. Type 0 is the only one handled;
 * any other type ignores the tap.
 */
package app.dialog;

import android.content.DialogInterface;

/**
 * Dialogdaki tıklamaları türüne göre ilgili hedefe iletir.
 */
public final class SelectionClickListener implements DialogInterface.OnClickListener {

  /**
   * Chooses how target is treated. 0 means it is a ClipboardDialogFragment.
   */
  public final int type;
  public final Object target;

  public SelectionClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(final DialogInterface dialogInterface, final int which) {
    // Type 0 requires target to be a ClipboardDialogFragment; other types do nothing.
    switch (type) {
      case 0:
        final ClipboardDialogFragment clipboardFragment = (ClipboardDialogFragment) target;
        // which is the tapped row's position in the fragment's adapter.
        final CharSequence charSequence = clipboardFragment.adapter.getItem(which);
        if (charSequence != null) {
          // The fragment's tag goes with the text so observers can tell which dialog sent it.
          final ClipboardDialogFragment.ClipEvent clipEvent = new ClipboardDialogFragment.ClipEvent(clipboardFragment.getTag(), charSequence.toString());
          clipboardFragment.viewModel.events.send(clipEvent);
        }
        break;
    }
  }
}
