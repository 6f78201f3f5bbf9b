package dialogs;

import androidx.fragment.app.DialogFragment;

/** Alert dialog that reports its button clicks and its showing as events, by the dialog's tag. */
public abstract class BaseAlertDialog extends DialogFragment {

    /** What happened to the dialog. */
    public enum EventType {
        POSITIVE_BUTTON_CLICKED, NEGATIVE_BUTTON_CLICKED, NEUTRAL_BUTTON_CLICKED, DIALOG_SHOWN
    }

    /** One event: the tag of the dialog it came from and its type. */
    public static class Event {
        public final String dialogTag;
        public final EventType type;

        public Event(String dialogTag, EventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }
}
