package a0;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/** Dialog window helper of the app (outlined by the build under this name). */
public final class p1_2 {

    /** Gives the window a background of the colour and returns fresh layout params. */
    public static WindowManager.LayoutParams b(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return new WindowManager.LayoutParams();
    }
}
