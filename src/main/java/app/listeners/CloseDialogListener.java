/*
 * Builds and runs the add-download dialog. onAttach keeps the activity, and onCreate builds the
 * view model from the "init_params" argument, registers the folder picker and starts listening to
 * the clipboard. onCreateDialog then inflates the form, fills it from the params and wires each
 * field and button to its listener. checkInput copies the edits back into viewModel.params,
 * fetchLink starts the server lookup, and stopProgress shows its result. onDestroy removes the
 * clipboard listener and clears pending subscriptions. The class casts itself to
 * DownloadDialogFragment, so only that subclass can be created.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.telsavo.R;
import com.telsavo.ui.downloadmanager.core.storage.AppDatabase;
import com.telsavo.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import java.util.ArrayList;
import java.util.List;

import app.databinding.DialogAddDownloadBinding;
import app.dialog.ClipboardDialogFragment;
import app.observers.SwitchingObserver;
import entities.HttpUserAgent;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The add-download dialog (link, file name, folder, pieces, checksum, referer, user agent); the
 * listeners of app.listeners drive its fields. {@link DownloadDialogFragment} opens it.
 */
public abstract class CloseDialogListener extends DialogFragment {
    public AppCompatActivity activity;
    public AlertDialog alertDialog;
    public DialogAddDownloadBinding binding;
    public ConnectionViewModel viewModel;
    public ActivityResultLauncher<Uri> openDirLauncher;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final List<HttpUserAgent> userAgents = new ArrayList<>();
    public ClipboardManager clipboard;
    /**
     * Kept in a field because the same object must be passed to both add and remove. It is built
     * at construction with this instance cast to the subclass.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipChangeListener((DownloadDialogFragment) this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other context fails this cast.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set. A missing "init_params" entry gives
        // empty params instead.
        DownloadParams params = requireArguments().getParcelable("init_params");
        viewModel = new ConnectionViewModel(activity, params == null ? new DownloadParams() : params);
        // registerForActivityResult has to be called before the fragment is started, so the folder
        // picker is registered here and not on the button click.
        openDirLauncher = registerForActivityResult(new FileManagerDialog.ChooseFolder(), new DirectoryPickCallback(this));
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Paired with the removal in onDestroy, so the listener stays active for the fragment's
        // whole life.
        clipboard.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DialogAddDownloadBinding.inflate(activity.getLayoutInflater());
        DownloadParams params = viewModel.params;
        binding.url.setText(params.url);
        binding.name.setText(params.fileName);
        binding.checksum.setText(params.checksum);
        // A null piece count shows the view model's default of 1.
        binding.piecesNumber.setText(String.valueOf(params.numPieces == null ? viewModel.defaultNumPieces : params.numPieces));
        binding.url.addTextChangedListener(new UrlErrorResetWatcher(this));
        binding.name.addTextChangedListener(new NameErrorResetWatcher(this));
        binding.checksum.addTextChangedListener(new ChecksumValidationWatcher(this));
        binding.piecesNumber.addTextChangedListener(new SizeTextWatcher(this));
        binding.piecesNumber.setOnFocusChangeListener(new MultiFocusListener(this, 0));
        binding.piecesSeek.setOnSeekBarChangeListener(new ProgressChangeListener(this));
        binding.folderButton.setOnClickListener(new ConfirmClickListener(this, 0));
        binding.pasteUrl.setOnClickListener(new ActionClickListener2(this, 0));
        binding.pasteChecksum.setOnClickListener(new MultiActionClickListener(this, 0));
        binding.pasteReferer.setOnClickListener(new ScreenClickListener(this, 0));
        binding.fetchButton.setOnClickListener(view -> fetchLink());
        binding.expansionHeader.setOnClickListener(new app.ui.listeners.ClickDispatcher(this, 1));
        // The adapter reads userAgents by reference, so this list must be changed in place and
        // never replaced.
        binding.userAgentSpinner.setAdapter(new BundleHelper(userAgents, new DialogHolder((DownloadDialogFragment) this)));
        binding.userAgentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes userAgents directly, so the spinner's items and this list
                // must stay in the same order.
                viewModel.params.userAgent = userAgents.get(position).userAgent;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        viewModel.userAgents.observeAll().observe(this, new SwitchingObserver(this, 2));
        binding.getRoot().getViewTreeObserver().addOnWindowFocusChangeListener(new WindowFocusListener(this));
        // The buttons are created with null listeners, so by AlertDialog's default a press only
        // dismisses the dialog unless other listeners replace these.
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.listeners_download)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.listeners_connect, null)
                .setNegativeButton(R.string.listeners_add, null)
                .setNeutralButton(R.string.listeners_cancel, null)
                .create();
        alertDialog.setOnShowListener(new DialogShowListener(this));
        alertDialog.setOnKeyListener(new BackKeyDismissListener(this));
        return alertDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal needs the same listener object that onCreate added.
        clipboard.removePrimaryClipChangedListener(clipListener);
        // clear disposes every pending subscription but leaves the container usable.
        disposables.clear();
    }

    /** Positive button: looks the link up. */
    public void handlePositiveButton() {
        // fetchLink repeats the check, so the fields are copied into params twice on this path;
        // the second copy gives the same values.
        if (checkInput()) {
            fetchLink();
        }
    }

    /** The link must be set; otherwise its field shows the error. */
    public boolean checkInput() {
        // All three fields are copied before validation, so params are updated even when the check
        // fails.
        viewModel.params.url = binding.url.getText().toString();
        viewModel.params.fileName = binding.name.getText().toString();
        viewModel.params.checksum = binding.checksum.getText().toString();
        // Only a blank link fails here; the http/https check comes later, in
        // ConnectionViewModel.addDownload.
        if (TextUtils.isEmpty(viewModel.params.url)) {
            binding.urlLayout.setErrorEnabled(true);
            binding.urlLayout.setError(getString(R.string.add_download_error_invalid_url));
            // Moves input to the field that shows the error.
            binding.urlLayout.requestFocus();
            return false;
        }
        return true;
    }

    public void fetchLink() {
        if (checkInput()) {
            viewModel.fetchLink();
        }
    }

    public void stopProgress() {
        // Hides the progress bar, enables the fetch button again, reveals the info block and shows
        // the file name, which the lookup fills in when it was blank.
        binding.progressBar.setVisibility(View.GONE);
        binding.fetchButton.setEnabled(true);
        binding.infoLayout.setVisibility(View.VISIBLE);
        binding.name.setText(viewModel.params.fileName);
    }

    public void handleWindowFocusChanged() {
        checkClipboard();
    }

    /** The paste buttons show only while the clipboard holds text. */
    public void checkClipboard() {
        // One visibility is shared by all three paste buttons. It depends only on whether the
        // clipboard holds any primary clip.
        int visibility = clipboard.hasPrimaryClip() ? View.VISIBLE : View.GONE;
        binding.pasteUrl.setVisibility(visibility);
        binding.pasteChecksum.setVisibility(visibility);
        binding.pasteReferer.setVisibility(visibility);
    }

    /** Lets the user pick a text from the clipboard for the field named by the tag. */
    public void showClipboardDialog(String tag) {
        // Skips showing when a dialog with this tag is already attached, so each field has at most
        // one clipboard dialog at a time.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            new ClipboardDialogFragment().show(getChildFragmentManager(), tag);
        }
    }
}
