package confirm;

/** A yes/no confirmation; the listener runs when the user confirms. */
public final class ConfirmDialog {

    private ConfirmDialog() {
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
