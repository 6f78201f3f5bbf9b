/*
 * Shows the text items currently on the clipboard as a selectable list with a Cancel button.
 * Tapping an item sends a ClipEvent tagged with this fragment's tag through a ViewModel scoped to
 * the host activity, where the activity can observe it. Clipboard items without text are left out.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telsavo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Panodaki metinleri kullanıcıya listeler.
 */
public class ClipboardDialogFragment extends DialogFragment {

  /**
   * Set in onAttach when the context is an AppCompatActivity; onCreateDialog falls back to
   * getActivity() if it is still null.
   */
  public AppCompatActivity activity;
  public ClipboardViewModel viewModel;
  public ArrayAdapter<CharSequence> adapter;
  public static final int DEFAULT_CODE = 0;

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    if (context instanceof AppCompatActivity) {
      this.activity = (AppCompatActivity) context;
    }
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ViewModel is scoped to the activity, not the fragment, so the host sees the same events
    // instance.
    this.viewModel = new ViewModelProvider(this.getActivity()).get(ClipboardViewModel.class);
  }

  @Override
  public final Dialog onCreateDialog(final Bundle savedInstanceState) {
    if (activity == null) {
      // This cast throws ClassCastException if the host is not an AppCompatActivity.
      activity = (AppCompatActivity) getActivity();
    }
    final AlertDialog.Builder builder = new AlertDialog.Builder(
        activity);
    builder.setTitle(R.string.clipboard);
    // The cancel button only dismisses the dialog and sends no event.
    final AlertDialog.Builder dialogBuilder = builder.setNegativeButton(R.string.cancel, new DismissClickListener());
    final List<CharSequence> texts = new ArrayList<>();
    final ClipData data = rb.ClipboardUtils.getClipData(activity.getApplicationContext());

    // With no clip data the list is simply empty, and the dialog still shows with its title and
    // cancel button.
    if (data != null) {
      for (int i = 0; i < data.getItemCount(); i++) {
        final CharSequence text = data.getItemAt(i).getText();

        // ClipData items such as bare URIs or intents return null text, so they are skipped.
        if (text != null) {
          texts.add(text);
        }
      }
    }

    this.adapter = new ArrayAdapter<>(activity,
        R.layout.item_clipboard_list);
    this.adapter.addAll(texts);

    // Type 0 makes the listener read the tapped row from this.adapter and send it through
    // this.viewModel, so both must be set before any click.
    dialogBuilder.setAdapter(this.adapter, new SelectionClickListener(this, 0));
    return dialogBuilder.create();
  }

  /**
   * Seçilen metni bildiren dialog viewmodel'ı.
   */
  public static final class ClipboardViewModel extends ViewModel {

    /**
     * Carries ClipEvents from item taps to observers of the shared ViewModel.
     */
    public final mj.LiveEvent<ClipEvent> events = new mj.LiveEvent<>();
  }

  /**
   * Seçilen pano metnini dialog etiketiyle birlikte taşıyan viewmodel event'i.
   */
  public static final class ClipEvent {

    public final String text;
    public final String tag;

    /**
     * The parameter order is tag first, then text.
     */
    public ClipEvent(String tag, String text) {
      this.tag = tag;
      this.text = text;
    }
  }
}
