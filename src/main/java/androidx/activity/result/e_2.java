package androidx.activity.result;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import media.DownloadState;

/** Shared dialog and text helpers of the app (outlined by the build under this name). */
public final class e_2 {

    /** Linear step from {@code from} towards {@code to}. */
    public static float a(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** What is left of {@code total} after the record's position. */
    public static long d(DownloadState state, int total) {
        return (long) (total - state.getPosition());
    }

    /** A new dialog with the window feature, layout and cancelable flag. */
    public static Dialog e(Context context, int feature, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        f(dialog, feature, layout, cancelable);
        return dialog;
    }

    /** Sets the window feature, layout and cancelable flag on the dialog; returns its window. */
    public static Window f(Dialog dialog, int feature, int layout, boolean cancelable) {
        dialog.requestWindowFeature(feature);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        return dialog.getWindow();
    }

    public static StringBuilder i(String first, Object middle, String last) {
        return new StringBuilder(first).append(middle).append(last);
    }
}
