/*
 * Handles a tap on the positive button by sending POSITIVE_BUTTON_CLICKED with the fragment's tag
 * to its ViewModel. It then dismisses the fragment if dismissOnClick is true.
 */
package app.dialog;

/**
 * Dialogdaki pozitif butona yapılan tıklamalarda kullanılır. Buttona tıklandığında dialog event
 * dinleyicileri bilgilendirilir.
 */
public final class PositiveClickListener implements android.view.View.OnClickListener {

  public final BaseDialogFragment fragment;
  public final boolean dismissOnClick;

  public PositiveClickListener(final BaseDialogFragment fragment,
      final boolean dismissOnClick) {
    this.fragment = fragment;
    this.dismissOnClick = dismissOnClick;
  }

  @Override
  public void onClick(final android.view.View view) {
    // Sent before any dismiss, so the event is delivered even when the dialog closes.
    final BaseDialogFragment.DialogEvent dialogEvent =
        new BaseDialogFragment.DialogEvent(
            fragment.getTag(), BaseDialogFragment.DialogEventType.POSITIVE_BUTTON_CLICKED);
    fragment.viewModel.events.send(dialogEvent);
    if (dismissOnClick) {
      fragment.dismiss();
    }
  }
}
