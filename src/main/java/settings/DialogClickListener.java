/*
 * Opens one of two dialogs from the settings screen according to the action code. Code 0 shows the
 * clear-my-list confirmation as a plain Dialog with a transparent window background, and any other
 * value shows an aspect-ratio picker. The confirmation wires its confirm button to a listener
 * given the activity and the dialog, and its close button to one given only the dialog. The picker
 * shows five localized option names and passes the same list to its item listener.
 */
package settings;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.player.callbacks.PlayerDialogClickListener2;
import app.ui.listeners.ActionClickListener4;
import app.ui.listeners.DialogDismissListener3;

import com.telsavo.R;
import com.telsavo.ui.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public DialogClickListener(SettingsActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0: {
                int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                Dialog dialog = new Dialog(settingsActivity);
                // This request must come before setContentView, because requesting a window
                // feature after content is set throws an exception.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.clear_mylist);
                dialog.setCancelable(true);


                Window window = dialog.getWindow();
                // Fails with a NullPointerException if the dialog has no window, before any
                // background is set.
                Objects.requireNonNull(window);
                ColorDrawable colorDrawable = new ColorDrawable(0);
                // Colour 0 is fully transparent, so the default dialog frame does not show behind
                // the layout.
                window.setBackgroundDrawable(colorDrawable);

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

                android.support.v4.media.b_2.i(dialog, layoutParams);
                // Both sizes are set to -2, which is WRAP_CONTENT; they take effect when
                // setAttributes runs after show().
                layoutParams.width = -2;
                layoutParams.height = -2;

                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener4(15, settingsActivity, dialog));

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 12));

                dialog.show();

                Window window3 = dialog.getWindow();
                window3.setAttributes(layoutParams);
                break;
            }
            default: {
                final int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                var arrayList = new ArrayList<String>();
                // Order matters because the listener receives this list: index 0 maps to
                // player_default, and so on up to index 4, which maps to player_room.
                arrayList.add(settingsActivity.getString(R.string.player_default));
                arrayList.add(settingsActivity.getString(R.string.player_43));
                arrayList.add(settingsActivity.getString(R.string.player_169));
                arrayList.add(settingsActivity.getString(R.string.player_fullscreen));
                arrayList.add(settingsActivity.getString(R.string.player_room));

                // The names are copied into an array because AlertDialog.Builder.setItems takes a
                // CharSequence array, not a list.
                String[] strArr = new String[arrayList.size()];
                int j = 0;
                for (int size = arrayList.size(); j < size; ++j) {
                    strArr[j] = String.valueOf(arrayList.get(j));
                }

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settingsActivity, R.style.MyAlertDialogTheme);
                dialogBuilder.setTitle("Aspect Ratio..");
                dialogBuilder.setCancelable(true);
                dialogBuilder.setItems(strArr, new PlayerDialogClickListener2(2, settingsActivity, arrayList));
                dialogBuilder.show();
            }
        }
    }
}
