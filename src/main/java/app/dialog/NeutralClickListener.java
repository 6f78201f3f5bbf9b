/*
 * Handles a tap on the neutral button by sending NEUTRAL_BUTTON_CLICKED with the fragment's tag to
 * its ViewModel. It then dismisses the fragment if dismiss is true.
 */
package app.dialog;

/**
 * Dialogdaki nötr butona yapılan tıklamalarda kullanılır. Buttona tıklandığında dialog event
 * dinleyicileri bilgilendirilir.
 */
public final class NeutralClickListener implements android.view.View.OnClickListener {

  public final BaseDialogFragment fragment;
  public final boolean dismiss;

  public NeutralClickListener(final BaseDialogFragment fragment, boolean dismiss) {
    this.fragment = fragment;
    this.dismiss = dismiss;
  }

  @Override
  public void onClick(final android.view.View view) {
    // Sent before any dismiss, so the event is delivered even when the dialog closes.
    final BaseDialogFragment.DialogEvent dialogEvent =
        new BaseDialogFragment.DialogEvent(
            fragment.getTag(), BaseDialogFragment.DialogEventType.NEUTRAL_BUTTON_CLICKED);
    fragment.viewModel.events.send(dialogEvent);
    if (dismiss) {
      fragment.dismiss();
    }
  }
}
