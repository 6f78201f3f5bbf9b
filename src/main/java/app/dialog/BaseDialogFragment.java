/*
 * Turns the arguments saved by newInstance into an AlertDialog. onCreateDialog reads them back,
 * inflates the optional layout and calls buildDialog. buildDialog adds only the buttons whose text
 * is non-null and attaches a DialogShowListener that is given this fragment and the dialog. An
 * Event pairs a fragment tag with a DialogEventType, and DialogEvent adds nothing to it.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mj.LiveEvent;

/**
 * Message dialog (title, message, optional layout, up to two buttons). Its button clicks and its
 * showing are sent, with the fragment tag, to the activity-wide SharedViewModel's events.
 */
public class BaseDialogFragment extends DialogFragment {

    public SharedViewModel viewModel;

    /**
     * Every value goes into the arguments Bundle rather than into fields, because the fragment
     * manager restores arguments when it recreates the fragment. A layoutId of 0 means no custom
     * view.
     */
    public static BaseDialogFragment newInstance(String title, String message, int layoutId, String positiveText,
                                                 String negativeText, boolean showIcon) {
        BaseDialogFragment fragment = new BaseDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("layout_id", layoutId);
        args.putString("positive_text", positiveText);
        args.putString("negative_text", negativeText);
        args.putBoolean("show_icon", showIcon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The model is scoped to requireActivity(), not to this fragment, so every dialog in the
        // activity gets the same SharedViewModel instance. requireActivity throws if the fragment
        // is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        Bundle args = requireArguments();
        // getInt gives 0 both for a stored 0 and for a missing key, so either way no view is
        // inflated. The view is inflated without a parent.
        View view = args.getInt("layout_id") != 0
                ? LayoutInflater.from(requireActivity()).inflate(args.getInt("layout_id"), null) : null;
        // Dialogs made by newInstance never get a neutral button, since neutralText is passed as
        // null here.
        return buildDialog(args.getString("title"), args.getString("message"), view, args.getString("positive_text"),
                args.getString("negative_text"), null, args.getBoolean("show_icon"));
    }

    /** The dialog; buttons without a text are left out, and clicks are sent as events. */
    public AlertDialog buildDialog(String title, String message, View view, String positiveText, String negativeText,
                                   String neutralText, boolean showIcon) {
        // buildDialog is public and can run before onCreateDialog, so the shared model is fetched
        // here when still null.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message);
        if (view != null) {
            builder.setView(view);
        }
        if (showIcon) {
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        }
        if (positiveText != null) {
            // The listener passed is null, so no click handling is set on the button here. A null
            // text leaves the button out entirely.
            builder.setPositiveButton(positiveText, null);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, null);
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(this, dialog, true));
        return dialog;
    }

    /** The events of all message dialogs of an activity. */
    public static final class SharedViewModel extends ViewModel {
        public final LiveEvent<Event> events = new LiveEvent<>();
    }

    public enum DialogEventType {
        POSITIVE_BUTTON_CLICKED,
        NEGATIVE_BUTTON_CLICKED,
        NEUTRAL_BUTTON_CLICKED,
        DIALOG_SHOWN
    }

    /** What happened to the dialog with that tag. */
    public static class Event {
        public final String dialogTag;
        public final DialogEventType type;

        public Event(String dialogTag, DialogEventType type) {
            this.dialogTag = dialogTag;
            this.type = type;
        }
    }

    public static final class DialogEvent extends Event {
        public DialogEvent(String dialogTag, DialogEventType type) {
            super(dialogTag, type);
        }
    }
}
