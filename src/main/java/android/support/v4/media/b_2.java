package android.support.v4.media;

import android.app.Dialog;
import android.view.WindowManager;

/** Dialog window helper of the app (outlined by the build under this name). */
public final class b_2 {

    /** Copies the dialog window's attributes into the params. */
    public static void i(Dialog dialog, WindowManager.LayoutParams params) {
        params.copyFrom(dialog.getWindow().getAttributes());
    }
}
