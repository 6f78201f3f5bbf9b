/*
 * Handles a tap on the negative button by sending NEGATIVE_BUTTON_CLICKED with the fragment's tag
 * to its ViewModel. It then dismisses the fragment if dismissOnClick is true.
 */
package app.dialog;

/**
 * Dialogdaki negatif butona yapılan tıklamalarda kullanılır. Buttona tıklandığında dialog event
 * dinleyicileri bilgilendirilir.
 */
public final class NegativeClickListener implements android.view.View.OnClickListener {

  public final BaseDialogFragment fragment;
  public final boolean dismissOnClick;

  public NegativeClickListener(final BaseDialogFragment fragment,
      final boolean dismissOnClick) {
    this.fragment = fragment;
    this.dismissOnClick = dismissOnClick;
  }

  @Override
  public void onClick(final android.view.View view) {
    // The event goes out before any dismiss, so observers receive it even when the dialog closes
    // right afterwards.
    final BaseDialogFragment.DialogEvent dialogEvent =
        new BaseDialogFragment.DialogEvent(
            fragment.getTag(), BaseDialogFragment.DialogEventType.NEGATIVE_BUTTON_CLICKED);
    fragment.viewModel.events.send(dialogEvent);
    // When this is false the dialog stays open, and the observer decides what to do next.
    if (dismissOnClick) {
      fragment.dismiss();
    }
  }
}
