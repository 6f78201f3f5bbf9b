/*
 * Shows the app's small modal dialogs: the Wi-Fi notice, premium required, no stream, no episode
 * stream, no trailer, no download, and payment or login errors. Each method repeats one sequence.
 * It builds a Dialog from a layout through e_2.e, gets layout params for its window from
 * DialogUtils, passes the dialog and params to b_2.i, and sets the width and height to -2. It then
 * attaches listener objects to bt_getcode and bt_close, shows the dialog, and only then applies
 * the params to the window. Each listener takes the dialog plus a numeric code, and the listener
 * class decides what that code does.
 */
package app.ads3;

import dialogs.DialogUtils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.listeners.ClickHandler2;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogDismissListener3;
import app.ui.listeners.DismissClickListener;
import app.ui.listeners.DismissClickListener2;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.DismissDialogClickListener2;

import com.telsavo.R;

public final class DialogHelper {

    /** The trailer buttons' name for showWifiDialog. */
    public static void showWifiWarning(Context context) {
        // This is only an alias, so any change to the Wi-Fi dialog belongs in showWifiDialog.
        showWifiDialog(context);
    }

    public static void showWifiDialog(Context context) {
        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_about_wifi, true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the dialog sizes to its content in
        // both directions once wlp is applied.
        wlp.width = -2;
        wlp.height = -2;
        // Only this dialog's listener is also given the Context; the other dialogs pass just the
        // dialog and a code.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ClickHandler2(19, context, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 16));
        dialog.show();
        // Runs after show, so the window receives wlp, including the wrap-content size, once the
        // dialog is on screen.
        window.setAttributes(wlp);
    }

    /** The player's names for the premium-required and no-stream dialogs. */
    public static void showPremiumRequired(Context context) {
        // Both player aliases just forward; their behaviour is defined in showPremiumDialog and
        // showNoStreamDialog.
        showPremiumDialog(context);
    }

    public static void showNoStreamAvailable(Context context) {
        showNoStreamDialog(context);
    }

    public static void showPremiumDialog(Context context) {
        // This is the only dialog that passes false as the last argument to e_2.e; all the others
        // pass true.
        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_premuim, false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        wlp.width = -2;
        wlp.height = -2;
        // The same listener pair is used in showNoDownloadDialog, where it is given code 21
        // instead of 20.
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogClickListener(dialog, 20));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 20));
        dialog.show();
        window.setAttributes(wlp);
    }

    public static void showNoStreamEpisodeDialog(Context context) {
        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_about_no_stream_episode, true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        wlp.width = -2;
        wlp.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissDialogClickListener(dialog, 16));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 21));
        dialog.show();
        window.setAttributes(wlp);
    }

    public static void showNoTrailerDialog(Context context) {
        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_no_trailer, true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        wlp.width = -2;
        wlp.height = -2;
        // This layout gets a close listener only; no bt_getcode handler is attached.
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 19));
        dialog.show();
        window.setAttributes(wlp);
    }

    public static void showNoStreamDialog(Context context) {

        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_about_no_stream, true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        wlp.width = -2;
        wlp.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener(dialog, 23));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 16));
        dialog.show();
        window.setAttributes(wlp);
    }

    public static void showNoDownloadDialog(Context context, String msg) {
        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_about_no_download, true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        wlp.width = -2;
        wlp.height = -2;
        // This relies on the layout containing download_message, because findViewById returns null
        // otherwise. msg is displayed as given, and a null msg shows empty text.
        TextView mMsg = dialog.findViewById(R.id.download_message);
        mMsg.setText(msg);
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogClickListener(dialog, 21));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 21));
        dialog.show();
        window.setAttributes(wlp);
    }

    public static void showPaymentErrorDialog(Context context) {
        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_error_payment, true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        wlp.width = -2;
        wlp.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissListener(dialog, 15));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener3(dialog, 15));
        dialog.show();
        window.setAttributes(wlp);

    }

    public static void showLoginErrorDialog(Context context) {
        Dialog dialog = androidx.activity.result.e_2.e(context,1, R.layout.dialog_error_login, true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = DialogUtils.createLayoutParams(0, window);
        android.support.v4.media.b_2.i(dialog, wlp);
        wlp.width = -2;
        wlp.height = -2;
        dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissClickListener2(dialog, 19));

        // Unlike the other methods, the close listener, show and setAttributes steps are delegated
        // to showWithCloseListener, which receives code 22, the close view and wlp.
        DialogUtils.showWithCloseListener(dialog, 22, dialog.findViewById(R.id.bt_close), wlp);
    }

}
