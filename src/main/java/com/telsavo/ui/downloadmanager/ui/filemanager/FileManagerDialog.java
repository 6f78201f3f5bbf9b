/*
 * Runs a folder browser as an activity. Options arrive in the intent, and the view model is built
 * from them together with the folder last remembered in the default preferences. Its stream of
 * entries then drives the path label and the list. The select button either returns the current
 * folder or creates a file named in the text field. On success the folder is saved to preferences,
 * RESULT_OK is set with a Uri and the activity finishes. Error and confirmation dialogs are looked
 * up by tag before showing, so a second one is not added while one is found. All subscriptions sit
 * in one CompositeDisposable that onDestroy clears.
 */
package com.telsavo.ui.downloadmanager.ui.filemanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.exoplayer2.a.e0_2;
import com.applovin.exoplayer2.a.l_2;
import com.telsavo.R;
import com.telsavo.ui.downloadmanager.ui.filemanager.adapter.FileManagerAdapter;

import java.io.File;
import java.io.IOException;

import app.dialog.BaseDialogFragment;
import app.filemanager.FileManagerOptions;
import app.filemanager.FileManagerState;
import app.filemanager.FileManagerViewModelFactory;
import app.listeners.MultiClickListener;
import app.web.TaggedCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The downloads' file manager: browses folders from the FileManagerOptions in the "config" extra
 * and answers RESULT_OK with the chosen folder (mode 1), the picked file (mode 0) or the file
 * created under the typed name (other modes).
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.FileHolder {
    /**
     * Key of the FileManagerOptions extra; ChooseFolder writes it and onCreate reads it.
     */
    public static final String TAG_CONFIG = "config";
    /** The last folder used, where the next browse starts. */
    public static final String KEY_LAST_DIR = "filemanager_last_dir";

    public Binding binding;
    public FileManagerOptions options;
    /**
     * viewModel and state are assigned together in onCreate and point to the same object.
     */
    public FileManagerState viewModel;
    public FileManagerState state;
    public FileManagerAdapter adapter;
    public DialogFragment inputNameDialog;
    public DialogFragment errorReportDialog;
    /**
     * Holds the subscriptions to the entry stream and to the shared dialog events; clearing it in
     * onDestroy stops callbacks from reaching a destroyed activity.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The views of activity_filemanager_dialog. */
    public static final class Binding {
        public final TextView currentPath;
        public final EditText fileName;
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final RecyclerView fileList;
        public final Button addFolder;
        public final Button selectFolder;

        public Binding(AppCompatActivity activity) {
            currentPath = activity.findViewById(R.id.current_path);
            fileName = activity.findViewById(R.id.file_name);
            swipeRefreshLayout = activity.findViewById(R.id.swipe_refresh_layout);
            fileList = activity.findViewById(R.id.file_list);
            addFolder = activity.findViewById(R.id.add_folder);
            selectFolder = activity.findViewById(R.id.select_folder);
        }
    }

    /** Opens the file manager to choose a folder (starting at the given file:// folder) and answers its Uri. */
    public static final class ChooseFolder extends ActivityResultContract<Uri, Uri> {
        @Override
        public Intent createIntent(Context context, Uri input) {
            // A null input leaves the path null, so onCreate falls back to the remembered folder
            // when one is stored.
            return new Intent(context, FileManagerDialog.class)
                    .putExtra(TAG_CONFIG, new FileManagerOptions(input != null ? input.getPath() : null, null));
        }

        @Override
        public Uri parseResult(int resultCode, Intent intent) {
            // A cancel, any other result code or a missing intent all yield null, so callers must
            // treat null as nothing chosen.
            return resultCode == RESULT_OK && intent != null ? intent.getData() : null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filemanager_dialog);
        binding = new Binding(this);
        // An intent without the extra falls back to default options, so the screen still opens.
        options = getIntent().getParcelableExtra(TAG_CONFIG);
        if (options == null) {
            options = new FileManagerOptions(null, null);
        }
        if (options.title != null) {
            setTitle(options.title);
        }
        // The remembered folder wins over options.path, which is only the default when nothing has
        // been stored yet.
        String lastDir = prefs().getString(KEY_LAST_DIR, options.path);
        // ViewModelProvider returns the same instance across configuration changes, so the
        // factory's arguments only take effect when the model is first created.
        viewModel = state = new ViewModelProvider(this, new FileManagerViewModelFactory(getApplicationContext(), options, lastDir))
                .get(FileManagerState.class);

        adapter = new FileManagerAdapter(this);
        binding.fileList.setLayoutManager(new LinearLayoutManager(this));
        binding.fileList.setAdapter(adapter);
        binding.swipeRefreshLayout.setOnRefreshListener(new TaggedCallback(this, 0));
        binding.addFolder.setOnClickListener(new MultiClickListener(this, 1));
        // The name field shows only for modes above 1, which are the modes that create a file.
        binding.fileName.setVisibility(options.mode > 1 ? View.VISIBLE : View.GONE);
        // In mode 0 a file is picked by tapping an entry, so no confirm button is needed; every
        // other mode confirms with it.
        binding.selectFolder.setVisibility(options.mode == 0 ? View.GONE : View.VISIBLE);
        // Mode 1 returns the folder. Any other mode that shows the button creates the typed file,
        // without replacing an existing one.
        binding.selectFolder.setOnClickListener(v -> {
            if (options.mode == 1) {
                returnFolder();
            } else {
                saveFile(false);
            }
        });

        // Entries are handled on the main thread because the callback touches views. The path
        // label is read from state on each emission, so it matches the list being shown.
        disposables.add(state.nodes.observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new l_2(this, 4))
                .subscribe(nodes -> {
                    binding.currentPath.setText(state.currentPath.get());
                    adapter.submit(nodes);
                }));
        e0_2 events = new e0_2(this, 3);
        // Events from the activity-scoped shared view model go to the handler built just above.
        // The subscription is kept in disposables so that onDestroy ends it.
        disposables.add(new ViewModelProvider(this).get(BaseDialogFragment.SharedViewModel.class).events.observe()
                .subscribe(events));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    public final SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /** Remembers the current folder, so the next browse starts there. */
    public void onFileChosen() {
        // apply writes in the background, so the activity can finish right after without waiting
        // for the write.
        prefs().edit().putString(KEY_LAST_DIR, state.currentPath.get()).apply();
    }

    public void returnFolder() {
        String path = state.currentPath.get();
        // With no current path there is nothing to return, and the screen stays open.
        if (path == null) {
            return;
        }
        File dir = new File(path);
        // An unwritable folder is rejected before any result is set, so callers only receive
        // folders that can be written.
        if (!dir.canWrite()) {
            showPermissionDeniedError();
            return;
        }
        onFileChosen();
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(dir)));
        finish();
    }

    /** Creates the typed file in the current folder; an existing one is replaced only when asked. */
    public void saveFile(boolean replace) {
        String name = binding.fileName.getText().toString();
        // Only a non-empty name that already exists in the current folder asks first; an empty
        // name goes straight on to createFile. Example: with "a.txt" present and replace false,
        // the dialog shows and nothing is created.
        if (!replace && !name.isEmpty() && new File(state.currentPath.get(), name).exists()) {
            // The tag check stops a second confirmation from stacking when the button is tapped
            // again.
            if (getSupportFragmentManager().findFragmentByTag("replace_file_dialog") == null) {
                BaseDialogFragment.newInstance(null, getString(R.string.filemanager_replace_file), 0,
                        getString(R.string.yes), getString(R.string.no), false)
                        .show(getSupportFragmentManager(), "replace_file_dialog");
            }
            return;
        }
        Uri uri;
        try {
            // createFile can throw SecurityException or return null; in both cases the screen
            // stays open and a dialog shows.
            uri = state.createFile(name);
        } catch (SecurityException e) {
            showPermissionDeniedError();
            return;
        }
        if (uri == null) {
            // The IOException carries only the file name, so the report shows which file failed.
            showErrorReportDialog(new IOException(name));
            return;
        }
        onFileChosen();
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }

    public void showPermissionDeniedError() {
        if (getSupportFragmentManager().findFragmentByTag("permission_denied_dialog") == null) {
            BaseDialogFragment.newInstance(getString(R.string.perm_denied_title), getString(R.string.perm_denied_warning), 0,
                    getString(R.string.ok), null, true).show(getSupportFragmentManager(), "permission_denied_dialog");
        }
    }

    /** Shows the error with a comment field; the error is kept in the view model's lastError. */
    public void showErrorReportDialog(Exception e) {
        // The error is stored even when a report dialog is already showing, so lastError always
        // holds the newest error.
        state.lastError = e;
        if (getSupportFragmentManager().findFragmentByTag("error_report_dialog") == null) {
            errorReportDialog = BaseDialogFragment.newInstance(getString(R.string.error),
                    getString(R.string.filemanager_error) + "\n" + e, R.layout.dialog_error_report,
                    getString(R.string.ok), getString(R.string.cancel), true);
            errorReportDialog.show(getSupportFragmentManager(), "error_report_dialog");
        }
    }

    /**
     * Same as showErrorReportDialog, so every error goes through the report dialog.
     */
    public void showErrorDialog(Exception e) {
        showErrorReportDialog(e);
    }
}
