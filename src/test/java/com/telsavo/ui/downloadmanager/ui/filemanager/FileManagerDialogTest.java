/*
 * Drives the folder chooser activity as a user would. open builds it from the ChooseFolder
 * contract's intent for a start folder. idle runs the looper briefly after each action. tap clicks
 * rows by their text, and newFolder fills the name dialog found by its fragment tag. The single
 * test walks down and back up, fails on a duplicate folder, creates and selects a new one, then
 * checks the result and the next open.
 */
package com.telsavo.ui.downloadmanager.ui.filemanager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telsavo.AppTestRunner;
import com.telsavo.AppTestSupport;
import com.telsavo.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class FileManagerDialogTest {
    /**
     * Holds the activity the last open built; every helper reads this field.
     */
    FileManagerDialog dialog;

    FileManagerDialog open(Uri start) {
        dialog = Robolectric.buildActivity(FileManagerDialog.class,
                new FileManagerDialog.ChooseFolder().createIntent(RuntimeEnvironment.getApplication(), start)).setup().get();
        return idle();
    }

    FileManagerDialog idle() {
        // The condition is never true, so this always runs the looper for the full 100 ms.
        AppTestSupport.runUntil(() -> false, 100);
        return dialog;
    }

    String path() {
        return dialog.binding.currentPath.getText().toString();
    }

    void tap(String text) {
        // Every row showing the text is clicked, not only the first.
        for (int i = 0; i < dialog.binding.fileList.getChildCount(); i++) {
            View row = dialog.binding.fileList.getChildAt(i);
            if (AppTestSupport.texts(row).contains(text)) {
                row.performClick();
            }
        }
        idle();
    }

    void newFolder(String name) {
        dialog.binding.addFolder.performClick();
        Dialog input = ((DialogFragment) idle().getSupportFragmentManager().findFragmentByTag("input_name_dialog")).getDialog();
        ((EditText) input.findViewById(R.id.text_input_dialog)).setText(name);
        ((AlertDialog) input).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aFolderIsBrowsedToCreatedAndChosenAndTheNextBrowseStartsThere() throws Exception {
        // The canonical path is used so it compares equal to the path the dialog shows.
        File root = RuntimeEnvironment.getApplication().getExternalFilesDir("fm").getCanonicalFile();
        new File(root, "movies").mkdirs();
        open(Uri.fromFile(root));
        assertEquals(root.getPath(), path());

        // Folder rows read with a trailing slash, and ".." leads to the parent.
        tap("movies/");
        assertEquals(root.getPath() + "/movies", path());
        tap("..");
        assertEquals(root.getPath(), path());
        newFolder("movies");
        // "movies" already exists, so creation fails and the err_create_dir dialog fragment is
        // shown.
        assertNotNull(dialog.getSupportFragmentManager().findFragmentByTag("err_create_dir"));
        newFolder("series");
        // A successful create also moves the dialog into the new folder.
        assertEquals(root.getPath() + "/series", path());
        dialog.binding.selectFolder.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(Uri.fromFile(new File(root, "series")), shadowOf(dialog).getResultIntent().getData());
        assertTrue(dialog.isFinishing());
        // With a null start, the dialog opens in the folder chosen last, here "series".
        open(null);
        assertEquals(root.getPath() + "/series", path());
    }
}
