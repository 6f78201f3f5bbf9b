/*
 * Opens one of two confirmation dialogs on the settings screen, chosen by the action code fixed at
 * construction: 0 uses the clear-cache layout and any other value uses the clear-my-list layout.
 * Both branches build a cancelable Dialog and wire its confirm button to a listener that gets the
 * activity and the dialog. They wire its close button to a listener that gets only the dialog.
 * Each then shows the dialog and afterwards applies wrap-content sizing to the window.
 */
package settings;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DismissDialogClickListener2;

import com.telsavo.R;
import com.telsavo.ui.settings.SettingsActivity;

import dialogs.DialogUtils;

import java.util.Objects;

public final class ClearDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final int action;

    public ClearDialogClickListener(SettingsActivity activity, int action) {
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
                // A window feature has to be requested before setContentView; requesting it after
                // content is set throws an AndroidRuntimeException.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.clear_cache);
                dialog.setCancelable(true);
                // In this branch the params come from a helper that is given the dialog's window.
                // The default branch instead starts from fresh params and also makes the window
                // background transparent.
                WindowManager.LayoutParams layoutParams = DialogUtils.createLayoutParams(0, dialog.getWindow());
                android.support.v4.media.b_2.i(dialog, layoutParams);
                // -2 is WRAP_CONTENT for both sizes, so the dialog takes the size of its content;
                // these values reach the window through the setAttributes call after show().
                layoutParams.width = -2;
                layoutParams.height = -2;

                // The confirm listener gets the activity as well as the dialog, while the close
                // listener below gets only the dialog.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickActionListener(18, settingsActivity, dialog));

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 17));

                dialog.show();

                Window window3 = dialog.getWindow();
                window3.setAttributes(layoutParams);
                break;
            }
            default: {
                final int i = SettingsActivity.NO_FLAG;
                settingsActivity.getClass();
                Dialog dialog = new Dialog(settingsActivity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.clear_mylist);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // Colour value 0 is fully transparent, so the default dialog background does not
                // show behind the inflated layout.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                window.setBackgroundDrawable(colorDrawable);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                android.support.v4.media.b_2.i(dialog, layoutParams);
                layoutParams.width = -2;
                layoutParams.height = -2;
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickHandler(14, settingsActivity, dialog));

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 13));


                dialog.show();
                Window window3 = dialog.getWindow();
                window3.setAttributes(layoutParams);
            }
        }
    }
}
